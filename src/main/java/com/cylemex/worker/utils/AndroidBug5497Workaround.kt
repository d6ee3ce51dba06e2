package com.cylemex.worker.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * In a full-screen window adjustResize does not shrink the content for the soft keyboard; this
 * sets the content's height to the visible part of the window whenever that changes.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    private val child: View = (activity.findViewById<FrameLayout>(android.R.id.content)).getChildAt(0)
    private val params = child.layoutParams
    private var usableHeightPrevious = 0

    init {
        child.viewTreeObserver.addOnGlobalLayoutListener { resizeChild() }
    }

    private fun resizeChild() {
        val r = Rect().also { child.getWindowVisibleDisplayFrame(it) }
        val usableHeight = r.bottom - r.top
        if (usableHeight != usableHeightPrevious) {
            val full = child.rootView.height
            val keyboard = full - usableHeight
            params.height = if (keyboard > full / 4) full - keyboard else full
            child.requestLayout()
            usableHeightPrevious = usableHeight
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
