/*
 * Builds a confirmation dialog from a BuildInfo. Its title and two button texts are replaced only
 * where BuildInfo supplies them. The window is sized from the screen width, and a touch outside
 * does not close it. The short newDialog overload wraps a bare listener in a BuildInfo whose texts
 * are all null. The full overload inflates the layout, sizes the window and wires each button to
 * dismiss, notify the listener and report the click to analytics.
 */
package com.cylemex.worker.camera.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.cylemex.android.common.app.BaseApp
import com.cylemex.worker.R
import com.cylemex.worker.utils.FSScreen
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.roundToInt

class InspectionResultDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    /**
     * Options for newDialog. Any text left null keeps the text set in the layout, while the
     * listener must always be given.
     */
    class BuildInfo(
        val title: String? = null,
        val positiveButtonText: String? = null,
        val negativeButtonText: String? = null,
        val listener: OnDialogClickListener
    )

    /**
     * Called only after the dialog has been dismissed: positiveButtonClick for the
     * continue-inspection view, negativeButtonClick for the end-inspection view.
     */
    interface OnDialogClickListener {
        fun positiveButtonClick()
        fun negativeButtonClick()
    }

    companion object {
        @JvmStatic
        fun newDialog(context: Context, onDialogClickListener: OnDialogClickListener): InspectionResultDialog {
            val info = BuildInfo(
                    listener = onDialogClickListener
            )
            return newDialog(context, info)
        }

        @JvmStatic
        fun newDialog(context: Context, builder: BuildInfo): InspectionResultDialog {
            val view = View.inflate(context, R.layout.dialog_add_inspection_result, null)
            val title = builder.title
            if (title != null) {
                view.findViewById<TextView>(com.cylemex.android.common.R.id.tv_title).text = title
            }
            builder.positiveButtonText?.let {
                view.findViewById<TextView>(R.id.tv_continue_inspection).text = it
            }

            builder.negativeButtonText?.let {
                view.findViewById<TextView>(R.id.tv_end_inspection).text = it
            }

            val dialog = InspectionResultDialog(context, R.style.dialog_default_style)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(false)
            // Width is 66% of the screen width, read through the application instance rather than
            // the given context, and height is 55% of that width. For a 1080-pixel screen, 712.8
            // rounds to 713 wide and 392.15 rounds to 392 high.
            val screenWidth = (FSScreen.getScreenWidth(BaseApp.instance) * 0.66).roundToInt()
            val screenHeight = (screenWidth * 0.55).roundToInt()
            val params: WindowManager.LayoutParams? = dialog.window?.attributes
            if (params != null) {
                params.height = screenHeight
                params.width = screenWidth
            }
            // Assigning the attributes back to the window is what applies the new size.
            dialog.window?.attributes = params
            // Each handler dismisses, then calls the listener, then tracks the click, so tracking
            // is skipped if the listener throws.
            view.findViewById<TextView>(R.id.tv_continue_inspection).setOnClickListener {
                dialog.dismiss()
                builder.listener.positiveButtonClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            view.findViewById<TextView>(R.id.tv_end_inspection).setOnClickListener {
                dialog.dismiss()
                builder.listener.negativeButtonClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            return dialog
        }
    }
}
