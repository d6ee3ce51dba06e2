/*
 * A ReadWriteProperty delegate that reads and writes one SharedPreferences value. The type of
 * default picks the getter, and the runtime type of the written value picks the putter.
 */
package com.cylemex.android.common.extension

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the SharedPreferences file prefName; an empty name stores it under the
 * property's own name.
 */
class Preference<T>(
    private val context: Context,
    private val name: String,
    private val default: T,
    private val prefName: String
) : ReadWriteProperty<Any?, T> {

    /**
     * Lazy, so the file is opened only on the first read or write.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    private fun key(property: KProperty<*>) = name.ifEmpty { property.name }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        val key = key(property)
        // A null default matches no branch and throws, so default must be a non-null String,
        // Boolean, Int, Long or Float.
        when (default) {
            is String -> getString(key, default)
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("unsupported preference type")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val key = key(property)
        // Editor.apply() updates the in-memory value at once and writes to disk in the background.
        prefs.edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("unsupported preference type")
            }
        }.apply()
    }
}
