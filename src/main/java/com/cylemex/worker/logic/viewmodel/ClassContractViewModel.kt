/*
 * Loads the class contract data for one project from WorkRepository and passes it on through
 * mResult via copyLiveData. No loading indicator is shown for this request.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.ClassContractResp

class ClassContractViewModel : BaseViewModel() {

    val mResult = MediatorLiveData<Resource<ClassContractResp>>()

    fun fetchClassContractList(projectId: String) {
        val liveData = WorkRepository.fetchClassContract(projectId)
        copyLiveData(liveData, mResult)
    }
}
