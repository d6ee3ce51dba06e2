/*
 * Replaces BaseActivity's layout step with DataBindingUtil, so subclasses get the generated
 * binding, usable once onCreate has run initWindows.
 */
package com.cylemex.android.common.view

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindingActivity<T : ViewDataBinding> : BaseActivity() {

    protected lateinit var binding: T


    override fun initWindows() {
        binding = DataBindingUtil.setContentView(this, getContentLayoutId())
    }
}
