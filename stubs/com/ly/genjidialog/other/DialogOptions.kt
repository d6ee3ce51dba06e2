// Stand-in for GenjiDialog's DialogOptions (com.ly.genjidialog, not served here): how a
// GenjiDialog looks and closes.
package com.ly.genjidialog.other

import android.view.Gravity
import com.ly.genjidialog.listener.ViewConvertListener

class DialogOptions {
    internal var layoutId = 0
    /** In px; 0: as the layout wraps. */
    internal var width = 0
    internal var height = 0
    internal var fullHorizontal = false
    /** Back closes the dialog. */
    internal var touchCancel = true
    /** A touch outside closes the dialog. */
    internal var outCancel = true
    internal var convertListener: ViewConvertListener? = null
    internal var gravity = Gravity.CENTER
    internal var animStyle = 0

    fun setLayoutId(id: Int) { layoutId = id }
    fun setWidth(px: Int) { width = px }
    fun setHeight(px: Int) { height = px }
    fun setFullHorizontal(full: Boolean) { fullHorizontal = full }
    fun setTouchCancel(cancel: Boolean) { touchCancel = cancel }
    fun setOutCancel(cancel: Boolean) { outCancel = cancel }
    fun setConvertListener(listener: ViewConvertListener?) { convertListener = listener }
}
