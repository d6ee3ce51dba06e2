/*
 * Draws a filled circle in the colour from setBgColor, centred in the view. changeSelectedStatus
 * switches it between 70% of full size and full size. When selected, a white ring is drawn just
 * inside the edge of the fill. Each setter invalidates, so onDraw picks up the new state.
 */
package com.cylemex.worker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cylemex.android.common.extension.dp2px

/**
 * A colour dot to pick: drawn at 70% size, full size with a white ring when selected.
 */
class ScaleCheckbox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var selectedStatus = false
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = dp2px(2f).toFloat(); color = Color.WHITE
    }

    /** color: a colour resource. */
    fun setBgColor(color: Int) {
        fill.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    fun changeSelectedStatus(selected: Boolean) {
        selectedStatus = selected
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The radius comes from the shorter side so the dot fits a view that is not square: a
        // 100×60 view gives 30, or 21 when unselected.
        val full = minOf(width, height) / 2f
        val radius = if (selectedStatus) full else full * 0.7f
        canvas.drawCircle(cx, cy, radius, fill)
        // The ring's radius is pulled in by one stroke width, and the stroke is centred on that
        // radius, so the ring's outer edge stays half a stroke inside the fill.
        if (selectedStatus) canvas.drawCircle(cx, cy, radius - ring.strokeWidth, ring)
    }
}
