// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): one column of a
// picker. Its items stand stacked with the chosen one between the dividers; dragged or flung, the
// column settles on the nearest item and reports it.
package com.bigkoo.pickerview.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import com.bigkoo.pickerview.configure.PickerOptions
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * In this stub the items are drawn flat in a straight column and the position is held between the
 * first and last item, so the wheel never loops; the library's wheel can be set cyclic and draws
 * its items curved, as on a drum.
 */
@SuppressLint("ViewConstructor")
internal class WheelView(context: Context, private val o: PickerOptions, private val label: String = "") : View(context) {
    /**
     * Items are plain strings here, while the library's wheel takes its items through setAdapter
     * with a WheelAdapter.
     */
    var items: List<String> = emptyList()
        set(value) {
            field = value
            select(index)
        }

    /** The chosen item. */
    var index = 0
        private set

    var onChange: ((Int) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = o.contentTextSize * resources.displayMetrics.scaledDensity
    }
    private val itemHeight = paint.textSize * o.lineSpacingMultiplier
    /** Scroll position in items: the item at [pos] stands in the middle. */
    private var pos = 0f
    private val scroller = Scroller(context)
    private var flinging = false
    var xOffset = 0

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            scroller.forceFinished(true)
            flinging = false
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            pos = (pos + dy / itemHeight).coerceIn(0f, last().toFloat())
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
            flinging = true
            scroller.fling(0, (pos * itemHeight).toInt(), 0, -vy.toInt(), 0, 0, 0, (last() * itemHeight).toInt())
            postInvalidateOnAnimation()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            pos = (pos + (e.y - height / 2f) / itemHeight).coerceIn(0f, last().toFloat())
            return true
        }
    })

    private fun last() = maxOf(items.size - 1, 0)

    /** Moves to [i] (kept within the items) without reporting it. */
    fun select(i: Int) {
        scroller.forceFinished(true)
        index = i.coerceIn(0, last())
        pos = index.toFloat()
        invalidate()
    }

    private fun settle() {
        val target = pos.roundToInt().coerceIn(0, last())
        scroller.startScroll(0, (pos * itemHeight).toInt(), 0, (target * itemHeight - pos * itemHeight).toInt(), 150)
        postInvalidateOnAnimation()
        if (target != index) {
            index = target
            onChange?.invoke(index)
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            pos = scroller.currY / itemHeight
            postInvalidateOnAnimation()
        } else if (flinging) {
            flinging = false
            settle()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestures.onTouchEvent(event)
        if (!flinging && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) settle()
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (itemHeight * o.itemVisibleCount).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        val x = width / 2f + xOffset
        paint.color = o.dividerColor
        canvas.drawLine(0f, cy - itemHeight / 2, width.toFloat(), cy - itemHeight / 2, paint)
        canvas.drawLine(0f, cy + itemHeight / 2, width.toFloat(), cy + itemHeight / 2, paint)
        val baseline = (paint.descent() + paint.ascent()) / 2
        items.forEachIndexed { i, text ->
            val y = cy + (i - pos) * itemHeight
            if (y < -itemHeight || y > height + itemHeight) return@forEachIndexed
            val center = abs(i - pos) < 0.5f
            paint.color = if (center) o.textColorCenter else o.textColorOut
            canvas.drawText(if (o.isCenterLabel) text else text + label, x, y - baseline, paint)
            if (center && o.isCenterLabel && label.isNotEmpty()) {
                canvas.drawText(label, x + paint.measureText(text) / 2 + paint.measureText(label), cy - baseline, paint)
            }
        }
    }
}
