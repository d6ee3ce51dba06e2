/*
 * The image is drawn through two matrices. baseMatrix fits the drawable centred in the view, and
 * zoomMatrix adds the user's scaling and panning in view coordinates; apply combines them into
 * imageMatrix. fit recomputes the base whenever the size or drawable changes and resets the zoom.
 * Each touch event goes to both detectors, and zoom tracks the total scale so pinches stay within
 * the bounds.
 */
package com.cylemex.worker.camera.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image fitted and centred in the view, which two fingers zoom (1x to 4x) and
 * one finger moves while zoomed; a double tap goes back to the fitted size.
 */
class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private var zoom = 1f

    /**
     * The factor is clamped against the total; e.g. at zoom 3.5 a pinch factor of 1.5 targets
     * 5.25, clamps to 4 and applies 4 / 3.5 ≈ 1.14 about the focus point.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            val factor = target / zoom
            zoom = target
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            // At 1x the pan is dropped too, so the image returns exactly to the fitted place.
            if (zoom <= MIN_ZOOM) zoomMatrix.reset()
            apply()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            // Not consumed at 1x, so the fitted image cannot be dragged.
            if (zoom <= MIN_ZOOM) return false
            zoomMatrix.postTranslate(-dx, -dy)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoom = MIN_ZOOM
            zoomMatrix.reset()
            apply()
            return true
        }
    })

    init {
        // The image matrix takes effect only with the MATRIX scale type.
        scaleType = ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        fit()
    }

    private fun fit() {
        val d = drawable ?: return
        // Waits until the view is measured and the drawable has a size; a later onSizeChanged or
        // setImageDrawable runs fit again.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val src = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        baseMatrix.setRectToRect(src, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        zoom = MIN_ZOOM
        zoomMatrix.reset()
        apply()
    }

    private fun apply() {
        imageMatrix = Matrix(baseMatrix).apply { postConcat(zoomMatrix) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Always true so the view keeps receiving the rest of each gesture.
        return true
    }

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 4f
    }
}
