/*
 * Fetches the members of the team named by teamId from WorkRepository and passes the result into
 * mResult through copyLiveData, without any loading indicator.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.ClassMemberResp

class ClassMemberListViewModel : BaseViewModel() {

    val mResult = MediatorLiveData<Resource<ClassMemberResp>>()

    fun fetchClassMember(teamId: String) {
        val liveData = WorkRepository.fetchClassMember(teamId)
        copyLiveData(liveData, mResult)
    }
}
