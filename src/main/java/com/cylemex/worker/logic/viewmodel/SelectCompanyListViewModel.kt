/*
 * Holds the company items for a selection screen: fetchCompanyList calls
 * WorkRepository.fetchCompanyUserList and passes that LiveData to copyLiveData together with
 * mResult, which the screen observes.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem

class SelectCompanyListViewModel : BaseViewModel() {
    val mResult = MediatorLiveData<Resource<List<CompanyOrProjectItem>>>()
    fun fetchCompanyList() {
        val liveData = WorkRepository.fetchCompanyUserList()
        copyLiveData(liveData, mResult)
    }
}
