/*
 * Draws a filled disc inside a ring. draw paints a stroked circle, then a smaller filled circle,
 * reusing one Paint. Each setter stores its value and invalidates the view, so the next draw uses
 * it.
 */
package com.cylemex.worker.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircleView : View {
    var paint = Paint()

    private var strokeColor: Int = 0
    private var fillColor: Int = 0
    private var strokeWidth: Float = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.isAntiAlias = true
        strokeColor = Color.parseColor("#FFFFFF")
        fillColor = Color.parseColor("#FFFD00")
        strokeWidth = 4.0f
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth
        // A stroke is centered on its path, so subtracting half its width keeps the ring inside
        // the width. For width 100 and stroke 4, the radius is 48 and the ring spans 46 to 50.
        val radius = width / 2f - strokeWidth / 2
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        // In that example the fill radius is 48 − 8 = 40, leaving a 6-pixel gap inside the ring.
        canvas.drawCircle(width / 2f, height / 2f, radius - strokeWidth * 2, paint)

    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        invalidate()
    }

    fun setStrokeColor(strokeColor: Int) {
        this.strokeColor = strokeColor
        invalidate()
    }

    fun setFillColor(fillColor: Int) {
        this.fillColor = fillColor
        invalidate()
    }

}
