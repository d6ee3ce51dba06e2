/*
 * Runs cancelable team-info searches and keeps only the newest request alive. Each fetchSearch
 * unsubscribes the previous Subscription before storing the new one, and onCleared drops the one
 * still pending. Results land in mSearchResult.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.ProjectTeamInfoResp
import com.cylemex.worker.logic.model.bean.req.ProjectTeamInfoAllReq
import rx.Subscription

class WorkerTeamInfoSearchViewModel : BaseViewModel() {
    val mSearchResult = MediatorLiveData<Resource<ProjectTeamInfoResp>>()
    val mEtSearchField = ObservableField<String>()

    var mSubscription: Subscription? = null

    fun fetchSearch(post: ProjectTeamInfoAllReq) {
        // Unsubscribing first keeps a slower earlier search from running next to the new one.
        mSubscription?.unsubscribe()
        val pair = WorkRepository.fetchProjectTeamAllInfoCanCancel(post)
        mSubscription = pair.second
        copyLiveData(pair.first, mSearchResult)
    }

    override fun onCleared() {
        mSubscription?.unsubscribe()
        super.onCleared()
    }
}
