package com.cylemex.worker.utils

import android.os.Build

/** Checks of the running Android version. */
object AndroidVersion {
    /** Android 7.0 (N) or later: files leave the app only as content:// URIs. */
    fun hasNougat() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
