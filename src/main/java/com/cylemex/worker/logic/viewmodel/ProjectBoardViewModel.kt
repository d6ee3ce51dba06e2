/*
 * Loads a project overview by id and exposes it through mLiveData. Loading is shown before the
 * repository call, and the lambda passed to copyLiveData calls dismissLoading.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.ProjectOverview

class ProjectBoardViewModel : BaseViewModel() {

    val mLiveData: MediatorLiveData<Resource<ProjectOverview>> =
        MediatorLiveData()


    fun getProjectOverview(projectId: String) {
        showLoading()
        val liveData = WorkRepository.fetchProjectOverview(projectId)
        copyLiveData(liveData, mLiveData) {
            dismissLoading()
        }
    }

}
