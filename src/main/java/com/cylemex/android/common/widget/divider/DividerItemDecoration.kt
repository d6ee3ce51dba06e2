/*
 * getItemOffsets reserves dividerSize px after each item, and onDraw paints a filled rectangle of
 * the given colour into that space. Both skip the item at the adapter's last position. The divider
 * runs across the parent between its paddings.
 */
package com.cylemex.android.common.widget.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A solid line of dividerSize px after every item but the last: below items for
 * RecyclerView.VERTICAL (1), right of them for HORIZONTAL (0).
 */
class DividerItemDecoration(
    context: Context?,
    private val orientation: Int,
    private val dividerSize: Int,
    color: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color; style = Paint.Style.FILL }

    /**
     * Without an adapter the target is -1, so only a view that has no adapter position counts as
     * last.
     */
    private fun isLast(view: View, parent: RecyclerView): Boolean =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) return
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = dividerSize else outRect.right = dividerSize
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // The line starts at the child's bottom edge, inside the gap getItemOffsets left;
                // e.g. a child ending at y 120 with dividerSize 2 fills 120 to 122.
                val top = child.bottom.toFloat()
                c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + dividerSize, paint)
            } else {
                // The same rule across: a child whose right edge is at 300 with size 2 fills x 300
                // to 302, from the top to the bottom padding.
                val left = child.right.toFloat()
                c.drawRect(left, parent.paddingTop.toFloat(), left + dividerSize, (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
