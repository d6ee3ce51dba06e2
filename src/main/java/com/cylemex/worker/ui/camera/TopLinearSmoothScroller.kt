/*
 * A smooth scroller that finishes a vertical scroll with the target view aligned to the list's
 * top.
 */
package com.cylemex.worker.ui.camera

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class TopLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START // 将目标View对齐到RecyclerView的顶部

    }

}
