/*
 * Shows a web page passed in through an Intent and lets the user share it either as a PDF printed
 * from the WebView or as one long screenshot image. start() builds the Intent and picks the share
 * type from the file name's extension. initView reads the extras, fills the title bar and
 * configures the WebView, and initData then loads the URL. The WebView clients keep linkUrl and
 * linkTitle in step with navigation. The share button opens a dialog and asks for storage
 * permission, and only then does handleShare branch on shareType. PDF export drives the WebView's
 * print adapter through layout and then write, using callbacks generated at runtime in a private
 * dex cache directory.
 */
package com.cylemex.worker.ui.web

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.cylemex.android.common.extension.logD
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.extension.toJson
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.react.RNActivity
import com.cylemex.worker.utils.GlobalUtil
import com.cylemex.worker.utils.SystemShareUtils
import com.cylemex.worker.utils.file.FileUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.yanzhenjie.permission.AndPermission

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler

import kotlinx.android.synthetic.main.activity_log_preview_web_view.*

import org.droidparts.dexmaker.stock.ProxyBuilder
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * 网页预览，支持分享为PDF或图片
 */
class LogPreViewWebActivity : BaseActivity() {

    /**
     * When true, titles reported by the loaded page never replace the title bar text. Note that
     * start() defaults this to true, while initParams defaults it to false when the extra is
     * missing.
     */
    private var isTitleFixed: Boolean = false//标题固定不能改变
    private var linkTitle: String = ""
    /**
     * Starts as the Intent's URL and is overwritten in onPageStarted, so the URL-only share
     * fallback uses the page currently shown.
     */
    private var linkUrl: String = ""
    private var shareFileName: String = ""
    /**
     * Holds one of the SHARE_* constants from the companion, which start() derives from the file
     * name.
     */
    private var shareType: Int = 0

