/*
 * App-wide helpers: the SharedPreferences file named after the package, and setting one click
 * listener on many views while skipping nulls.
 */
package com.cylemex.android.common.extension

import android.content.Context
import android.content.SharedPreferences
import android.view.View

import com.cylemex.android.common.app.BaseApp
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Opened when this file's class loads, so BaseApp.instance must already be set by then.
 */
val sharedPreferences: SharedPreferences = BaseApp.instance.getSharedPreferences(
    "${BaseApp.instance.packageName}_preferences",
    Context.MODE_PRIVATE
)

fun setOnClickListener(vararg v: View?, block: (View) -> Unit) {
    val listener = View.OnClickListener {
        block.invoke(it)
        // The click is reported to the analytics tracker after the caller's block has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    // The named argument selects the listener overload instead of recursing into this one.
    setOnClickListener(*v, listener = listener)
}

fun setOnClickListener(vararg v: View?, listener: View.OnClickListener) {
    v.forEach {
        it?.setOnClickListener(listener)
    }
}
