/*
 * Loads the workbench sections for starting an approval. It asks WorkRepository for the entries
 * and routes the result into mResult through the base class's copyLiveData.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.WorkbenchSection

class ApprovalCreateViewModel : BaseViewModel() {
    val mResult = MediatorLiveData<Resource<List<WorkbenchSection>>>()
    fun fetchApprovalEntries() {
        val data = WorkRepository.fetchApprovalEntries()
        copyLiveData(data, mResult)
    }
}
