/*
 * Fetches the worker blacklist from WorkRepository and relays it through copyLiveData into
 * mResultWorkerBlackList for the screen to observe; the request takes no parameters and shows no
 * loading indicator.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.WorkerStroageListResp

class BlacklistViewModel : BaseViewModel() {


    /**
     * 工人黑名单
     */
    val mResultWorkerBlackList: MediatorLiveData<Resource<WorkerStroageListResp>> = MediatorLiveData()
    fun fetchWorkerBlackList() {
        val data = WorkRepository.fetchWorkerBlackList()
        copyLiveData(data, mResultWorkerBlackList)
    }
}
