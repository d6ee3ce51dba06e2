/*
 * Holds only the search keyword, as an ObservableField for data binding from the contract search
 * input.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField

import com.cylemex.android.common.viewmodel.BaseViewModel

class MyContractSearchViewModel : BaseViewModel() {

    val mBindingKeyword = ObservableField<String>()
}
