// Stand-in for the signature pad's PaintView (android.king.signature, not served here): strokes
// drawn with the finger over an optional picture, with undo and redo.
package android.king.signature.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class PaintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Told after each stroke, undo or redo, so undo and redo buttons can follow. */
    interface StepCallback {
        fun onOperateStatusChanged()
    }

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    private val undone = ArrayList<Stroke>()
    private var current: Stroke? = null
    private var picture: Bitmap? = null
    private var pictureRect = Rect()
    private var stepCallback: StepCallback? = null
    private var fingerEnable = true
    private var paintColor = Color.BLACK
    private var paintWidth = 5f * resources.displayMetrics.density

    fun setStepCallback(callback: StepCallback?) {
        stepCallback = callback
    }

    /** Whether touches draw. */
    fun setFingerEnable(enable: Boolean) {
        fingerEnable = enable
    }

    fun setPaintColor(color: Int) {
        paintColor = color
    }

    /** In dp. */
    fun setPaintWidth(width: Int) {
        paintWidth = width * resources.displayMetrics.density
    }

    /** Draws [bitmap] fitted into [width] x [height], centred, under the strokes. */
    fun pictureInit(width: Int, height: Int, bitmap: Bitmap?) {
        picture = bitmap
        if (bitmap != null && width > 0 && height > 0) {
            val scale = minOf(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
            val w = (bitmap.width * scale).toInt()
            val h = (bitmap.height * scale).toInt()
            pictureRect = Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        }
        invalidate()
    }

    fun canUndo() = strokes.isNotEmpty()

    fun canRedo() = undone.isNotEmpty()

    fun undo() = move(strokes, undone)

    fun redo() = move(undone, strokes)

    private fun move(from: ArrayList<Stroke>, to: ArrayList<Stroke>) {
        if (from.isEmpty()) return
        to.add(from.removeAt(from.size - 1))
        invalidate()
        stepCallback?.onOperateStatusChanged()
    }

    /** Drops the strokes and the picture. */
    fun release() {
        strokes.clear()
        undone.clear()
        picture = null
        invalidate()
        stepCallback?.onOperateStatusChanged()
    }

    /** The bounds of all strokes, or null when nothing is drawn. */
    fun strokeBounds(): RectF? {
        if (strokes.isEmpty()) return null
        val all = RectF()
        val one = RectF()
        strokes.forEach {
            it.path.computeBounds(one, true)
            one.inset(-it.paint.strokeWidth, -it.paint.strokeWidth)
            all.union(one)
        }
        return all
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!fingerEnable) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> current = Stroke(Path().apply { moveTo(event.x, event.y) }, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                color = paintColor
                strokeWidth = paintWidth
            })
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> current?.let {
                it.path.lineTo(event.x + 0.1f, event.y)
                strokes.add(it)
                undone.clear()
                current = null
                stepCallback?.onOperateStatusChanged()
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        picture?.let { canvas.drawBitmap(it, null, pictureRect, null) }
        strokes.forEach { canvas.drawPath(it.path, it.paint) }
        current?.let { canvas.drawPath(it.path, it.paint) }
    }
}
