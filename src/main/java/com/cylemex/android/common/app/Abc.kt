package com.cylemex.android.common.app

import android.os.Handler
import android.os.Looper

/**
 * App-wide configuration, filled by the app at start and read by the base screens.
 */
object Abc {
    val handler = Handler(Looper.getMainLooper())

    private val configurations = HashMap<ConfigKeys, Any>()

    fun configure(key: ConfigKeys, value: Any): Abc {
        configurations[key] = value
        return this
    }

    fun getConfiguration(key: ConfigKeys): Any? = configurations[key]
}

enum class ConfigKeys {
    SCREEN_ORIENTATION,
    FULLSCREEN
}
