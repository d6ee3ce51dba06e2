/*
 * Exposes project team info and the team list as MediatorLiveData that views observe. Each fetch
 * method asks WorkRepository for a LiveData and passes it to copyLiveData to feed the matching
 * mediator, with no loading indicator.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.ProjectTeamInfoResp
import com.cylemex.worker.logic.model.bean.TeamListItem
import com.cylemex.worker.logic.model.bean.req.ProjectTeamInfoAllReq

import java.util.ArrayList

class TeamInfoViewModel : BaseViewModel() {

    val mResultProjectTeamInfo = MediatorLiveData<Resource<ProjectTeamInfoResp>>()
    val mResultTeamList = MediatorLiveData<Resource<ArrayList<TeamListItem>>>()
    var mSwitchTeamShow: ObservableField<Boolean> = ObservableField()

    fun fetchProjectTeamInfo(post: ProjectTeamInfoAllReq) {
        // component1 keeps only the first part of the repository result. The other parts are
        // dropped, so this request is not cancelled here, unlike the search in
        // TeamWorkerWorkHoursSearchViewModel.
        val data = WorkRepository.fetchProjectTeamAllInfoCanCancel(post).component1()
        copyLiveData(data, mResultProjectTeamInfo)
    }

    fun fetchTeamList(projectId: String) {
        val data = WorkRepository.fetchTeamList(projectId)
        copyLiveData(data, mResultTeamList)
    }
}
