/*
 * Holds only the search box text as a data-binding field, with no requests or other state.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import com.cylemex.android.common.viewmodel.BaseViewModel

class WorkerStorageSearchViewModel : BaseViewModel() {
    val mEtSearchField = ObservableField<String>()
}
