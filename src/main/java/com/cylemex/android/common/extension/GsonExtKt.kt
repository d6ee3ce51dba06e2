/*
 * Gson shortcuts: parsing with the type taken from the call, and serializing any object with a new
 * Gson.
 */
package com.cylemex.android.common.extension

import com.google.gson.Gson

inline fun <reified  T> Gson.fromJson(json:String) = fromJson(json, T::class.java)

fun Any.toJson() = Gson().toJson(this)
