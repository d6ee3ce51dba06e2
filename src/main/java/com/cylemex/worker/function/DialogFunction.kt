/*
 * Three overloads build a GenjiDialog by filling its options with a layout, a size and a convert
 * listener that forwards to the caller's lambda. They return the dialog without showing it. They
 * differ in sizing: caller-given width and height, a width of zero meaning full horizontal width,
 * or a fixed 270 by 140.
 */
package com.cylemex.worker.function

import androidx.annotation.LayoutRes
import com.cylemex.android.common.extension.getDp
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.listener.ViewConvertListener
import com.ly.genjidialog.other.ViewHolder

/**
 * A call that passes only layout, width, height and lambda resolves to the next overload, because
 * Kotlin prefers a candidate that needs no default argument. Naming touchCancels selects this one.
 */
fun newDialog(
    @LayoutRes layoutResId: Int, widths: Int, heights: Int, touchCancels: Boolean = true, listener: (
        holder: ViewHolder,
        dialog: GenjiDialog,
    ) -> Unit,
): GenjiDialog {
    val dialog = GenjiDialog()
    with(dialog.getDialogOptions()) {
        setLayoutId(layoutResId)
        setWidth(widths.getDp())
        setHeight(heights.getDp())
        setTouchCancel(touchCancels)
        setOutCancel(false)
        setConvertListener(object : ViewConvertListener {
            override fun convertView(holder: ViewHolder, dialog: GenjiDialog) {
                listener(holder, dialog)
            }
        })
    }
    return dialog
}

fun newDialog(
    @LayoutRes layoutResId: Int, widths: Int, heights: Int, listener: (
        holder: ViewHolder,
        dialog: GenjiDialog,
    ) -> Unit,
): GenjiDialog {
    val dialog = GenjiDialog()
    with(dialog.getDialogOptions()) {
        setLayoutId(layoutResId)

        // Zero width means full horizontal width, so newDialog(id, 0, 300) {...} spans the width
        // with its height taken from getDp of 300. Touch and outside cancel are not set in this
        // overload and keep the library's defaults.
        if (widths == 0) {
            setFullHorizontal(true)
        } else {
            setWidth(widths.getDp())
        }

        setHeight(heights.getDp())
        setConvertListener(object : ViewConvertListener {
            override fun convertView(holder: ViewHolder, dialog: GenjiDialog) {
                listener(holder, dialog)
            }
        })
    }
    return dialog
}

fun newDialog(
    @LayoutRes layoutResId: Int,
    touchCancels: Boolean = true,
    listener: (holder: ViewHolder, dialog: GenjiDialog) -> Unit,
): GenjiDialog {
    val dialog = GenjiDialog()
    with(dialog.getDialogOptions()) {
        setLayoutId(layoutResId)
        setWidth(270.getDp())
        setHeight(140.getDp())
        setTouchCancel(touchCancels)
        setOutCancel(false)
        setConvertListener(object : ViewConvertListener {
            override fun convertView(holder: ViewHolder, dialog: GenjiDialog) {
                listener(holder, dialog)
            }
        })
    }
    return dialog
}
