/*
 * Builds a Preference bound to AppContext with the given default, passing the receiver's JVM class
 * name as the last argument.
 */
package com.cylemex.android.common.extension

import com.cylemex.android.common.app.AppContext

import kotlin.reflect.jvm.jvmName

inline fun <reified R : Any, T : Any> R.pref(default: T) =
    Preference(
        AppContext,
        "",
        default,
        R::class.jvmName
    )
