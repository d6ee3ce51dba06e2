/*
 * Builds a full-screen PopupWindow around a given content view. The popup is shown below the
 * anchor as soon as it is built, and the caller gets it back to dismiss it later.
 */
package com.cylemex.worker.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.cylemex.worker.R

object PopwindowUtils {
    fun popwindow(anchor: View, contentView: View):PopupWindow{
        // The window is sized MATCH_PARENT on both axes and made focusable. It uses the
        // popup_style animation and a transparent background, so only the content view is drawn.
        var popwindow=PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true).apply {
            animationStyle = R.style.popup_style
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
            showAsDropDown(anchor)
            update()
        }

        return popwindow
    }
}
