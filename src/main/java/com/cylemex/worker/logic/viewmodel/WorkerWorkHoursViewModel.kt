/*
 * Holds the work-hours screen's data: the project-team work-hours list and the team list are each
 * copied from the repository into their own MediatorLiveData, while two ObservableFields carry
 * data-binding state for the team switch and the selected month.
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

class WorkerWorkHoursViewModel : BaseViewModel() {

    val mResultWorkHours = MediatorLiveData<Resource<ProjectTeamInfoResp>>()

    fun fetchWorkerWorkHoursList(post: ProjectTeamInfoAllReq) {
        // The repository returns a pair, and its first element is the LiveData that feeds
        // mResultWorkHours.
        val call = WorkRepository.fetchProjectTeamWorkHoursListCanCancel(post)
        copyLiveData(call.first, mResultWorkHours)
    }

    val mResultTeamList = MediatorLiveData<Resource<java.util.ArrayList<TeamListItem>>>()

    fun fetchTeamList(projectId: String) {
        copyLiveData(WorkRepository.fetchTeamList(projectId), mResultTeamList)
    }

    /**
     * Unset until assigned, so a binding reading get() sees null.
     */
    var mSwitchTeamShow: ObservableField<Boolean> = ObservableField()

    val mMonth = ObservableField<String>()


}
