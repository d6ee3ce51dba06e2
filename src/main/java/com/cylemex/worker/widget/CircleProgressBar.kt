/*
 * Draws a progress ring. setProgress clamps the value and asks for a redraw. onDraw then strokes a
 * full grey circle and, over it, a blue arc that starts at twelve o'clock and sweeps 3.6 degrees
 * per percent.
 */
package com.cylemex.worker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring whose arc, drawn clockwise from the top, shows a percentage (0 to 100) on a grey track.
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val stroke = 6 * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#E5E5E5")
    }
    private val arc = Paint(track).apply { color = Color.parseColor("#1F6FE5") }
    private val bounds = RectF()

    private var progress = 0.0

    /** Values outside 0 to 100 are clamped. */
    fun setProgress(progress: Double) {
        this.progress = progress.coerceIn(0.0, 100.0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Strokes are centred on their path, so the oval is inset by half the stroke; without the
        // inset the ring's outer half would be cut off at the view's edges.
        val half = stroke / 2
        bounds.set(half, half, width - half, height - half)
        canvas.drawOval(bounds, track)
        // For example, 25 sweeps 90 degrees from the top to the right, and 100 sweeps 360 to close
        // the ring.
        canvas.drawArc(bounds, -90f, (progress * 3.6).toFloat(), false, arc)
    }
}
