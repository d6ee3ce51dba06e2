/*
 * Gets the projects of one company, identified by companyId, from WorkRepository and passes the
 * list into mResult through copyLiveData. Observers receive a Resource that wraps a list of
 * SimpleProjectInfo.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo

class CompanyIdentitySelectProjectViewModel : BaseViewModel(){

    val mResult = MediatorLiveData<Resource<List<SimpleProjectInfo>>>()

    fun fetchProjectListInSpecialCompany(companyId: String){
        val liveData = WorkRepository.fetchProjectListInSpecialCompany(companyId)
        copyLiveData(liveData, mResult)
    }
}
