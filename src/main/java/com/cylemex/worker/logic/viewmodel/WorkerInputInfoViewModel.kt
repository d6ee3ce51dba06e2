/*
 * Loads and removes a worker's pre-entered info. Each call shows loading, copies the repository
 * LiveData into its own result field, and dismisses loading through the copyLiveData callback.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.StateRsultResp
import com.cylemex.worker.logic.model.bean.WorkerInfoPreInputResp
import com.cylemex.worker.logic.model.bean.req.WorkerInputInfoReq

class WorkerInputInfoViewModel : BaseViewModel() {


    //预录入详情
    val mResultWorkerInfoPreInput = MediatorLiveData<Resource<WorkerInfoPreInputResp>>()


    //预录入详情
    fun fetchWorkerInfoPreInput(workerId: String?) {
        // A null or empty id returns at once: no request is made, no loading is shown, and the
        // result field keeps its value.
        if (!workerId.isNullOrEmpty()) {
            this.showLoading()
            WorkRepository.fetchWorkerInfoPreInput(workerId).let {
                copyLiveData(it, mResultWorkerInfoPreInput) { dismissLoading() }
            }
        }
    }

    //预录入删除
    val mResultWorkerPreInputRemoveWorker = MediatorLiveData<Resource<StateRsultResp>>()


    //预录入删除
    fun fetchWorkerPreInputRemoveWorker(workerId: String?) {
        if (!workerId.isNullOrEmpty()) {
            this.showLoading()
            // The remove request takes the id wrapped in WorkerInputInfoReq, whereas the detail
            // fetch above takes the bare id.
            WorkRepository.fetchWorkerPreInputRemoveWorker(WorkerInputInfoReq(workerId)).let {
                copyLiveData(it, mResultWorkerPreInputRemoveWorker) { dismissLoading() }
            }
        }
    }



}
