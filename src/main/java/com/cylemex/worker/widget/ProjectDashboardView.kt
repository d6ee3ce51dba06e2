/*
 * Draws a half-circle progress gauge with a percentage and a caption beneath it. The init block
 * computes the gauge geometry once from the screen width, in pixels, not from the view's measured
 * size. setContent parses a progress string into mProgress or marks the data invalid, then
 * requests a redraw. onDraw passes the canvas to drawContent, which paints a base arc, a progress
 * arc, an inner arc, three tick marks and the text, all from these fields.
 */
package com.cylemex.worker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.cylemex.worker.R
import com.cylemex.worker.utils.FSScreen
import java.util.Locale

class ProjectDashboardView : View {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val circleCenterY: Int

    /**
     * Read during init, so the gauge's size and horizontal centring follow the full screen width,
     * whatever width the view is laid out at.
     */
    private val mScreenWidth: Int by lazy {
        FSScreen.getScreenWidth(context)
    }

    private val circleCenterX: Int
    private val mScreenHeight: Int by lazy {
        FSScreen.getScreenHeight(context)
    }

    private val outCircleRadius: Int
    private val circleOrangeGaryDistance: Int
    private var mProgress: Float = 0f
    /**
     * Starts true, so the view shows "--" until setContent receives a number.
     */
    private var isInvalidData = true
    private val outCircleWidth: Int
    private val outCircleTop: Int
    private val outCircleMargin: Int

    private val mOutsideBasePaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.outside_base_color)
            isAntiAlias = true
            // All three arc paints share this stroke width, and drawContent also uses it to inset
            // the inner arc and raise the text.
            strokeWidth = OUT_CIRCLE_WIDTH.toFloat()
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }
    private val mOutsideProgressPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            isAntiAlias = true
            strokeWidth = OUT_CIRCLE_WIDTH.toFloat()
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }
    private val mInnerCirclePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#1F98FF")
            isAntiAlias = true
            strokeWidth = OUT_CIRCLE_WIDTH.toFloat()
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }
    private val mCalibrationPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#FFFFFF")
            isAntiAlias = true
            // A 20px stroke over a 1-degree sweep makes each calibration mark a short tick across
            // the inner arc.
            strokeWidth = 20f
            style = Paint.Style.STROKE
        }
    }
    private val mPercentageContentPaint: Paint by lazy {
        Paint().apply {
            textSize = dp2px(32)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
            color = Color.WHITE
        }
    }
    private val mPercentageLabelPaint: Paint by lazy {
        Paint().apply {
            textSize = dp2px(12)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            color = Color.WHITE
        }
    }

    /**
     * Example with a 1080px-wide screen: outCircleWidth is 540, outCircleRadius 270 and
     * outCircleMargin 270, so the gauge is centred at x 540 and its top sits 20px down.
     */
    init {
        outCircleTop = 20
        outCircleWidth = (mScreenWidth * 0.5).toInt()
        outCircleRadius = outCircleWidth / 2
        outCircleMargin = (this.mScreenWidth - outCircleWidth) / 2

        circleOrangeGaryDistance = OUT_CIRCLE_WIDTH
        circleCenterX = outCircleMargin + outCircleRadius
        circleCenterY = outCircleTop + outCircleRadius
    }

    /**
     * Converts density-independent units to pixels; at density 3, dp2px(32) gives 96f.
     */
    fun dp2px(dpSize: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpSize.toFloat(),
            this.resources.displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawContent(canvas)
    }

    fun setContent(progress: String) {
        // The literal "--" marks missing data; any other value goes to String.toFloat, which
        // throws for non-numeric text.
        if (progress == "--") {
            isInvalidData = true
        } else {
            isInvalidData = false
            // Rounds to two decimals, with Locale.ROOT so the formatted text always uses '.' and
            // parses back. For example, "0.456" becomes 0.46.
            mProgress = "%.2f".format(Locale.ROOT, progress.toFloat()).toFloat()
        }
        requestLayout()
        invalidate()
    }

    private fun drawContent(canvas: Canvas) {
        val outsideArc = RectF()
        // 绘制最外面的弧 (底色)
        outsideArc[outCircleMargin.toFloat(), outCircleTop.toFloat(), (outCircleMargin + outCircleWidth).toFloat()] = outCircleTop + outCircleWidth.toFloat()
        // Android measures angles clockwise from 3 o'clock, so starting at 180 and sweeping 180
        // traces the upper half from left to right.
        canvas.drawArc(outsideArc, 180f, 180f, false, mOutsideBasePaint)
        // 绘制最外面的弧 (进度)
        canvas.drawArc(outsideArc, 180f, progressAngle, false, mOutsideProgressPaint)
        // 绘制里圈弧（线）
        val innerArc = RectF()
        // Inset by one stroke width on every side, so the inner arc runs inside the outer one.
        innerArc[(outCircleMargin + OUT_CIRCLE_WIDTH).toFloat(), (outCircleTop + OUT_CIRCLE_WIDTH).toFloat(), (outCircleMargin + outCircleWidth - OUT_CIRCLE_WIDTH).toFloat()] = (outCircleTop + outCircleWidth) - OUT_CIRCLE_WIDTH.toFloat()
        canvas.drawArc(innerArc, 181f, 180f, false, mInnerCirclePaint)
        // 绘制内圈的标定
        canvas.drawArc(innerArc, 360f, 1f, false, mCalibrationPaint)
        // Ticks at 180, 270 and 360 mark the left end, the top and the right end of the half
        // circle.
        canvas.drawArc(innerArc, 180f, 1f, false, mCalibrationPaint)
        canvas.drawArc(innerArc, 270f, 1f, false, mCalibrationPaint)
        // 绘制进度百分比和标签
        val progressText = centerText
        val textX = (mScreenWidth / 2).toFloat()
        // Places the number's baseline one stroke width above the circle's centre line; the
        // caption goes 15dp below it.
        val textY = (outCircleTop + outCircleWidth / 2).toFloat() - OUT_CIRCLE_WIDTH
        if (isInvalidData) {
            canvas.drawText("--", textX, textY, mPercentageContentPaint)
        } else {
            canvas.drawText(progressText, textX, textY, mPercentageContentPaint)
        }
        canvas.drawText("产值完成", textX, textY + dp2px(15), mPercentageLabelPaint)
    }

    private val progressAngle: Float
        /**
         * Sweep in degrees from the left end of the half-circle arc, so 0.45 sweeps 81 degrees and
         * 1 the whole 180.
         */
        private get() = mProgress * 180

    private val centerText: String
        /**
         * A progress of 0.5 gives "50.0%". The text is not rounded again, so float products can
         * show extra digits.
         */
        private get() = "${mProgress * 100}%"

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        private const val OUT_CIRCLE_WIDTH = 23
    }
}
