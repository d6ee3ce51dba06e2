/*
 * Inflates a layout resource ID with the parent's context, so the parent's layout params apply
 * without attaching to it by default.
 */
package com.cylemex.android.common.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun Int.inflate(parent: ViewGroup, attachToRoot: Boolean = false): View =
    LayoutInflater.from(parent.context).inflate(this, parent, attachToRoot)
