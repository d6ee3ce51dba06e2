/*
 * Loads the team list of one project into mResultTeamList through WorkRepository.fetchTeamList and
 * copyLiveData.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.TeamListItem

class SelectTeamViewModel : BaseViewModel() {

    val mResultTeamList = MediatorLiveData<Resource<ArrayList<TeamListItem>>>()

    fun fetchTeamList(projectId: String?) {
        // A null or empty project id is ignored, so no request starts and mResultTeamList is left
        // untouched.
        projectId?.takeIf { it.isNotEmpty() }?.let {
            val liveData = WorkRepository.fetchTeamList(it)
            copyLiveData(liveData, mResultTeamList)
        }
    }
}
