/*
 * Holds results for a subitem list and for adding subitems. Each fetch method shows loading, gets
 * a LiveData from WorkRepository, and hands it to copyLiveData to feed the matching
 * MediatorLiveData. The block passed along with it calls dismissLoading.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.SubentryListResp
import com.cylemex.worker.logic.model.bean.req.AddSubitemListReq
import com.cylemex.worker.logic.model.bean.req.SubitemListReq

class TeamInfoSubentryViewModel : BaseViewModel() {
    /**
     * Views observe this; it holds only what copyLiveData forwards from the repository LiveData.
     */
    val mResult: MediatorLiveData<Resource<SubentryListResp>> = MediatorLiveData<Resource<SubentryListResp>>()
    val mEditResult: MediatorLiveData<Resource<EmptyResponseBean>> = MediatorLiveData<Resource<EmptyResponseBean>>()

    val mEditField = ObservableField<String>()

    fun fetchSubitemList(post: SubitemListReq) {
        showLoading()
        val data = WorkRepository.fetchSubitemList(post)

        copyLiveData(data, mResult) {
            dismissLoading()
        }
    }

    fun fetchAddSubitemList(post: AddSubitemListReq) {
        showLoading()
        val data = WorkRepository.fetchAddWorkerSubitemList(post)

        // The add request reports into its own mediator, so its result never mixes with the list
        // result in mResult.
        copyLiveData(data, mEditResult) {
            dismissLoading()
        }
    }

}
