/*
 * Requests the contract organization structure from WorkRepository with no arguments and hands the
 * returned LiveData to copyLiveData. Observers of mResultLiveData then receive the
 * Resource-wrapped list.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.ContractOrganizationStruct

class ContractTabViewModel:BaseViewModel() {

    val mResultLiveData = MediatorLiveData<Resource<List<ContractOrganizationStruct>>>()

    fun fetchContractStruct(){
        val liveData = WorkRepository.fetchContractStruct()
        copyLiveData(liveData,mResultLiveData)
    }
}
