/*
 * Submits a worker info edit, built by the caller, to UserRepository and passes the empty-body
 * result into mResultData via copyLiveData. The request is sent as given, with no checks and no
 * loading indicator here.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.WorkerInfoSettingReq

class EducationSettingViewModel : BaseViewModel() {

    val mResultData = MediatorLiveData<Resource<EmptyResponseBean>>()

    fun fetchEditWorkerInfo(post: WorkerInfoSettingReq){
        val liveData = UserRepository.fetchEditWorkerInfo(post)
       copyLiveData(liveData, mResultData)
    }
}
