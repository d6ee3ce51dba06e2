package com.cylemex.worker.camera

import android.content.res.Resources

/**
 * Screen values the camera screens share: the display size in px (set by the screen that shows
 * the photo) and the display density, which turns dp offsets into px.
 */
object Constant {
    @JvmField
    var displayWidth = 0

    @JvmField
    var displayHeight = 0

    @JvmField
    var scale: Float = Resources.getSystem().displayMetrics.density
}
