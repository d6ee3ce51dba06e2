/*
 * Backs a screen that lists storage workers for one team and project and then submits a chosen
 * subset. fetchWorkerStorageAddWorkerSelectList fills mResultWorkerStorageList.
 * fetchWorkerStorageAddWorkerSelectWorker turns the chosen items into an id list and fills
 * mResultWorkerStorageAddWorkerSelectWorker. Both copy repository LiveData into mediators owned
 * here, which the getters expose.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.WorkerStorageListItem
import com.cylemex.worker.logic.model.bean.WorkerStroageListResp
import com.cylemex.worker.logic.model.bean.req.WorkerStorageSelectWorkerRep

class WorkerStorageAddWorkerSelectViewModel : BaseViewModel() {
    private val mResultWorkerStorageList = MediatorLiveData<Resource<WorkerStroageListResp>>()
    private val mResultWorkerStorageAddWorkerSelectWorker =
        MediatorLiveData<Resource<EmptyResponseBean>>()

    fun getMResultWorkerStorageList(): MediatorLiveData<Resource<WorkerStroageListResp>> {
        return this.mResultWorkerStorageList
    }

    fun getMResultWorkerStorageAddWorkerSelectWorker(): MediatorLiveData<Resource<EmptyResponseBean>> {
        return this.mResultWorkerStorageAddWorkerSelectWorker
    }

    fun fetchWorkerStorageAddWorkerSelectList(teamId: String?, projectId: String?) {
        // A null or empty team or project id skips the request entirely, so the list LiveData
        // keeps whatever value it last held and emits nothing new.
        if (teamId.isNullOrEmpty() || projectId.isNullOrEmpty()) return
        val pageMap = pageMap
        pageMap["teamId"] = teamId
        pageMap["projectId"] = projectId
        val result = WorkRepository.fetchWorkerStorageAddWorkerSelectList(pageMap)
        copyLiveData(result, mResultWorkerStorageList)
    }

    fun fetchWorkerStorageAddWorkerSelectWorker(mWorkerList: List<WorkerStorageListItem>) {
        val workerIdList = ArrayList<String>()
        mWorkerList.forEach {
            // Items without a baseId are dropped rather than sent as null. For example, three
            // items where one has a null baseId yield a request with two ids.
            val baseId = it.baseId ?: return@forEach
            workerIdList.add(baseId)
        }
        val req = WorkerStorageSelectWorkerRep(workerIdList)
        val workerKtot = WorkRepository.fetchWorkerStorageAddWorkerSelectWorker(req)
        copyLiveData(workerKtot, mResultWorkerStorageAddWorkerSelectWorker)
    }

    val mAlreadySelect = ObservableField("")
}
