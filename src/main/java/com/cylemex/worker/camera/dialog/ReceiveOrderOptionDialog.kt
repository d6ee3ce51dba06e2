/*
 * Shows a two-button dialog whose texts come only from its layout. It uses the same width rule as
 * InspectionResultDialog, and a touch outside does not close it. newDialog inflates the layout,
 * sizes the window and sets both button handlers. Each handler dismisses the dialog, calls the
 * listener and then reports the click to analytics.
 */
package com.cylemex.worker.camera.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.Button
import com.cylemex.android.common.app.BaseApp
import com.cylemex.worker.R
import com.cylemex.worker.utils.FSScreen
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.roundToInt

class ReceiveOrderOptionDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(
            context: Context,
            cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    /**
     * positiveButtonClick fires for the save-draft button and negativeButtonClick for the
     * perform-receive button, each after the dialog is dismissed.
     */
    interface OnDialogClickListener {
        fun positiveButtonClick()
        fun negativeButtonClick()
    }

    companion object {
        @JvmStatic
        fun newDialog(context: Context, onDialogClickListener: OnDialogClickListener): ReceiveOrderOptionDialog {
            val view = View.inflate(context, R.layout.dialog_receiving_order_options, null)
            val dialog = ReceiveOrderOptionDialog(context, R.style.dialog_default_style)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(false)
            val screenWidth = (FSScreen.getScreenWidth(BaseApp.instance) * 0.66).roundToInt()
            // Height is 70% of the width, taller than the 55% used by InspectionResultDialog, so a
            // 1080-pixel screen gives 713 by 499.
            val screenHeight = (screenWidth * 0.7).roundToInt()
            val params: WindowManager.LayoutParams? = dialog.window?.attributes
            params?.apply {
                height = screenHeight
                width = screenWidth
            }
            dialog.window?.attributes = params
            view.findViewById<Button>(R.id.btn_save_draft).setOnClickListener {
                dialog.dismiss()
                onDialogClickListener.positiveButtonClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            view.findViewById<Button>(R.id.btn_perform_receive).setOnClickListener {
                dialog.dismiss()
                onDialogClickListener.negativeButtonClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            return dialog
        }
    }
}
