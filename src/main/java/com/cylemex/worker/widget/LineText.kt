/*
 * Draws a text label joined by straight lines to a round dot, in one of three layouts chosen by
 * lineMode. The three-argument constructor reads XML attributes into private fields once.
 * onMeasure and onDraw then each recompute the text bounds into the shared rect with the shared
 * paint. That single Paint is reused for every shape, so each branch resets its stroke width,
 * style and colour before drawing. setText and setLineMode change state and call invalidate, which
 * redraws without requesting a new measure.
 */
package com.cylemex.worker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.cylemex.worker.R

class LineText : View {
    /**
     * onDraw and onMeasure match lineMode against these three values. Any other value makes onDraw
     * draw nothing and leaves onMeasure with the size already set by super.onMeasure.
     */
    companion object {
        /**断线*/
        const val BROKEN_LINE_MODE = 1

        /**直线(左侧)*/
        const val LEFT_LINE_MODE = 2

        /**直线(右侧)*/
        const val RIGHT_LINE_MODE = 3
    }

    val TAG = "LineText"

    /**
     * Shared by onMeasure and every draw step, so style, stroke width, colour and cap carry over
     * from one call to the next unless reset.
     */
    val paint by lazy {
        return@lazy Paint(Paint.ANTI_ALIAS_FLAG)
    }
    /**
     * Output buffer for getTextBounds, overwritten on each call; its width and height give the
     * text's pixel extent.
     */
    val rect = Rect()
    /**
     * Used as the stroke width for drawPoint with a round cap, so it is the dot's diameter; the
     * dot is centred on pointStartX and pointStartY.
     */
    private var pointWidth = 20f
    private val pointStartX = 10f
    private val pointStartY = 10f
    private var text: String = ""
    private var textSize: Float = 20f
    private var textColor: String = "#27B17F"
    private var marginLeft: Float = 20f
    private var marginRight: Float = 20f
    private var marginBottom: Float = 20f
    private var lineStrokeWidth: Float = 1f
    private var lineColor: String = "#000000"
    /**
     * Used as a horizontal pixel offset in drawLine and in the measured width, not passed to any
     * rotation.
     */
    private var degree: Float = 30f
    private var verticalLineLength: Float = 50f
    private var lineMode: Int = BROKEN_LINE_MODE

