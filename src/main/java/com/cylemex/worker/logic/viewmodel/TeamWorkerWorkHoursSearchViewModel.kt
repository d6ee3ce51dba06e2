/*
 * Runs a cancellable work-hours search for one project team. fetchSearch passes mProjectId and
 * mTeamId through ifNotNull, builds a ProjectTeamInfoAllReq from them plus the query and mMonth,
 * stops the earlier request, and pipes the new LiveData into mSearchResult. The stored
 * Subscription is released again in onCleared.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.ProjectTeamInfoResp
import com.cylemex.worker.logic.model.bean.req.ProjectTeamInfoAllReq
import com.cylemex.worker.utils.ifNotNull

import rx.Subscription

class TeamWorkerWorkHoursSearchViewModel : BaseViewModel() {

    val mSearchResult: MediatorLiveData<Resource<ProjectTeamInfoResp>> = MediatorLiveData<Resource<ProjectTeamInfoResp>>()
    val mEtSearchField = ObservableField<String>()

    var mProjectId: String? = null
    var mTeamId: String? = null
    var mMonth: String? = null
    var mQuery: String = ""

    var mSubscription: Subscription? = null

    fun fetchSearch(query: String) {
        ifNotNull(
            mProjectId, mTeamId
        ) { it1, it2 ->
            val req = ProjectTeamInfoAllReq(
                it1, it2,
                query, mMonth
            )

            // Stops the previous search first, so only the request for the latest query keeps
            // running.
            mSubscription?.unsubscribe()
            val triple =
                WorkRepository.fetchProjectTeamWorkHoursListCanCancel(req)

            val data = triple.component1()
            // Kept so that the next search, or onCleared, can cancel it.
            mSubscription = triple.component2()

            copyLiveData(data, mSearchResult)

        }
    }

    override fun onCleared() {
        mSubscription?.unsubscribe()
        super.onCleared()
    }
}
