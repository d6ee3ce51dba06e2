package com.cylemex.worker.camera.utils

import android.hardware.Camera

@Suppress("DEPRECATION")
object CameraUtils {
    /** Zooms the camera one step in (or out), within the zoom range it supports. */
    @JvmStatic
    fun handleZoom(isZoomIn: Boolean, camera: Camera) {
        val params = camera.parameters
        if (!params.isZoomSupported) return
        val zoom = (params.zoom + if (isZoomIn) 1 else -1).coerceIn(0, params.maxZoom)
        if (zoom != params.zoom) {
            params.zoom = zoom
            camera.parameters = params
        }
    }
}
