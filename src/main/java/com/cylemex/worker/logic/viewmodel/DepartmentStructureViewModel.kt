/*
 * Fetches the members of one department, chosen by departmentId, from WorkRepository. The LiveData
 * goes to copyLiveData, so mResultLiveData publishes the Resource-wrapped list of ContractMember.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.ContractMember

class DepartmentStructureViewModel : BaseViewModel() {

    val mResultLiveData = MediatorLiveData<Resource<List<ContractMember>>>()

    fun fetchDepartmentMembers(departmentId:String) {
        val liveData = WorkRepository.fetchDepartmentMembers(departmentId)
        copyLiveData(liveData, mResultLiveData)
    }
}
