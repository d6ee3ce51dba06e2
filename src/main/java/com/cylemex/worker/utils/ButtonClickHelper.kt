package com.cylemex.worker.utils

import android.os.SystemClock

object ButtonClickHelper {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    /** True for a click within 500 ms of the previous one, which callers then ignore. */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClick < INTERVAL
        lastClick = now
        return fast
    }
}
