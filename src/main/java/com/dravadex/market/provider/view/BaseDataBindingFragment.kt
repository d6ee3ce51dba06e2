package com.dravadex.market.provider.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindingFragment<T : ViewDataBinding> : BaseFragment() {

    protected lateinit var binding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Does not call super, so BaseFragment's rootView and loading are set here from the
        // binding's root. The !! throws if the layout has no data-binding root.
        binding = DataBindingUtil.bind(inflater.inflate(getContentLayoutId(), container, false))!!
        rootView = binding.root
        loading = rootView?.findViewById(com.cylemex.android.common.R.id.progressLoading)
        return binding.root
    }
}
