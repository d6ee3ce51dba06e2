/*
 * Fetches the identity list from WorkRepository with no arguments and passes it to copyLiveData,
 * so mResult publishes the Resource-wrapped list without a loading indicator.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.Identity

class IdentityListViewModel : BaseViewModel() {

    val mResult = MediatorLiveData<Resource<List<Identity>>>()

    fun fetchIdentityList() {
        val liveData = WorkRepository.fetchIdentityList()
        copyLiveData(liveData, mResult)
    }
}
