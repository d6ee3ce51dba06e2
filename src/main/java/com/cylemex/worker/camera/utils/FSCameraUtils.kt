package com.cylemex.worker.camera.utils

import android.hardware.Camera
import kotlin.math.abs

@Suppress("DEPRECATION")
object FSCameraUtils {
    /**
     * The size whose aspect (long side / short side) is within tolerance of w x h and whose short
     * side is nearest h's short side; without one in tolerance, the size nearest in aspect.
     */
    @JvmStatic
    fun getOptimalPreviewSize(sizes: List<Camera.Size>?, w: Int, h: Int, tolerance: Double): Camera.Size? {
        if (sizes.isNullOrEmpty()) return null
        fun ratio(a: Int, b: Int) = maxOf(a, b).toDouble() / minOf(a, b)
        val target = ratio(w, h)
        val targetShort = minOf(w, h)
        return sizes.filter { abs(ratio(it.width, it.height) - target) <= tolerance }
            .minByOrNull { abs(minOf(it.width, it.height) - targetShort) }
            ?: sizes.minByOrNull { abs(ratio(it.width, it.height) - target) }
    }
}
