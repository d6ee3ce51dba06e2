// Stand-in for CustomPopWindow (com.example.zhouwei.library, not served here): a PopupWindow
// around the given view, sized to it, closed by a touch outside.
package com.example.zhouwei.library

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class CustomPopWindow private constructor(val popupWindow: PopupWindow) {

    class PopupWindowBuilder(private val context: Context) {
        private var view: View? = null

        fun setView(view: View) = apply { this.view = view }

        /** Measures the view first, so its measured size can place the window. */
        fun create(): CustomPopWindow {
            val content = view ?: View(context)
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            return CustomPopWindow(PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
            })
        }
    }
}
