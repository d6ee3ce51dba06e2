/*
 * Gets a ViewModel of the given class scoped to this fragment, reused on later calls.
 */
package com.cylemex.android.common.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

fun <T : ViewModel> Fragment.getViewModel(c: Class<T>): T {
    return ViewModelProviders.of(this).get(c)
}
