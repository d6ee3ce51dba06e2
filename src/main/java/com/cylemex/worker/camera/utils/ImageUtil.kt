/*
 * Converts dp to pixels with the display density, rounding to nearest.
 */
package com.cylemex.worker.camera.utils

import android.content.Context

object ImageUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