    /**
     * 调用 WebView.enableSlowWholeDocumentDraw()，以便绘制整个页面
     */
    override fun setContentView(layoutResID: Int) {
        // enableSlowWholeDocumentDraw only takes effect if it is called before any WebView is
        // created. Hooking setContentView puts the call ahead of inflating the layout that
        // contains webView, so later draws cover the whole document and not just the visible part.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw()
        }
        super.setContentView(layoutResID)
    }

    override fun initView() {
        super.initView()
        // Must run first, because initTitleBar reads linkTitle, shareFileName and linkUrl.
        initParams()
        initTitleBar()
        initWebView()
    }

    override fun initData() {
        super.initData()
        webView.apply {
            loadUrl(linkUrl)
            SensorsDataAutoTrackHelper.loadUrl2(this, linkUrl)
        }
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    private fun initParams() {
        // A missing title falls back to the app name.
        linkTitle = intent.getStringExtra(TITLE) ?: GlobalUtil.getAppName()
        shareFileName = intent.getStringExtra(FILE_NAME)
        linkUrl = intent.getStringExtra(LINK_URL)
        isTitleFixed = intent.getBooleanExtra(IS_TITLE_FIXED, false)
        // A missing extra gives SHARE_UNKNOWN_TYPE, which makes sharing show only a toast.
        shareType = intent.getIntExtra(SHARE_TYPE, SHARE_UNKNOWN_TYPE)
    }

    private fun initTitleBar() {
        tvTitle.text = linkTitle
        //分享
        btShare.setOnClickListener { view ->
            val dialog = ShareDialogFragment()
            // The block runs after the user picks a platform. Storage permission is requested on
            // every share, and handleShare runs only if it is granted.
            dialog.showDialog(this,shareFileName,linkUrl, clickBlock = { sharePlatformType ->
                requestPermission {
                    handleShare(sharePlatformType)
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        //返回
        ivNavigateBefore.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    //分享功能
    fun handleShare(platformType: SystemShareUtils.SharePlatform) {
        // Example: start(..., fileName = "daily.pdf", ...) stores 1, so the PDF branch runs;
        // "shot.png" stores 2. Any value not listed here does nothing.
        when (shareType) {
            SHARE_PDF_TYPE -> {//分享PDF
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上才生成pdf
                    WebView.enableSlowWholeDocumentDraw();
                    // Asynchronous: share is called later from the print write callback, and only
                    // after the PDF has been written.
                    captureBrowser(this, webView, shareFileName) {
                        share(it, platformType)
                    }
                }else {
                    // Below Lollipop no file is produced, and the page URL string is shared
                    // instead.
                    share(linkUrl, platformType)
                }
            }
            SHARE_IMAGE_TYPE -> {//分享图片
                // Synchronous: the screenshot is taken, saved and shared in one call.
                captureBrowser(shareFileName, platformType)
            }
            SHARE_UNKNOWN_TYPE -> {//未知类型
                "未知的分享类型".showToast()
            }
        }
    }

    private fun initWebView() {
        val settings = webView.getSettings()
        settings.setBuiltInZoomControls(true) // 显示放大缩小
        settings.javaScriptEnabled = true // 开启js
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings.loadWithOverviewMode = true

        // Drops any object exposed to page scripts under this name; this matters because
        // JavaScript is enabled just above.
        webView.removeJavascriptInterface("searchBoxJavaBridge_")

        settings.allowContentAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.setAppCacheEnabled(true)
        settings.savePassword = false
        settings.saveFormData = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true // 缩放至屏幕大小
        settings.defaultTextEncodingName = "UTF-8" //设置编码
        settings.setSupportZoom(true) //支持缩放

        webView.webChromeClient = UIWebChromeClient()
        webView.webViewClient = UIWebViewClient()
        // Download links are not downloaded in place. They are handed as an ACTION_VIEW intent to
        // whichever app handles that URL.
        webView.setDownloadListener { url, _, _, _, _ ->
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    private fun getDataBundle(): Bundle {
        val data = Bundle()
        // The query string is fixed and contains no "?", so the split below yields one element.
        // pageName becomes "dataCenter/homeData", dataMap stays empty and KEY_PARAMS is never
        // added.
        val uriQuery = "dataCenter/homeData"
        Log.d("URI_PREFIX",uriQuery)
        val uriQueryArrays = uriQuery.split("?")

        val pageName = uriQueryArrays[0]
        data.putString(RNActivity.KEY_PAGE, pageName)

        val dataMap: MutableMap<String, String> = mutableMapOf() //参数体
        if (uriQueryArrays.size == 2) {
            val dataParams = uriQueryArrays[1]
            dataParams.split("&").forEach {
                // Only pairs of the form "key=value" are kept. For example, "a=b=c" splits into
                // three parts and "flag" into one, so both are skipped.
                val params = it.split("=")
                if (params.size == 2) {
                    data.putString(params[0], params[1])
                    dataMap[params[0]] = params[1]
                }
            }
        }

        //初始化数据
        val companyId = WorkInfoManager.getCompanyId()
        // Project id and name are null when there is no current project. Unlike identify, they are
        // put into the map as null with no fallback.
        val projectId = WorkInfoManager.getCurrentProjectInfo()?.id
        val projectName = WorkInfoManager.getCurrentProjectInfo()?.name
        val identify = WorkInfoManager.getCurrentIdentify()?.type ?: ""
        val orgName = AccountManager.getOrgName()
        val avatar = AccountManager.getAvatar()
        val companyName = WorkInfoManager.getCompanyName()

        val paramsMap: Map<String, String?> = mapOf(
            RNActivity.KEY_COMPANY_ID to companyId,
            RNActivity.KEY_PROJECT_ID to projectId,
            RNActivity.KEY_PROJECT_NAME to projectName,
            RNActivity.KEY_IDENTITY to identify,
            RNActivity.KEY_AVATAR to avatar,
            RNActivity.KEY_ORGNAME to orgName,
            RNActivity.KEY_COMPANY_NAME to companyName
        )
        // 按类缓存的日志对象
        val logger: Logger = loggerMap[Intent::class.java]
            ?: LoggerFactory.getLogger(Intent::class.java).apply { loggerMap[Intent::class.java] = this }
        logger.debug(paramsMap.toJson())

        data.putString(RNActivity.KEY_INIT_PARAMS, paramsMap.toJson())//初始化参数
        if (dataMap.isNotEmpty()) data.putString(RNActivity.KEY_PARAMS, dataMap.toJson())//url带的参数
        return data
    }

    inner class UIWebViewClient : WebViewClient() {
        override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
            logD(TAG, "onPageStarted >>> url:$url")
            // Following links or redirects changes the URL that the fallback share sends.
            linkUrl = url
            super.onPageStarted(webView, url, favicon)
            progressBar.visibility = android.view.View.VISIBLE
        }

        override fun onPageFinished(webView: WebView, url: String) {
            logD(TAG, "onPageFinished >>> url:$url")
            super.onPageFinished(webView, url)
            progressBar.visibility = android.view.View.INVISIBLE
        }
    }

    inner class UIWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(webView: WebView?, title: String?) {
            super.onReceivedTitle(webView, title)
            logD(TAG, "onReceivedTitle >>> title:$title")
            // Null titles are ignored, and fixed titles are never overwritten.
            if (!isTitleFixed && title != null) {
                linkTitle = title
                tvTitle.text = title
            }
        }
    }

    private fun share(file: File, sharePlatformType: SystemShareUtils.SharePlatform) {
        SystemShareUtils.share(this, file, sharePlatformType)
    }

    private fun share(filePath: String, sharePlatformType: SystemShareUtils.SharePlatform) {
        SystemShareUtils.share(this, filePath, sharePlatformType)
    }

    private fun captureBrowser(
            fileName: String,
            sharePlatformType: SystemShareUtils.SharePlatform
    ) {
        // Example: a page view 1080 px wide with contentHeight 3000 at scale 2.0 gives a 1080×6000
        // bitmap. In RGB_565 at 2 bytes per pixel, that is about 13 MB.
        val bitmap = captureLongWebViewLollipop(webView)
        // A null bitmap (out of memory or any exception) means nothing is saved or shared, and a
        // message is shown.
        if (bitmap == null) {
            "生成图片失败".showToast()
        }
        bitmap?.let {
            // The image is written to the file FileUtil creates for the share file name, and the
            // result is passed to share.
            val byTimer = FileUtil.saveBitmapToFile(bitmap, FileUtil.createFile(fileName))
            share(byTimer, sharePlatformType)
        }
    }

    /**
     * 截取WebView长图，生成图片时直接按所需大小创建
     */
    fun captureLongWebViewLollipop(webView: WebView): Bitmap? {
        val bitmap: Bitmap?
        return try {
            if (Build.VERSION.SDK_INT < 21) {
                val mPicture = webView.capturePicture()
                // Before API 21, capturePicture records the whole content, so the bitmap takes the
                // picture's full size.
                bitmap = Bitmap.createBitmap(mPicture.width, mPicture.height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap!!)
                mPicture.draw(canvas)
            } else {
                // contentHeight is in CSS pixels, so multiplying it by the current zoom scale
                // gives the drawn height in screen pixels. The width is just the view's width.
                val mScale = webView.scale
                val mWidth: Int = webView.width
                val mHeight = (webView.contentHeight * mScale).toInt()
                // RGB_565 uses half the memory of ARGB_8888 and keeps no alpha, which suits an
                // opaque page capture.
                bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                webView.draw(canvas)
            }
            bitmap
        } catch (e: OutOfMemoryError) {
            null
        } catch (e: Exception) {
            null
        }
    }

    fun captureScaleWebViewLollipop(webView: WebView) {
        webView.scale
    }

    /**
     * 将WebView打印为PDF文件，从5.0才有接口
     *
     * @param exportBlock 导出文件成功
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun captureBrowser(
        context: Context,
        webView: WebView,
        fileName: String,
        exportBlock: (File) -> Unit
    ) {
        try {
            // 打印的文件
            val pdfFile = createPdfFile(fileName) ?: run {
                Toast.makeText(context, "导出PDF文件失败", Toast.LENGTH_SHORT).show()
                return
            }
            //缓存路径文件
            val cacheDexDir = createDexCacheFile(context)
            // 输出流
            val descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_WRITE)
            val attributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("id", Context.PRINT_SERVICE, 500, 500))
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
            // ISO_A4.heightMils is 11690 thousandths of an inch, and integer division truncates.
            // Example: contentHeight 2000 gives 1,000,000 / 11690 = 85, so pages 0 to 85 are
            // requested. A contentHeight under 24 gives 0, which requests only the first page.
            val heightPixels = webView.contentHeight * 500 / PrintAttributes.MediaSize.ISO_A4.heightMils
            val pageRanges = arrayOf(PageRange(0, heightPixels))
            // 获取一个打印的适配器对象
            val printAdapter = webView.createPrintDocumentAdapter("PDF")
            // The print adapter lifecycle needs onStart before onLayout, and onLayout before
            // onWrite.
            printAdapter.onStart()
            //写结果回调
            val writeResultCallbackProxy = getWriteResultCallback({ _, method, _ ->
                descriptor.close()
                if (method.name == "onWriteFinished") {
                    exportBlock(pdfFile)
                } else {
                    Toast.makeText(context, "导出PDF文件失败", Toast.LENGTH_SHORT).show()
                }
                null
            },cacheDexDir)
            //排版
            val layoutResultCallbackProxy = getLayoutResultCallback({ _, method, _ ->
                if (method.name == "onLayoutFinished") {
                    printAdapter.onWrite(
                        pageRanges,
                        descriptor,
                        CancellationSignal(),
                        writeResultCallbackProxy
                    )
                } else {
                    descriptor.close()
                    Toast.makeText(context, "打印PDF页面失败", Toast.LENGTH_SHORT).show()
                }
                null
            },cacheDexDir)
            // Starts the chain. Old and new attributes are the same object, and the extras Bundle
            // is null.
            printAdapter.onLayout(
                attributes,
                attributes,
                CancellationSignal(),
                layoutResultCallbackProxy,
                null
            )
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, "分享失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns a new, empty file at FileUtil's path for the name. An existing file is deleted
     * first, and a missing parent directory is created. Any exception gives null, which the caller
     * turns into a failure toast.
     */
    private fun createPdfFile(fileName: String): File? {
        return try {
            val exportPdfFile = FileUtil.createFile(fileName)
            if (!exportPdfFile.exists()) {
                File(exportPdfFile.parent).mkdirs()
            } else {
                exportPdfFile.delete()
                logD(TAG, "文件已存在")
            }
            exportPdfFile.createNewFile()
            logD(TAG, "createPdfFile:${exportPdfFile.path}")
            exportPdfFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun createDexCacheFile(context: Context, fileName: String = "dex"): File {
        // getDir creates the directory if needed, in app-private storage; the check below covers a
        // directory that is still missing.
        val cacheDexDir = context.getDir(fileName, Context.MODE_PRIVATE)
        if (!cacheDexDir.exists()) {
            cacheDexDir.mkdir()
        }
        return cacheDexDir
    }

    /**
     * = = = = = = = = = = = = = = = = = = = =
     * 权限
     * = = = = = = = = = = = = = = = = = = = =
     */
    internal fun requestPermission(action: () -> Unit) {
        // Both storage permissions are requested together. The action runs only when they are
        // granted, and denial shows a toast instead.
        AndPermission.with(this)
            .runtime()
            .permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
            .onGranted { action() }
            .onDenied { toast(this, "没有文件写入权限") }
            .start()
    }

    // 通过动态代理生成排版结果回调
    @Throws(IOException::class)
    fun getLayoutResultCallback(
        invocationHandler: InvocationHandler,
        dexCacheDir: File
    ): PrintDocumentAdapter.LayoutResultCallback {
        // The print callback classes have constructors that app code cannot reach, so ProxyBuilder
        // generates a subclass at runtime into dexCacheDir. Every call on the proxy goes to the
        // handler along with its Method, which is how the lambdas tell success from failure by
        // method name.
        return ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback::class.java)
            .dexCache(dexCacheDir).handler(invocationHandler).build()
    }

    // 通过动态代理生成写结果回调
    @Throws(IOException::class)
    fun getWriteResultCallback(
        invocationHandler: InvocationHandler,
        dexCacheDir: File
    ): PrintDocumentAdapter.WriteResultCallback {
        return ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback::class.java)
            .dexCache(dexCacheDir).handler(invocationHandler).build()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_log_preview_web_view
    }

    /**
     * Always returns true, whatever argument is passed.
     */
    override fun isDarkMode(isDarkMode: Boolean): Boolean {
        return true
    }

    companion object {

        private const val TITLE = "title"
        private const val FILE_NAME = "fileName"
        private const val LINK_URL = "link_url"
        private const val IS_TITLE_FIXED = "isTitleFixed"
        private const val SHARE_TYPE = "share_type"

        private const val SHARE_UNKNOWN_TYPE = 0
        private const val SHARE_PDF_TYPE = 1
        private const val SHARE_IMAGE_TYPE = 2

        fun isImageType(shareType: Int): Boolean {
            return shareType == SHARE_IMAGE_TYPE
        }

        fun isPdfType(shareType: Int): Boolean {
            return shareType == SHARE_PDF_TYPE
        }

        /**
         * Matches the extension exactly against the lowercase lists. Examples: "a.jpg" gives 2,
         * "a.pdf" gives 1, and "a.txt" or no extension gives 0.
         */
        fun getShareType(fileName: String): Int {
            val exName = FileUtil.getExtensionName(fileName)
            val pictureType = arrayOf("gif", "jpeg", "jpg", "png")
            val pdfType = arrayOf("pdf")
            return if (pictureType.contains(exName)) {
                SHARE_IMAGE_TYPE
            } else if (pdfType.contains(exName)) {
                SHARE_PDF_TYPE
            } else {
                SHARE_UNKNOWN_TYPE
            }
        }

        /**
         * Callers don't pass a share type: it is derived from fileName, so the file name's
         * extension decides whether sharing produces an image or a PDF.
         */
        fun start(
            context: Context,
            title: String,
            fileName: String,
            url: String,
            isTitleFixed: Boolean = true
        ) {
            val intent = Intent(context, LogPreViewWebActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(FILE_NAME, fileName)
            intent.putExtra(LINK_URL, url)
            intent.putExtra(IS_TITLE_FIXED, isTitleFixed)
            intent.putExtra(SHARE_TYPE, getShareType(fileName))
            context.startActivity(intent)
        }
    }
}
