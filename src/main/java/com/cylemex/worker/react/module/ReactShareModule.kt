/*
 * Exposes native sharing and saving to React Native JavaScript. Share lists arrive as
 * ReadableArrays and go through a JSON round trip into ShareListBean lists. They are then opened
 * in ShareListActivity, or drawn into a RecyclerView and captured as a bitmap for ShareDialog or
 * the gallery. File, image and web calls ask for storage permission through AndPermission and
 * download remote URLs with Downloader. They then hand the result to SystemShareUtils, the gallery
 * scanner or the Umeng-based ShareManager, and most settle a Promise from the final callback. The
 * progressDialog field is shared by every download path: showLoadding creates or re-shows it,
 * onProgress rewrites its message, and hideLoadding dismisses and clears it.
 */
package com.cylemex.worker.react.module

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritix.share.ShareData
import com.melritix.share.ShareDialog
import com.melritix.share.ShareManager
import com.cylemex.android.common.app.AppContext
import com.cylemex.android.common.extension.getDp
import com.cylemex.android.common.extension.logD
import com.cylemex.android.common.extension.logE
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.extension.toJson
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.widget.divider.DividerItemDecoration
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ShareListBean
import com.cylemex.worker.ui.cashProcurement.ShareListActivity
import com.cylemex.worker.utils.GlobalUtil
import com.cylemex.worker.utils.ImageUtil
import com.cylemex.worker.utils.SaveFileUtil
import com.cylemex.worker.utils.SystemShareUtils
import com.cylemex.worker.utils.createShareBitmap
import com.cylemex.worker.utils.isWebUrl
import com.cylemex.worker.utils.file.FileUtil
import com.cylemex.worker.utils.media.BitmapUtil
import com.cylemex.worker.utils.storage.StorageType
import com.cylemex.worker.utils.storage.StorageUtil
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quxianggif.network.model.DownloadListener
import com.quxianggif.network.model.Downloader
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import com.yanzhenjie.permission.AndPermission
import java.io.File
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import org.jetbrains.anko.progressDialog

class ReactShareModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    val TAG = "ReactShareModule"

    /**
     * doShare and doSave each build their own adapter here, so every call renders its own list.
     */
    private fun createAdapter(): BaseRecyclerAdapter<ShareListBean> {
        return object : BaseRecyclerAdapter<ShareListBean>() {
            override fun getBR(): Int {
                // 绑定数据的 BR 变量 id
                return 30
            }

            /**
             * The layout id doubles as the view type, so every row uses adapter_item_share.
             */
            override fun getItemViewType(position: Int, item: ShareListBean?): Int {
                return R.layout.adapter_item_share
            }

            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
            }
        }
    }
    /**
     * Shared by all calls on this module instance; null means no loading dialog is currently owned
     * by the module.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Creates the dialog on first use. Later calls show the existing one, which only survives
     * while no hideLoadding has cleared the field.
     */
    private fun showLoadding(context: Context) {
        if (progressDialog == null) {
            progressDialog =
                    context.progressDialog("正在加载…") {
                        setProgressStyle(ProgressDialog.STYLE_SPINNER);setCancelable(false) }
        } else if (progressDialog != null) {
            progressDialog!!.show()
        }
    }

    /**
     * Nulling the field after dismiss makes the next showLoadding build a new dialog instead of
     * re-showing a dismissed one.
     */
    private fun hideLoadding() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * JavaScript looks the module up under this exact string, so renaming it breaks every caller.
     */
    override fun getName(): String {
        return "ReactShareModule"
    }

    /**
     * 订单和询价 分享页
     */
    @ReactMethod
    fun navigateToShare(shareList: ReadableArray, shareType: Int) {
        // The anonymous TypeToken subclass keeps the generic ArrayList<ShareListBean> type at
        // runtime, which Gson needs to build beans rather than maps.
        val type = object : TypeToken<ArrayList<ShareListBean>>() {

        }.type// 设置要解析成的类型
        val gson = Gson()
        // toArrayList yields plain lists and maps; serialising them to JSON and parsing again is
        // how they become ShareListBean objects. The same three-step conversion is repeated in the
        // two methods below.
        val stockInBeanList = shareList.toArrayList()
        val json = stockInBeanList.toJson()
        val shareList = gson.fromJson<ArrayList<ShareListBean>>(json, type)

        // With no foreground activity nothing is launched and the call returns silently, since
        // this method has no Promise to report through.
        currentActivity?.let {
            ShareListActivity.launch(it, shareList, shareType)
        }
    }

    /**
     * 分享图片 分享页
     * */
    @ReactMethod
    fun navigateToShareImage(shareList: ReadableArray) {
        val type = object : TypeToken<ArrayList<ShareListBean>>() {

        }.type// 设置要解析成的类型
        val gson = Gson()
        val stockInBeanList = shareList.toArrayList()
        val json = stockInBeanList.toJson()
        val shareList = gson.fromJson<ArrayList<ShareListBean>>(json, type)
        // Unlike navigateToShare, this builds the image in-process through doShare instead of
        // opening an activity.
        doShare(shareList)
    }

    /**
     * 保存图片 分享页
     * */
    @ReactMethod
    fun navigateToSaveImage(shareList: ReadableArray) {
        val type = object : TypeToken<ArrayList<ShareListBean>>() {

        }.type// 设置要解析成的类型
        val gson = Gson()
        val stockInBeanList = shareList.toArrayList()
        val json = stockInBeanList.toJson()
        val shareList = gson.fromJson<ArrayList<ShareListBean>>(json, type)
        doSave(shareList)
    }

    /**
     * 分享文件
     * */
    @ReactMethod
    fun navigateToShareFile(options: ReadableMap) {
        try {
            // A missing fileUrl or fileName makes the !! throw, which the catch below turns into a
            // toast.
            val fileUrl = options.getString("fileUrl")!!
            // Only the last path segment of the caller's name is kept, so a name such as
            // "a/b/report.pdf" is written as "report.pdf".
            val fileName = baseName(options.getString("fileName")!!)

            val activity = currentActivity
            if (activity != null) {
                if (currentActivity != null) {
                    showLoadding(currentActivity!!)
                }
                // The target path is computed before permission is asked, so it is fixed even if
                // the permission prompt takes time.
                val path = StorageUtil.getWritePath(AppContext, fileName, StorageType.TYPE_FILE)
                AndPermission.with(activity)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted {
                        // The download starts only inside onGranted. On denial the dialog is
                        // hidden and nothing is written.
                        Downloader.startDownload(fileUrl, path, object : DownloadListener {
                            override fun onProgress(progress: Int) {
                                progressDialog?.setMessage("正在发送文件… $progress%")
                            }

                            override fun onCompleted(filePath: String) {   // 文件下载完成回调
                                logD(TAG, filePath)
                                hideLoadding()
                                // The downloaded file is passed to shareWechatFriend; if the
                                // activity went away during the download, the file stays on disk
                                // unshared.
                                currentActivity?.let { SystemShareUtils.shareWechatFriend(it, File(filePath)) }
                            }

                            override fun onFailure(errorMsg: String, e: Throwable) {
                                hideLoadding()
                                logD(TAG, errorMsg)
                                errorMsg.showToast()
                            }
                        })
                    }
                    .onDenied {
                        hideLoadding()
                        toast("没有文件写入权限")
                    }
                    .start()
            }
        } catch (e: Exception) {
            // Only exceptions thrown while this method runs reach this block; download errors
            // report through onFailure instead.
            logE("SystemShareUtils", e.message, e)
            GlobalUtil.getString(R.string.share_unknown_error).showToast()
            hideLoadding()
        }
    }

    /**
     * Declared as a member extension, so it is usable only inside this class; it returns the
     * display width in pixels.
     */
    fun Context.getScreenWidth(): Int {
        return resources.displayMetrics.widthPixels
    }

    /**
     * Reduces a name to its last segment with java.io.File. A bare "." or ".." yields an empty
     * string, which saveImage and saveFile then replace with a random name.
     */
    private fun baseName(name: String): String {
        val last = File(name).name
        return if (last == "." || last == "..") "" else last
    }

    /**
     * 分享
     */
    private fun doShare(shareList: ArrayList<ShareListBean>) {
        // The layout is inflated detached from any window; its size comes only from the explicit
        // width and height passed to createShareBitmap later.
        val view = View.inflate(currentActivity, R.layout.share_detail_layout, null)
        val mRecyclerView = view.findViewById(R.id.recycler_share) as RecyclerView
        if (shareList.isEmpty() || shareList.isNullOrEmpty()) {
            toast("没有分享数据")
            return
        }
        shareList.toast("正在生成图片")
        mRecyclerView.layoutManager = LinearLayoutManager(currentActivity, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.addItemDecoration(DividerItemDecoration(currentActivity, 1, 1, Color.parseColor("#E1E1E1")))
        val shareAdapter = createAdapter()
        // A fresh adapter from createAdapter is filled with the list, and the check below installs
        // it on the newly inflated RecyclerView.
        shareAdapter.replace(shareList)
        if (mRecyclerView.adapter == null) {
            mRecyclerView.adapter = shareAdapter
        }
        // The bitmap is captured one second after the adapter is set rather than immediately, and
        // only if an activity is still in front at that moment.
        android.os.Handler().postDelayed({
            currentActivity?.let {
                val shareHeight = shareHeight(shareList)
                // Width is the activity's screen width in pixels; height comes from shareHeight's
                // per-item estimate, not from measuring the rows.
                val bitmap: Bitmap? = view.createShareBitmap(currentActivity!!.getScreenWidth(), shareHeight)
                val dialog = ShareDialog(currentActivity, false)
                dialog.shareBitmap = bitmap
                dialog.show()
            }

        }, 1000)
    }

    /**
     * 保存图片
     */
    private fun doSave(shareList: ArrayList<ShareListBean>) {
        // Builds the same image as doShare, but saves it to storage instead of opening
        // ShareDialog.
        val view = View.inflate(currentActivity, R.layout.share_detail_layout, null)
        val mRecyclerView = view.findViewById(R.id.recycler_share) as RecyclerView
        if (shareList.isEmpty() || shareList.isNullOrEmpty()) {
            toast("图片保存失败")
            return
        }
        shareList.toast("正在生成照片")
        mRecyclerView.layoutManager = LinearLayoutManager(currentActivity, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.addItemDecoration(DividerItemDecoration(currentActivity, 1, 1, Color.parseColor("#E1E1E1")))
        val shareAdapter = createAdapter()
        shareAdapter.replace(shareList)
        if (mRecyclerView.adapter == null) {
            mRecyclerView.adapter = shareAdapter
        }
        android.os.Handler().postDelayed({
            currentActivity?.let {
                val shareHeight = shareHeight(shareList)
                val bitmap: Bitmap = view.createShareBitmap(currentActivity!!.getScreenWidth(), shareHeight)

                AndPermission.with(it)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted {
                        // A timestamp such as 20240131153045 (yyyyMMddHHmmss) serves as the saved
                        // image's name, so two saves within the same second share a name.
                        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                        val timsString = sdf.format(GregorianCalendar().time)
                        try {
                            // ImageUtil reports success as a boolean; both a false result and a
                            // thrown exception end in the same failure toast.
                            val isSaved = ImageUtil.saveBitmap(bitmap, timsString, currentActivity)
                            if (isSaved) {
                                toast("图片保存成功")
                            } else {
                                toast("图片保存失败")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            toast("图片保存失败")
                        }
                    }
                    .onDenied {
                        toast("没有文件写入权限")
                    }
                    .start()
            }

        }, 1000)
    }


    /**
     * Estimates the capture height from the text lengths of each item, not from laid-out views.
     */
    private fun shareHeight(shareList: ArrayList<ShareListBean>): Int {
        var shareHeight = 0
        shareList.forEach { bean ->
            var actualCount = if (bean.applyCount.isNullOrEmpty()) bean.inquiryCount else bean.applyCount
            // The spec line is wrapped at 20 characters, each wrapped line costing 18. For
            // example, a 45-character line gives ceil(45/20)=3 lines, so 54. Kotlin string
            // concatenation writes a null part as "null", which adds to the length.
            val specCount = Math.ceil(("规格:" + bean.specification + " / 数量:" + actualCount + bean.unitName).length / 20.toDouble()).toInt() * 18 //这里每行20个字
            // The material name wraps at 30 characters, 20 per line: a 35-character name gives
            // ceil(35/30)=2 lines, so 40.
            val nameCount = Math.ceil(bean.materialName.length / 30.toDouble()).toInt() * 20// 这里每行30个字
            shareHeight += (specCount + nameCount + 32)
        }
        // Each item adds 32 on top of its text lines, and 60 is added once. Two items of 54+40+32
        // each give 252+60=312, which getDp then converts.
        return (shareHeight + 60).getDp()
    }

    /**
     * 树上图片展示数据
     */
    @ReactMethod
    fun navigateToShareBaseString(base64: String, promise: Promise) {
        currentActivity?.let {
            AndPermission.with(it)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted {
                    val photoName: String = FileUtil.createRandomPhotoName()
                    // The decoded image is written as a file under the external storage root with
                    // a random photo name, then shared from that path.
                    var filePath = BitmapUtil.base64ToFile(Environment.getExternalStorageDirectory().absolutePath, base64, photoName)
                    try {
                        currentActivity?.let { it ->
                            SystemShareUtils.share(it, filePath, SystemShareUtils.SharePlatform.WX)
                            // The promise resolves once the share call returns, not when the user
                            // finishes sharing.
                            promise.resolve(null)
                        } ?: promise.reject(Exception(GlobalUtil.getString(R.string.share_unknown_error)))
                    } catch (e: Exception) {
                        logE("SystemShareUtils", e.message, e)
                        GlobalUtil.getString(R.string.share_unknown_error).showToast()
                        promise.reject(e)
                    }
                }
                .onDenied { permissions ->
                    toast("没有文件写入权限")
                    promise.reject(Exception("没有文件写入权限"))
                }
                .start()
        } ?: promise.reject(Exception(GlobalUtil.getString(R.string.share_unknown_error)))
    }

    /**
     * 树上图片展示数据保存到相册
     */
    @ReactMethod
    fun navigateToSaveBaseString(base64: String, promise: Promise) {
        // The whole save runs one second later, and only if an activity exists then. With no
        // activity, nothing here settles the promise.
        android.os.Handler().postDelayed({
            if (currentActivity != null) {
                // The bitmap may be null if decoding fails, and it is passed to saveBitmap as-is;
                // a false result or exception then rejects the promise.
                val bitmap: Bitmap? = BitmapUtil.base64ToBitmap(base64)
                AndPermission.with(currentActivity!!)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted {
                        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                        val timsString = sdf.format(GregorianCalendar().time)
                        try {
                            val isSaved = ImageUtil.saveBitmap(bitmap, timsString, currentActivity)
                            if (isSaved) {
                                toast("已保存到相册")
                                promise.resolve(null)
                            } else {
                                toast("图片保存失败")
                                promise.reject(Exception("图片保存失败"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            toast("图片保存失败")
                            // An exception from saveBitmap rejects the promise.
                            promise.reject(e)
                        }
                    }
                    .onDenied {
                        toast("没有文件写入权限")
                        promise.reject(Exception("没有文件写入权限"))
                    }
                    .start()
            }

        }, 1000)
    }

    /**
     * 图片直接分享
     * @param   options  1.filePath 图片分享地址或文件
     *                   2.shareType 图片分享类型 1:分享好友，2:分享朋友圈
     */
    @ReactMethod
    fun shareImage(options: ReadableMap, promise: Promise) {
        try {
            // shareType selects the platform: 1 shares to WX (friends) and 2 to WXCircle
            // (moments). Any other value rejects the promise.
            val filePath = options.getString("filePath")!!
            val shareType = options.getInt("shareType")
            val fileName = FileUtil.createRandomPhotoName()

            val activity = currentActivity
            if (activity != null) {
                // Remote URLs are first downloaded to local storage under a random photo name;
                // local paths are shared directly in the else branch below.
                if (filePath.isWebUrl()) {
                    if (currentActivity != null) {
                        showLoadding(currentActivity!!)
                    }
                    val path = StorageUtil.getWritePath(AppContext, fileName, StorageType.TYPE_FILE)

                    AndPermission.with(activity)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted {
                            Downloader.startDownload(filePath, path, object : DownloadListener {
                                override fun onProgress(progress: Int) {
                                    progressDialog?.setMessage("正在发送文件… $progress%")
                                }

                                override fun onCompleted(filePath: String) {   // 文件下载完成回调
                                    hideLoadding()
                                    logD(TAG, filePath)
                                    // Here filePath is the downloaded local path from the
                                    // listener, shadowing the URL from options.
                                    if (shareType == 1) {
                                        // 分享到微信好友
                                        currentActivity?.let { SystemShareUtils.share(it, File(filePath), SystemShareUtils.SharePlatform.WX) }
                                        promise.resolve(null)
                                    } else if (shareType == 2) {
                                        // 分享到微信朋友圈
                                        currentActivity?.let { SystemShareUtils.share(it, File(filePath), SystemShareUtils.SharePlatform.WXCircle) }
                                        promise.resolve(null)
                                    } else {
                                        // The share paths above resolve the promise; an unknown
                                        // shareType rejects it.
                                        promise.reject(Exception("分享失败：没有匹配的分享平台"))
                                    }
                                }

                                override fun onFailure(errorMsg: String, e: Throwable) {
                                    hideLoadding()
                                    logD(TAG, errorMsg)
                                    errorMsg.showToast()
                                    promise.reject(e)
                                }
                            })
                        }
                        .onDenied {
                            hideLoadding()
                            toast("没有文件写入权限")
                            promise.reject(Exception("没有文件写入权限"))
                        }
                        .start()
                } else {
                    // Local files are shared without asking for storage permission or showing the
                    // loading dialog.
                    if (shareType == 1) {
                        // 分享到微信好友
                        SystemShareUtils.share(currentActivity!!, File(filePath), SystemShareUtils.SharePlatform.WX)
                        promise.resolve(null)
                    } else if (shareType == 2) {
                        // 分享到微信朋友圈
                        SystemShareUtils.share(currentActivity!!, File(filePath), SystemShareUtils.SharePlatform.WXCircle)
                        promise.resolve(null)
                    } else {
                        promise.reject(Exception("分享失败：没有匹配的分享平台"))
                        toast("分享失败：没有匹配的分享平台")
                    }
                }
            }
        } catch (e: Exception) {
            logE("SystemShareUtils", e.message, e)
            GlobalUtil.getString(R.string.share_unknown_error).showToast()
            promise.reject(e)
            hideLoadding()
        }

    }

    /**
     * 图片保存到手机
     * @param   options  1.imageUrl 网络单张图片地址
     */
    @ReactMethod
    fun saveImage(options: ReadableMap, promise: Promise) {
        try {
            val imageUrl = options.getString("imageUrl")!!
            // The caller's name is reduced to its last segment. A missing, empty, "." or ".." name
            // falls back to a random photo name on the next lines.
            var imageName = options.getString("imageName")?.let { baseName(it) }
            if (imageName.isNullOrEmpty()) {
                imageName = FileUtil.createRandomPhotoName()
            }
            val activity = currentActivity
            if (activity != null) {
                currentActivity?.let {
                    showLoadding(currentActivity!!)
                }
                val path = StorageUtil.getWritePath(AppContext, imageName, StorageType.TYPE_FILE)
                AndPermission.with(activity)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted {
                        Downloader.startDownload(imageUrl, path, object : DownloadListener {
                            override fun onProgress(progress: Int) {
                                progressDialog?.setMessage("正在下载图片… $progress%")
                            }

                            override fun onCompleted(filePath: String) {   // 文件下载完成回调
                                hideLoadding()
                                // Scanning the downloaded file registers it with the media store
                                // so it appears in the gallery before the promise resolves.
                                SaveFileUtil.scanMediaToGallery(currentActivity, File(filePath))
                                promise.resolve(null)
                            }

                            override fun onFailure(errorMsg: String, e: Throwable) {
                                hideLoadding()
                                promise.reject(e)
                            }
                        })
                    }
                    .onDenied {
                        hideLoadding()
                        promise.reject(Exception("没有图片写入权限"))
                    }
                    .start()
            }
        } catch (e: Exception) {
            promise.reject(e)
            hideLoadding()
        }
    }

    /**
     * 首页分享推广及下单推广分享页
     */
    @ReactMethod
    fun shareWeb(options: ReadableMap, promise: Promise) {
        var suffixUri = options.getString("suffixUri")!!
        if (!suffixUri.isWebUrl()) {
            suffixUri = "https://h5.example" + suffixUri
        }
        Log.e("ReactNavigationModule", "navigateToSharePage: $suffixUri")
        val title = options.getString("title")
        val description = options.getString("description")
        // platformType 1 maps to WeChat and 2 to WechatMoments; any other value leaves
        // mPlatformType null for ShareManager to handle.
        val platformType = options.getInt("platformType")

        val data = ShareData()
        data.mPlatformType = when (platformType) {
            1 -> ShareManager.PlatofrmType.WeChat
            2 -> ShareManager.PlatofrmType.WechatMoments
            else -> null
        }

        val web = UMWeb(suffixUri)
        web.title = title
        // The thumbnail is always the app's invite notification icon, regardless of the shared
        // page.
        web.setThumb(UMImage(currentActivity, R.mipmap.ic_invite_notification))
        web.description = description

        //分享的具体web类型
        data.mShareWeb = web

        // The promise is settled only by the UMShareListener callbacks: a result resolves it,
        // while cancel and error reject it.
        currentActivity?.let {
            ShareManager.getInstance().shareData(
                data,
                object : UMShareListener {
                    override fun onStart(shareMedia: SHARE_MEDIA) {}
                    override fun onResult(shareMedia: SHARE_MEDIA) {
                        toast("成功了")
                        promise.resolve(null)
                    }

                    override fun onCancel(shareMedia: SHARE_MEDIA) {
                        toast("取消了")
                        promise.reject(Exception("取消了"))
                    }

                    override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                        toast("失败")
                        promise.reject(throwable)
                    }
                }, it)
        }
    }

    /**
     * 文件存储到手机
     * @param   options  1.fileUrl 文件资源
     *                   2.fileName 文件名称
     */
    @ReactMethod
    fun saveFile(options: ReadableMap, promise: Promise) {
        // Clears any loading dialog left by an earlier call before this save creates its own.
        hideLoadding()
        try {
            val fileUrl = options.getString("fileUrl")!!
            var fileName = options.getString("fileName")?.let { baseName(it) }
            // The extension is taken from the URL so a generated name keeps the same file type,
            // e.g. a ".pdf" URL yields a random name ending in ".pdf".
            val extensionName = FileUtil.getExtensionName(fileUrl)
            logD(TAG, fileUrl)
            logD(TAG, fileName)
            logD(TAG, extensionName)
            // Only a missing or empty name (including one emptied by baseName) triggers the
            // generated name; otherwise the caller's base name is kept.
            if (fileName.isNullOrEmpty()) {
                //当没有文件名称的时候生成一个随机的文件名
                fileName = FileUtil.createRandomFileName(".$extensionName")
            }
            val activity = currentActivity
            if (activity != null) {
                currentActivity?.let {
                    showLoadding(currentActivity!!)
                }
                val path = StorageUtil.getWritePath(AppContext, fileName, StorageType.TYPE_FILE)
                AndPermission.with(activity)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted {
                        Downloader.startDownload(fileUrl, path, object : DownloadListener {
                            override fun onProgress(progress: Int) {
                                progressDialog?.setMessage("正在保存… $progress%")
                            }

                            // Resolves once the file is on disk. Unlike saveImage, no media scan
                            // is done, so the file is not registered in the gallery.
                            override fun onCompleted(filePath: String) {   // 文件下载完成回调
                                hideLoadding()
                                logD(TAG, filePath)
                                promise.resolve(null)
                            }

                            override fun onFailure(errorMsg: String, e: Throwable) {
                                hideLoadding()
                                logE(TAG, errorMsg)
                                promise.reject(e)
                            }
                        })
                    }
                    .onDenied {
                        hideLoadding()
                        promise.reject(Exception("没有文件写入权限"))
                    }
                    .start()
            }
        } catch (e: Exception) {
            logE(TAG, e.message)
            promise.reject(e)
            hideLoadding()
        }
    }
}
