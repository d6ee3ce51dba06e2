/*
 * Shows a non-cancelable app upgrade prompt. Its update button starts an UpdateAppHelper download,
 * and its views then track that download's progress. showDialog drives the whole flow: it shows
 * the dialog, fills in the hint, applies the force-update setting and wires up the button. The
 * isDownloading flag is set on the first click and cleared from the download callbacks, which
 * stops repeated clicks from starting another download. When the update is forced, the close icon
 * is hidden, so the dialog's own views give no way to dismiss it.
 */
package com.cylemex.android.common.update

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.cylemex.android.common.R
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.visible
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.roundToInt

class UpgradeDialog : Dialog {
    private var isDownloading: Boolean = false    //正在下载
    private var isForceUpdate: Boolean = false    //强制更新

    constructor(context: Context) : super(context) {
        // Every constructor turns cancel off, so a back press or a touch outside never dismisses
        // the dialog, and only the close icon does.
        setCancelable(false)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setCancelable(false)
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_upgrade_dialog)

        // The dialog is 78% of the screen width, e.g. 842 px on a 1080 px screen (842.4 rounded).
        // The same factor sizes the progress label during download.
        val dialogWidth: Int = (getScreenWidth() * 0.78).roundToInt()
        val dialogHeight: Int = (dialogWidth * 0.55).roundToInt()

        window?.attributes = window?.attributes?.apply {
            width = dialogWidth
        }
        // The transparent window background removes the default dialog backdrop, so only the
        // inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupCloseListener()
    }

    /**
     * 取消监听
     */
    private fun setupCloseListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    /**
     * 获取屏幕宽度
     * */
    internal fun getScreenWidth(): Int {
        return context.applicationContext.resources.displayMetrics.widthPixels
    }

    /**
     * 更新
     * */
    fun setOnPositiveButtonClick(func: () -> Unit) {
        findViewById<Button>(R.id.btn_update).setOnClickListener {
            // While a download is running, the click is only tracked and func is skipped, so a
            // second tap never starts a second download.
            if (isDownloading) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            func.invoke()
            isDownloading = true
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 设置更新提示
     * */
    private fun setUpgradeHint(hint: String) {
        findViewById<TextView>(R.id.tv_desc).text = hint
    }

    /**
     * 是否强制更新
     * */
    fun setup(isForceUpdate: Boolean) {
        this.isForceUpdate = isForceUpdate
        if (isForceUpdate) {
            findViewById<ImageView>(R.id.iv_close).gone()
        } else {
            findViewById<ImageView>(R.id.iv_close).visible()
        }
    }

    /**
     * 设置更新下载中状态
     * */
    fun setDownloadStatus(isDownloading: Boolean) {
        // The download callbacks clear this flag, so after a finished or failed download the
        // button can start a new attempt.
        this.isDownloading = isDownloading
    }

    companion object {
        /**
         * 更新
         * */
        @SuppressLint("SetTextI18n")
        fun showDialog(
            act: Activity,
            desc: String,                     //信息
            downloadUrl: String,              //下载链接
            newVersion: String,               //新版本号
            isForceUpdate: Boolean,           //强制更新
            appName: String,                  //APP 名称
            iconRes: Int,                     //icon 资源
            activityClazz: Class<*>,          //打开页面的入口Activity
        ): UpgradeDialog {
            val dialog = UpgradeDialog(act)
            // show() must come first because it runs onCreate, which sets the content view. Before
            // that, the findViewById calls below would find no views.
            dialog.show()
            dialog.setUpgradeHint(desc)
            dialog.setup(isForceUpdate)
            dialog.setOnPositiveButtonClick {
                dialog.findViewById<Button>(R.id.btn_update).text = "正在连接..."
                val updateAppUtils = UpdateAppHelper(
                    act, downloadUrl, appName,
                    iconRes, newVersion, activityClazz,
                    object : UpdateAppHelper.DownloadResultCallback {
                        override fun onSuccess() {
                            dialog.setDownloadStatus(false)
                        }

                        override fun onFailed() {
                            dialog.setDownloadStatus(false)
                        }

                        @SuppressLint("SetTextI18n")
                        override fun download(fileSize: Long, downLoadFileSize: Long) {
                            dialog.findViewById<Button>(R.id.btn_update).text = "下载中..."
                            // This is integer math on Longs: 500 of 2000 bytes gives a level of
                            // 25.
                            val level = downLoadFileSize * 100 / fileSize
                            // The label width follows the dialog width: 842 * 25 = 21050, and
                            // dividing by 100 below gives 210 px.
                            val width = (dialog.getScreenWidth() * 0.78).roundToInt() * level
                            dialog.setViewLayoutParams(
                                dialog.findViewById<TextView>(R.id.tv_progress),
                                width.toInt() / 100
                            )
                            dialog.findViewById<TextView>(R.id.tv_progress).text =
                                "${level.toString()}%"
                            dialog.findViewById<ProgressBar>(R.id.progress_horizontal).progress =
                                level.toInt()
                        }
                    })
                updateAppUtils.downloadApkAndInitNotif()
            }
            return dialog
        }
    }

    /**
     * 设置View 布局的宽度
     * */
    fun setViewLayoutParams(view: View, nWidth: Int) {
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        // The layout params are reassigned only when the width changes, so repeated progress calls
        // with the same value don't request a new layout.
        if (layoutParams.width != nWidth) {
            layoutParams.width = nWidth
            view.layoutParams = layoutParams
        }
    }
}