    /**
     * Reads no attributes, so every field keeps its default.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With a null context this is null, run is skipped and all defaults stay.
        val t = context?.obtainStyledAttributes(attrs, R.styleable.LineText, 0, 0)
        t?.run {
            // Each hasValue guard keeps the field's default when the attribute is absent from XML.
            if (hasValue(R.styleable.LineText_pointWidth)) {
                pointWidth = getDimensionPixelSize(R.styleable.LineText_pointWidth, 5).toFloat()
            }
            if (hasValue(R.styleable.LineText_text)) {
                text = getString(R.styleable.LineText_text) ?: "未知"
            }
            if (hasValue(R.styleable.LineText_textSize)) {
                // Read with getFloat, so the attribute is a plain number that becomes
                // paint.textSize directly in pixels, not a scaled dimension.
                textSize = getFloat(R.styleable.LineText_textSize, 20f)
            }
            if (hasValue(R.styleable.LineText_textColor)) {
                // Kept as a string and parsed with Color.parseColor at every draw, so an
                // unparsable value throws IllegalArgumentException then, not here.
                textColor = getString(R.styleable.LineText_textColor) ?: "#27B17F"
            }
            if (hasValue(R.styleable.LineText_marginLeft)) {
                marginLeft = getDimensionPixelSize(R.styleable.LineText_marginLeft, 5).toFloat()
            }
            if (hasValue(R.styleable.LineText_marginRight)) {
                marginRight = getDimensionPixelSize(R.styleable.LineText_marginRight, 5).toFloat()
            }
            if (hasValue(R.styleable.LineText_marginBottom)) {
                marginBottom = getDimensionPixelSize(R.styleable.LineText_marginBottom, 5).toFloat()
            }
            if (hasValue(R.styleable.LineText_lineStrokeWidth)) {
                lineStrokeWidth = getDimensionPixelSize(R.styleable.LineText_lineStrokeWidth, 0).toFloat()
            }
            if (hasValue(R.styleable.LineText_lineColor)) {
                lineColor = getString(R.styleable.LineText_lineColor) ?: "#000000"
            }
            if (hasValue(R.styleable.LineText_degree)) {
                degree = getFloat(R.styleable.LineText_degree, 30f)
            }
            if (hasValue(R.styleable.LineText_verticalLineLength)) {
                verticalLineLength = getDimensionPixelSize(R.styleable.LineText_verticalLineLength, 50).toFloat()
            }
            if (hasValue(R.styleable.LineText_lineMode)) {
                lineMode = getInt(R.styleable.LineText_lineMode, BROKEN_LINE_MODE)
            }
            // Must come after every read above, because a recycled TypedArray can no longer be
            // used.
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (lineMode) {
            BROKEN_LINE_MODE -> {
                //线(断线)
                paint.strokeWidth = 1f
                paint.style = Paint.Style.FILL
                paint.textSize = textSize
                paint.color = Color.parseColor(textColor)
                // Bounds must be taken after textSize is set. For example, bounds of width 60 and
                // height 14 put the baseline at y=14, so the glyph tops sit near the view's top
                // edge.
                paint.getTextBounds(text, 0, text.length, rect)
                val width = rect.width()
                val height = rect.height()
                Log.d(TAG, "onDraw: getTextBounds-width=$width,height=$height")
                canvas.drawText(
                        text, pointWidth + marginLeft,
                        height.toFloat(), paint
                )
                paint.color = Color.parseColor(lineColor)
                paint.strokeWidth = lineStrokeWidth
                // The underline runs at y = height + marginBottom, starting at the dot's right
                // edge. With pointWidth 20, marginBottom 20 and height 14, it is drawn at y=34
                // from x=20 to degree + marginLeft + width, so 30+20+60=110.
                canvas.drawLine(
                        pointStartX + pointWidth / 2, height + marginBottom,
                        degree + marginLeft + width, height + marginBottom, paint
                )
                // Drawn last so the round dot covers the left end of the line.
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = pointWidth
                paint.strokeCap = Paint.Cap.ROUND
                canvas.drawPoint(pointStartX, height + marginBottom, paint)
            }
            LEFT_LINE_MODE -> {
                //左侧线
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = pointWidth
                paint.strokeCap = Paint.Cap.ROUND
                canvas.drawPoint(pointStartX, pointStartY, paint)
                paint.strokeWidth = lineStrokeWidth
                paint.color = Color.parseColor(lineColor)
                // Diagonal from the dot's centre down to (degree, verticalLineLength); with the
                // defaults that is (10,10) to (30,50).
                canvas.drawLine(
                        pointStartX, pointStartY, degree, verticalLineLength,
                        paint
                )
                paint.strokeWidth = 1f
                paint.style = Paint.Style.FILL
                paint.textSize = textSize
                paint.color = Color.parseColor(textColor)
                // The baseline sits marginBottom above the horizontal line. With the defaults, the
                // text starts at x=50 with its baseline at y=30.
                canvas.drawText(
                        text, degree + marginLeft,
                        verticalLineLength - marginBottom, paint
                )
                paint.getTextBounds(text, 0, text.length, rect)
                val width = rect.width()
                val height = rect.height()
                Log.d(TAG, "onDraw: getTextBounds-width=$width,height=$height")
                paint.color = Color.parseColor(lineColor)
                paint.strokeWidth = lineStrokeWidth
                // The horizontal line starts where the diagonal ended and extends marginLeft plus
                // the text width, e.g. from 30 to 110 at y=50.
                canvas.drawLine(
                        degree, verticalLineLength, marginLeft + degree + width,
                        verticalLineLength, paint
                )
            }
            RIGHT_LINE_MODE -> {
                //右侧线
                paint.strokeWidth = 1f
                paint.style = Paint.Style.FILL
                paint.textSize = textSize
                paint.color = Color.parseColor(textColor)
                // The text comes first at the left, and the line then rises toward the dot on the
                // right.
                canvas.drawText(
                        text, pointStartX,
                        verticalLineLength - marginBottom, paint
                )
                paint.getTextBounds(text, 0, text.length, rect)
                val width = rect.width()
                val height = rect.height()
                Log.d(TAG, "onDraw: getTextBounds-width=$width,height=$height")
                paint.color = Color.parseColor(lineColor)
                paint.strokeWidth = lineStrokeWidth
                // A width of 60 with marginRight 20 draws this line from x=10 to x=90 at
                // y=verticalLineLength.
                canvas.drawLine(
                        pointStartX, verticalLineLength, pointStartX + marginRight + width,
                        verticalLineLength, paint
                )
                paint.strokeWidth = lineStrokeWidth
                paint.color = Color.parseColor(lineColor)
                // Rises from the end of the horizontal line by degree pixels to the right, back up
                // to pointStartY, e.g. to (120,10).
                canvas.drawLine(
                        pointStartX + marginRight + width, verticalLineLength,
                        pointStartX + width + marginRight + degree, pointStartY, paint
                )
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = pointWidth
                paint.strokeCap = Paint.Cap.ROUND
                // The dot sits on the diagonal's far end, so it follows the text width.
                canvas.drawPoint(pointStartX + width + marginRight + degree, pointStartY, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets a default size. It is only replaced below when at least one spec is
        // AT_MOST, so EXACTLY and UNSPECIFIED dimensions keep the super value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        when (lineMode) {
            BROKEN_LINE_MODE -> {
                paint.strokeWidth = 1f
                paint.style = Paint.Style.FILL
                paint.textSize = textSize
                // The paint is set as in onDraw so the bounds here match the text that will be
                // drawn.
                paint.getTextBounds(text, 0, text.length, rect)
                Log.d(TAG, "onMeasure: width=${rect.width()},height=${rect.height()}")
                val width =
                        (pointStartX + degree + marginLeft + rect.width())
                // With the defaults and text bounds of 60 by 14, width is 10+30+20+60=120 and
                // height is 10+20+14=44.
                val height = pointStartY + marginBottom + rect.height()
                // When only one spec is AT_MOST, the other dimension takes its spec size
                // unchanged.
                if (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST) {
                    setMeasuredDimension(width.toInt(), height.toInt())
                } else if (wMode == MeasureSpec.AT_MOST) {
                    setMeasuredDimension(width.toInt(), hSize)
                } else if (hMode == MeasureSpec.AT_MOST) {
                    setMeasuredDimension(wSize, height.toInt())
                }
            }
            LEFT_LINE_MODE -> {
                paint.strokeWidth = 1f
                paint.style = Paint.Style.FILL
                paint.textSize = textSize
                paint.getTextBounds(text, 0, text.length, rect)
                Log.d(TAG, "onMeasure: width=${rect.width()},height=${rect.height()}")
                val width =
                        (pointStartX + degree + marginLeft + rect.width())
                // Height covers the dot's start plus the vertical span, e.g. 10+50=60, regardless
                // of text height.
                val height = pointStartY + verticalLineLength
                if (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST) {
                    setMeasuredDimension(width.toInt(), height.toInt())
                } else if (wMode == MeasureSpec.AT_MOST) {
                    setMeasuredDimension(width.toInt(), hSize)
                } else if (hMode == MeasureSpec.AT_MOST) {
                    setMeasuredDimension(wSize, height.toInt())
                }
            }
            RIGHT_LINE_MODE -> {
                paint.strokeWidth = 1f
                paint.style = Paint.Style.FILL
                paint.textSize = textSize
                paint.getTextBounds(text, 0, text.length, rect)
                Log.d(TAG, "onMeasure: width=${rect.width()},height=${rect.height()}")
                val width =
                        (pointStartX + degree + marginLeft + rect.width() + pointWidth)
                val height = pointStartY + verticalLineLength
                if (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST) {
                    setMeasuredDimension(width.toInt(), height.toInt())
                } else if (wMode == MeasureSpec.AT_MOST) {
                    setMeasuredDimension(width.toInt(), hSize)
                } else if (hMode == MeasureSpec.AT_MOST) {
                    setMeasuredDimension(wSize, height.toInt())
                }
            }
        }
    }

    /**
     * Calls only invalidate, so a size measured for the previous text is kept until something else
     * triggers layout.
     */
    fun setText(text: String) {
        this.text = text
        invalidate()
    }


    /**
     * Any Int is accepted; a value outside the three constants leaves onDraw with no matching
     * branch.
     */
    fun setLineMode(lineMode: Int) {
        this.lineMode = lineMode
        invalidate()
    }
}
