/*
 * Five worker actions on the work repository, each keyed by one base id. Every fetch method skips
 * a null or empty id, shows loading, wraps the id in BaseIdReq and lets copyLiveData feed the
 * repository's result into that action's own MediatorLiveData, with dismissLoading passed as the
 * completion lambda. Each action has its own result field, so a screen observes only the field of
 * the action it fired.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.BaseIdReq

class WorkerThreeActionViewModel : BaseViewModel() {

    /*
    * 劳工拉黑
    * */
    val mResultWorkerBlackAdd = MediatorLiveData<Resource<EmptyResponseBean>>()

    fun fetchWorkerBlackAdd(baseId: String?) {
        // Elvis binds tighter than the comparison, so this reads (length or 0) > 0: null gives 0
        // and "" gives 0, both skipped with no loading shown and no result posted, which is why
        // baseId!! below cannot throw.
        if (baseId?.length ?: 0 > 0) {
            showLoading()
            // Same request shape for all five actions; only the repository method and target field
            // differ.
            copyLiveData(WorkRepository.fetchWorkerBlackAdd(BaseIdReq(baseId!!)), mResultWorkerBlackAdd) {
                dismissLoading()
            }
        }
    }

    /*
    * 劳工剔除
    * */
    val mResultWorkerDelete = MediatorLiveData<Resource<EmptyResponseBean>>()

    fun fetchWorkerDelete(baseId: String?) {
        if (baseId?.length ?: 0 > 0) {
            showLoading()
            copyLiveData(WorkRepository.fetchWorkerDelete(BaseIdReq(baseId!!)), mResultWorkerDelete) {
                dismissLoading()
            }
        }
    }

    /*
    * 劳工收藏
    * */
    val mResultWorkerStar = MediatorLiveData<Resource<EmptyResponseBean>>()

    fun fetchWorkerStar(baseId: String?) {
        if (baseId?.length ?: 0 > 0) {
            showLoading()
            copyLiveData(WorkRepository.fetchWorkerStar(BaseIdReq(baseId!!)), mResultWorkerStar) {
                dismissLoading()
            }
        }
    }

    /*
    * 劳工收藏取消
    * */
    val mResultWorkerStarRemove = MediatorLiveData<Resource<EmptyResponseBean>>()

    fun fetchWorkerStarRemove(baseId: String?) {
        if (baseId?.length ?: 0 > 0) {
            showLoading()
            copyLiveData(WorkRepository.fetchWorkerStarRemove(BaseIdReq(baseId!!)), mResultWorkerStarRemove) {
                dismissLoading()
            }
        }
    }

    /*
    * 劳工拉黑取消
    * */
    val mResultWorkerBlackRemove = MediatorLiveData<Resource<EmptyResponseBean>>()

    fun fetchWorkerBlackRemove(baseId: String?) {
        if (baseId?.length ?: 0 > 0) {
            showLoading()
            copyLiveData(WorkRepository.fetchWorkerBlackRemove(BaseIdReq(baseId!!)), mResultWorkerBlackRemove) {
                dismissLoading()
            }
        }
    }

}
