/*
 * Builds a privacy-consent dialog whose body text has two tappable links, each opening WebActivity
 * on a static page URL. newDialog inflates the layout, makes the dialog non-cancelable, installs
 * the link text and wires three buttons: positive dismisses and then runs the callback, while
 * negative and close only dismiss. The window is three quarters of the screen wide, with height
 * wrapping its content.
 */
package com.cylemex.worker.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cylemex.worker.R
import com.cylemex.worker.constant.StaticPageConstant
import com.cylemex.worker.ui.web.WebActivity
import com.cylemex.worker.utils.FSScreen
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.roundToInt
import kotlin.text.indexOf
import kotlin.text.lastIndexOf

class PrivacyDialog : Dialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
            super(context, cancelable, cancelListener)

    companion object {

        // func runs only from the positive button, after dismiss; the dialog is returned unshown.
        fun newDialog(context: Context, func: () -> Unit): PrivacyDialog {
            val contentView = View.inflate(context, R.layout.dialog_privacy, null)
            val d = PrivacyDialog(context, R.style.dialog_default_style).apply {
                setContentView(contentView)
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }

            val spanText = generateContentSpan(context, d)

            contentView.findViewById<TextView>(R.id.tv_content).apply {
                text = spanText
                // Without LinkMovementMethod the clickable spans are drawn but taps never reach
                // onClick.
                movementMethod = LinkMovementMethod.getInstance()
            }

            contentView.findViewById<Button>(R.id.btn_positive).setOnClickListener {
                d.dismiss()
                func.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            contentView.findViewById<Button>(R.id.btn_negative).setOnClickListener {
                d.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                d.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            val screenWidth = FSScreen.getScreenWidth(context)
            // For example, a 1080-pixel screen gives 1080 × 0.75 = 810 pixels.
            val targetWidth = (screenWidth * 0.75).roundToInt()
            // Reassigning attributes applies the size; if the window is null, the dialog keeps its
            // default size.
            d.window?.attributes = d.window?.attributes?.apply {
                width = targetWidth
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }

            return d
        }

        private fun generateContentSpan(context: Context, dialog: PrivacyDialog): Spannable {
            val span = SpannableStringBuilder()
            // The link ranges are found by searching this exact text, so rewording must keep both
            // bracketed titles.
            val dialogStr = "(1)《隐私政策》中关于个人设备用户信息的收集和使用的说明。\n" +
                    "(2)《隐私政策》中与第三方SDK类服务商数据共享、相关信息收集和使用说明。\n" +
                    "用户协议和隐私政策说明:\n\n" +
                    "阅读完整的《用户服务协议》和《隐私政策》了解详细内容。\n"

            span.append(dialogStr)

            val service_userStart = dialogStr.indexOf("《用户服务协议》")
            // lastIndexOf skips the two earlier privacy titles and picks the one in the final
            // sentence, so only that one becomes a link.
            val service_userEnd = dialogStr.lastIndexOf("《隐私政策》")

            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens PROTOCOL_URL in WebActivity, then records the tap with the auto-track
                    // helper.
                    WebActivity.launch(context, StaticPageConstant.PROTOCOL_URL)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            }

            val clickableSpan2 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.launch(context, StaticPageConstant.PRIVACY_URL)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            }


            // Each end is start plus the bracketed title's length: 8 characters for 《用户服务协议》, 6
            // for 《隐私政策》; a missing title would give a start of -1 and setSpan would throw.
            span.setSpan(
                clickableSpan1,
                service_userStart,
                service_userStart + 8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            span.setSpan(
                clickableSpan2,
                service_userEnd,
                service_userEnd + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return span
        }
    }
}
