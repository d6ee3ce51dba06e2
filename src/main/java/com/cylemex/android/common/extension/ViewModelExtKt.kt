package com.cylemex.android.common.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The view model of class c kept by owner (an activity or a fragment). */
fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, c: Class<T>): T = ViewModelProvider(owner).get(c)

inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(): T = getViewModel(T::class.java)

inline fun <reified T : ViewModel> Fragment.getViewModel(): T = getViewModel(T::class.java)
