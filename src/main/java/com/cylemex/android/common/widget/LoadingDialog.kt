package com.cylemex.android.common.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.cylemex.android.common.R

/**
 * A spinner with a message; back or an outside touch does not close it.
 */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(R.layout.common_loading_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(msg: String) {
        findViewById<TextView>(R.id.tvLoadingMessage)?.text = msg
    }
}
