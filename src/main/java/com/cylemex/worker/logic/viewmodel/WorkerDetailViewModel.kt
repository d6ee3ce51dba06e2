/*
 * Fetches a worker's base detail from one of two repository sources. Both copy into the same
 * mResult, so observers get either answer without telling which source it came from.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.WorkerBaseDetailResp
import com.cylemex.worker.logic.model.bean.req.WorkerInfoReq

class WorkerDetailViewModel : BaseViewModel() {

    val mResult = MediatorLiveData<Resource<WorkerBaseDetailResp>>()


    fun fetchWorkerBaseDetail(post: WorkerInfoReq) {
        val dataLiveData = WorkRepository.fetchWorkerBaseDetail(post)
        copyLiveData(dataLiveData, mResult)
    }

    fun fetchWorkerBaseDetailFromWorkerStorage(baseId: String) {
        val dataLiveData = WorkRepository.fetchWorkerBaseDetailFromWorkerStorage(baseId)
        copyLiveData(dataLiveData, mResult)
    }

}
