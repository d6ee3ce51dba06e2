/*
 * Loads a project's storage workers, groups them under index letters for display, and submits a
 * selection tied to a team. fetchWorkerStorageList fills mResultWorkerStorageList. Callers can
 * pass the list items through dealContractList to get copies keyed and sorted by alpha.
 * fetchWorkerStorageSelectWorker sends the chosen ids together with the team id into
 * mResultWorkerStorageSelectWorker.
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
import com.cylemex.worker.utils.PinyinAPI

class WorkerStorageViewModel : BaseViewModel() {
    private val mResultWorkerStorageList = MediatorLiveData<Resource<WorkerStroageListResp>>()
    private val mResultWorkerStorageSelectWorker =
        MediatorLiveData<Resource<EmptyResponseBean>>()

    fun getMResultWorkerStorageList(): MediatorLiveData<Resource<WorkerStroageListResp>> {
        return this.mResultWorkerStorageList
    }

    fun getMResultWorkerStorageSelectWorker(): MediatorLiveData<Resource<EmptyResponseBean>> {
        return this.mResultWorkerStorageSelectWorker
    }

    fun fetchWorkerStorageList(projectId: String?, type: Int) {
        val pageMap = pageMap
        pageMap["type"] = type
        pageMap["projectId"] = projectId ?: ""
        val result = WorkRepository.fetchWorkerStorageList(pageMap)
        copyLiveData(result, mResultWorkerStorageList)
    }

    /**
     * Returns new copies and leaves the input items unchanged. A missing name gets '#', and so
     * does a first letter from PinyinAPI that is not a letter; otherwise the item gets that
     * letter. Sorting by alpha puts '#' before the letters A to Z, because '#' has a lower char
     * code. Items with equal letters keep their input order.
     */
    fun dealContractList(workerItem: List<WorkerStorageListItem>): List<WorkerStorageListItem> {
        return workerItem.map {
            it.copy(
                alpha = if (it.name.isNullOrEmpty())
                    "#"
                else {
                    val localAlpha = PinyinAPI.getFirstLetter(it.name)
                    if (!Character.isLetter(localAlpha[0])) {
                        "#"
                    } else {
                        localAlpha
                    }
                }
            )
        }.sortedBy {
            it.alpha
        }
    }


    fun fetchWorkerStorageSelectWorker(mWorkerList: List<WorkerStorageListItem>, teamId: String?) {
        // A null teamId sends nothing. Items with a null baseId are skipped below, the same as on
        // the add-worker screen.
        teamId ?: return
        val workerIdList = ArrayList<String>()
        mWorkerList.forEach {
            val baseId = it.baseId ?: return@forEach
            workerIdList.add(baseId)
        }
        val req = WorkerStorageSelectWorkerRep(workerIdList, teamId)
        val workerKtot = WorkRepository.fetchWorkerStorageSelectWorker(req)
        copyLiveData(workerKtot, mResultWorkerStorageSelectWorker)
    }

    val mAlreadySelect = ObservableField("")

    val mShowStar = ObservableField("只看星标")

}
