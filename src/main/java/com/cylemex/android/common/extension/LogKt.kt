/*
 * Logcat wrappers that log a null message as the text "null".
 */
package com.cylemex.android.common.extension

import android.util.Log

fun logD(tag: String, msg: String?) {
    Log.d(tag, msg ?: "null")
}

fun logI(tag: String, msg: String?) {
    Log.i(tag, msg ?: "null")
}

fun logW(tag: String, msg: String?) {
    Log.w(tag, msg ?: "null")
}

fun logE(tag: String, msg: String?, e: Throwable? = null) {
    Log.e(tag, msg ?: "null", e)
}

/** The receiver is the tag. */
@JvmName("logDWithTag")
fun String.logD(msg: String?) = logD(this, msg)

/**
 * The JVM name keeps this from clashing with logI(String, String), which compiles to the same
 * static signature.
 */
@JvmName("logIWithTag")
fun String.logI(msg: String?) = logI(this, msg)
