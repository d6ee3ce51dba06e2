/*
 * Exposes a "StatusBar" module whose setColor sets the current activity's status bar color on the
 * UI thread and does nothing when no activity is attached.
 */
package com.cylemex.worker.react.module

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class StatusBarModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "StatusBar"
    }

    @ReactMethod
    fun setColor(color: Int) {
        val activity = currentActivity
        activity?.runOnUiThread { activity.window.statusBarColor = color }
    }
}
