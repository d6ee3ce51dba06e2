package com.cylemex.worker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cylemex.android.common.extension.dp2px

/**
 * A ring whose arc, from the top clockwise, shows a percentage (0 to 100).
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var progress = 0.0
    private val ringWidth = dp2px(6f).toFloat()
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = ringWidth; color = Color.parseColor("#E8EEF9")
    }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = ringWidth; strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#1F6FE5")
    }
    private val oval = RectF()

    fun setProgress(progress: Double) {
        this.progress = progress.coerceIn(0.0, 100.0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val half = ringWidth / 2
        val size = minOf(width, height).toFloat()
        oval.set(half, half, size - half, size - half)
        canvas.drawArc(oval, 0f, 360f, false, track)
        canvas.drawArc(oval, -90f, (progress * 3.6).toFloat(), false, arc)
    }
}
