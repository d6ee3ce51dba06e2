/*
 * Lazy delegates that read a fragment argument on first access and fall back to the default.
 */
package com.cylemex.android.common.extension

import android.os.Parcelable

import androidx.fragment.app.Fragment

/**
 * Bundle.getInt returns 0 for a missing key, so the default applies only when arguments itself is
 * null.
 */
fun Fragment.argumentsInt(key: String, default: Int) = lazy {
    arguments?.getInt(key) ?: default
}

fun Fragment.argumentsString(key: String, default: String? = null) = lazy {
    arguments?.getString(key, default) ?: default
}

fun <T : Parcelable?> Fragment.argumentsParcel(key: String, default: T? = null) = lazy {
    arguments?.getParcelable(key) ?: default
}
