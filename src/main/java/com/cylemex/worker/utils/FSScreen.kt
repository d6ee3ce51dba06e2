/*
 * Reads the screen width and height in pixels from the display metrics of the given context's
 * resources.
 */
package com.cylemex.worker.utils

import android.content.Context

/** The screen size in px. */
object FSScreen {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
