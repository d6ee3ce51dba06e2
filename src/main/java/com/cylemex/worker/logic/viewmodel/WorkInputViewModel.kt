/*
 * Loads worker-input data for a project through two requests. One gets the count from
 * WorkRepository into mResultWorkInputCount. The other gets a paged list from UserRepository into
 * mResultWorkInput. The list request builds on the inherited pageMap, so paging state is shared
 * across calls. mWorkerCount is a bindable field that nothing in this class sets.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.WorkerInputCountResp
import com.cylemex.worker.logic.model.bean.WorkerInputListResp
import com.cylemex.worker.logic.model.bean.page.PageResp
import com.cylemex.worker.logic.model.bean.req.WorkerInputCountReq

class WorkInputViewModel : BaseViewModel() {
    val mResultWorkInput = MediatorLiveData<Resource<PageResp<List<WorkerInputListResp>>>>()
    val mResultWorkInputCount = MediatorLiveData<Resource<WorkerInputCountResp>>()
    val mWorkerCount = ObservableField<String>()
    fun fetchWorkerInputCount(projectId: String) {
        val post = WorkerInputCountReq(projectId)
        val f = WorkRepository.fetchWorkerInputCount(post)
        copyLiveData(f, mResultWorkInputCount)
    }

    /**
     * processPageIndex(isLoadMore) is called before pageMap is read, so any paging it applies is
     * in the map when the request is built.
     */
    fun fetchWorkerInput(isLoadMore: Boolean, workerState: Int, projectId: String) {
        processPageIndex(isLoadMore)
        // pageMap is filled through apply, so projectId and workerState overwrite those keys each
        // call instead of adding new ones.
        val f = UserRepository.fetchWorkerInputList(pageMap.apply {
            put("projectId", projectId)
            put("workerState", workerState)
        })
        copyLiveData(f, mResultWorkInput)
    }

}
