/*
 * Gives typed access to one private SharedPreferences file, opened lazily on first use; the
 * runtime type of the value or default decides which typed getter or setter is called.
 */
package com.cylemex.worker.utils

import android.content.Context
import android.content.SharedPreferences
import com.cylemex.android.common.app.AppContext

object PrefUtil {

    private val prefs: SharedPreferences by lazy {
        AppContext.getSharedPreferences("abc-worker", Context.MODE_PRIVATE)
    }

    /**
     * get & set sharedPreferences value type string/boolean/int/long
     */
    fun <T> setValue(key: String, value: T) {
        val editor = prefs.edit()
        // The editor is committed with apply(), so the write is asynchronous; any type other than
        // Long, Int, Boolean or String throws before anything is written.
        when (value) {
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported type.")
        }.apply()
    }

    /**
     * The default's type must match what was stored: a key saved with setValue(k, 3) and read with
     * getValue(k, 0L) makes SharedPreferences throw ClassCastException.
     */
    fun <T> getValue(key: String, default: T): T =
            when (default) {
                is Long -> prefs.getLong(key, default)
                is Int -> prefs.getInt(key, default)
                is Boolean -> prefs.getBoolean(key, default)
                is String -> prefs.getString(key, default)
                else -> throw IllegalArgumentException("Unsupported type.")
            } as T
}
