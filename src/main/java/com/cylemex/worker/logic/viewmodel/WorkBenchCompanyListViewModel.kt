/*
 * Fetches the company list from WorkRepository without parameters and hands it to copyLiveData for
 * mResultCompanyUserList. Unlike the account requests, it does not call showLoading or
 * dismissLoading.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem

class WorkBenchCompanyListViewModel : BaseViewModel() {
    val mResultCompanyUserList = MediatorLiveData<Resource<List<CompanyOrProjectItem>>>()
    fun fetchCompanyUserList() {
        val fetchCompanyUserList = WorkRepository.fetchCompanyUserList()
        copyLiveData(fetchCompanyUserList, mResultCompanyUserList)
    }
}
