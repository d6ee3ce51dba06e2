/*
 * Builds a centered 270 by 140 hint dialog that shows the given text and opens it with the alpha
 * enter and exit animation style. The cancel button and divider are hidden, so only the confirm
 * button remains, and tapping it dismisses the dialog.
 */
package com.cylemex.worker.widget

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cylemex.android.common.extension.getDp
import com.cylemex.worker.R
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.listener.ViewConvertListener
import com.ly.genjidialog.other.DialogGravity
import com.ly.genjidialog.other.ViewHolder

fun showDefautleHineDialog(activity: FragmentActivity, content: String): GenjiDialog {
    val dialog = GenjiDialog()
    with(dialog.getDialogOptions()) {
        setLayoutId(R.layout.dialog_hine)
        setWidth(270.getDp())
        setHeight(140.getDp())
        setTouchCancel(true)
        setOutCancel(false)
        setConvertListener(object : ViewConvertListener {
            override fun convertView(holder: ViewHolder, dialog: GenjiDialog) {
                holder.getView<TextView>(R.id.id_hine)?.run {
                    text = content
                }
                holder.getView<TextView>(R.id.tv_cancel)?.run {
                    visibility = View.GONE
                }
                holder.getView<View>(R.id.view_line)?.run {
                    visibility = View.GONE
                }

                // The dialog parameter of convertView shadows the outer dialog, and it is the one
                // dismissed here.
                holder.setOnClickListener(R.id.tv_sure) {
                    dialog.dismiss()
                }
            }
        })
    }
    // The caller receives the GenjiDialog returned by showOnWindow, which is given the activity's
    // support fragment manager.
    return dialog.showOnWindow(
        activity.supportFragmentManager,
        DialogGravity.CENTER_CENTER,
        R.style.AlphaEnterExitAnimation,
    )
}
