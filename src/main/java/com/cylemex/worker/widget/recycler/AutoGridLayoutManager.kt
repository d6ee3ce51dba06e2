package com.cylemex.worker.widget.recycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid that takes the height of all its rows and leaves scrolling to the list it sits in.
 */
class AutoGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
}
