/*
 * Builds ACTION_SEND intents to share a file or a text through a chooser, optionally aimed at a
 * fixed activity of a target app taken from SharePlatform. Each public share path first checks
 * through GlobalUtil that the target app is installed, and otherwise shows a toast. File shares
 * turn the file into a URI with getUri, grant read permission on it and set a MIME type from the
 * extension through setIntentType before launching. The MimeType constants feed the list put in
 * EXTRA_MIME_TYPES.
 */
package com.cylemex.worker.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.cylemex.android.common.extension.logD
import com.cylemex.android.common.extension.showToast
import com.cylemex.worker.R
import com.cylemex.worker.utils.file.FileUtil
import java.io.File

/**
 *@description 系统分享
 */
object SystemShareUtils {

    const val TAG = "SystemShareUtils"

    /**
     * 微信好友分享
     * */
    fun shareWechatFriend(activity: Activity, file: File) {
        // GlobalUtil.run makes GlobalUtil the receiver, so isWechatInstalled resolves against it;
        // no component is set here, so the chooser lists any app that accepts the intent.
        GlobalUtil.run {
            if (isWechatInstalled()) {
                val uri = getUri(activity, file)

                val intent = Intent(Intent.ACTION_SEND)
                //Intent.EXTRA_STREAM是Intent类静态变量
                intent.putExtra(Intent.EXTRA_MIME_TYPES, getSupportMimeType())
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // 需要文件读取权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // setIntentType assigns intent.type, which clears the intent's data, so the URI is
                // attached afterwards with setDataAndType to keep both the URI and the chosen
                // type.
                setIntentType(file, intent)
                intent.setDataAndType(uri, intent.type)

                activity.startActivity(Intent.createChooser(intent, GlobalUtil.getString(R.string.share_to)))
            } else {
                Toast.makeText(activity, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
            }
        }
    }

    fun setIntentType(file: File, intent: Intent) {
        val extensionName = FileUtil.getExtensionName(file.path)
        logD(SystemShareUtils.TAG, "extensionName:$extensionName")
        when (extensionName) {
            in arrayOf("gif", "jpeg", "jpg", "png") -> {
                intent.type = "image/*"
            }
            else -> {
                intent.type = "*/*"
            }
        }
    }

    /**
     * 微信好友分享
     * */
    private fun shareWechatFriend(activity: Activity, shareContent: String) {
        // Text share without a target component, so the chooser offers the apps that handle
        // text/plain.
        if (GlobalUtil.isWechatInstalled()) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareContent)
            activity.startActivity(Intent.createChooser(intent, GlobalUtil.getString(R.string.share_to)))
        } else {
            Toast.makeText(activity, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
        }
    }

    //音频 "audio/*"
    //图片 "image/*"
    //视频 "video/*"
    fun share(activity: Activity, file: File, sharePlatform: SharePlatform) {
        // Unlike the untargeted file share, this one sets the component to the platform's package
        // and activity; if that app is missing, only a toast is shown.
        if (checkIsInstalledClient(sharePlatform)) {
            val uri = getUri(activity, file)
            val intent = Intent(Intent.ACTION_SEND)
            //Intent.EXTRA_STREAM是Intent类静态变量
            intent.putExtra(Intent.EXTRA_MIME_TYPES, getSupportMimeType())
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // 需要文件读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setIntentType(file, intent)

            // The data is set after the type, for the same reason as in shareWechatFriend: setting
            // the type alone would drop the URI.
            intent.setDataAndType(uri, intent.type)

            intent.component = ComponentName(sharePlatform.packageName, sharePlatform.className)
            activity.startActivity(Intent.createChooser(intent, GlobalUtil.getString(R.string.share_to)))
        } else {
            getNotInstalledClientTips(sharePlatform).showToast()
        }
    }

    /**
     * 分享文本消息
     * */
    fun share(activity: Activity, shareContent: String, sharePlatform: SharePlatform) {
        if (checkIsInstalledClient(sharePlatform)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareContent)

            intent.component = ComponentName(sharePlatform.packageName, sharePlatform.className)
            activity.startActivity(Intent.createChooser(intent, GlobalUtil.getString(R.string.share_to)))
        } else {
            getNotInstalledClientTips(sharePlatform).showToast()
        }
    }

    /**
     * 检查应用是否安装
     * @param sharePlatform 分享的平台
     */
    fun checkIsInstalledClient(sharePlatform: SharePlatform): Boolean {
        // The when is exhaustive over SharePlatform with no else, so adding a constant fails
        // compilation until a branch is added here and in getNotInstalledClientTips; WX and
        // WXCircle share one check because they use the same package.
        return when (sharePlatform) {
            SharePlatform.WX -> GlobalUtil.isWechatInstalled()
            SharePlatform.WXCircle -> GlobalUtil.isWechatInstalled()
            SharePlatform.QQ -> GlobalUtil.isQQInstalled()
            SharePlatform.DINGDING -> GlobalUtil.isDingDingInstalled()
        }
    }

    /**
     * 获取未安装应用的提示信息
     * @param sharePlatform 分享平台
     */
    fun getNotInstalledClientTips(sharePlatform: SharePlatform): String {
        return when (sharePlatform) {
            SharePlatform.WX -> "您需要安装微信客户端"
            SharePlatform.WXCircle -> "您需要安装微信客户端"
            SharePlatform.QQ -> "您需要安装QQ客户端"
            SharePlatform.DINGDING -> "您需要安装钉钉客户端"
        }
    }

    /**
     * 获取Uri
     */
    private fun getUri(activity: Activity, file: File): Uri {
        return if (AndroidVersion.hasNougat()) { //注意provider的包名,返回一个封装过的Uri
            FileProvider.getUriForFile(activity, "com.cylemex.worker.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * Each call returns a new array, which is put in EXTRA_MIME_TYPES alongside the intent's own
     * type.
     */
    private fun getSupportMimeType(): Array<String> {
        return arrayOf(
                MimeType.DOC,
                MimeType.DOCX,
                MimeType.PDF,
                MimeType.PPT,
                MimeType.PPTX,
                MimeType.XLS,
                MimeType.XLSX,
                MimeType.ZIP,
                MimeType.JSON,
                MimeType.PNG,
                MimeType.JPEG,
                MimeType.GIF,
                MimeType.HTML,
                MimeType.TXT)
    }

    /**
     * MIME strings for document, spreadsheet, presentation, archive, JSON, image, HTML and plain
     * text formats, listed by getSupportMimeType.
     */
    object MimeType {
        const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val DOC = "application/msword"
        const val PDF = "application/pdf"
        const val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        const val PPT = "application/vnd.ms-powerpoint"
        const val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        const val XLS = "application/vnd.ms-excel"
        const val ZIP = "application/zip"
        const val JSON = "application/json"
        const val PNG = "image/png"
        const val JPEG = "image/jpeg"
        const val GIF = "image/gif"
        const val HTML = "text/html"
        const val TXT = "text/plain"
    }

    /**
     * 分享平台
     * @property packageName 分享应用的包名
     * @property className 分享Activity的名字
     */
    enum class SharePlatform(val packageName: String, val className: String) {

        //分享到微信好友
        WX("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"),

        //分享给微信朋友圈
        WXCircle("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"),

        //分享给QQ好友
        QQ("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity"),

        //分享到钉钉
        DINGDING("com.alibaba.android.rimet", "com.alibaba.android.rimet.biz.BokuiActivity")
    }
}
