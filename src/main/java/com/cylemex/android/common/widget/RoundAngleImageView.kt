/*
 * Clips the image to a rounded rectangle that matches the view's current size.
 */
package com.cylemex.android.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cylemex.android.common.extension.dp2px

/**
 * An image view whose corners are clipped round (4dp).
 */
class RoundAngleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Converted once when the view is built.
     */
    private val radius = dp2px(4f).toFloat()
    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        // The rect and path are rebuilt on each draw so the clip follows size changes; save and
        // restore keep the clip from affecting anything drawn after the image.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
