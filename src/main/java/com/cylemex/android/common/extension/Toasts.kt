@file:JvmName("ToastsKt")

package com.cylemex.android.common.extension

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

@SuppressLint("StaticFieldLeak")
private lateinit var appContext: Context

private var lastToast: Toast? = null

fun initToast(context: Context) {
    appContext = context.applicationContext
}

fun toast(msg: CharSequence?) {
    Toast.makeText(appContext, msg ?: "", Toast.LENGTH_SHORT).show()
}

/**
 * The caller only names who asks; the toast always uses the application context.
 */
@Suppress("UNUSED_PARAMETER")
fun toast(caller: Any?, msg: CharSequence?) = toast(msg)

/**
 * Replaces the toast shown by the previous call instead of queueing behind it.
 */
fun toastWithOverride(msg: CharSequence?) {
    lastToast?.cancel()
    lastToast = Toast.makeText(appContext, msg ?: "", Toast.LENGTH_SHORT).also { it.show() }
}
