package com.cylemex.android.common.widget.recycler

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a data-binding list: its binding, or none for a plain header or footer view.
 */
class BindingViewHolder private constructor(
    view: View,
    val binding: ViewDataBinding?,
    val viewType: Int
) : RecyclerView.ViewHolder(view) {
    constructor(binding: ViewDataBinding, viewType: Int) : this(binding.root, binding, viewType)

    constructor(view: View, viewType: Int) : this(view, null, viewType)
}
