/*
 * Fetches a project's member list from WorkRepository for the given project id and hands the
 * returned LiveData to copyLiveData, with mResult as the target that observers watch.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.ContractMember

class ProjectMemberListViewModel : BaseViewModel() {

    val mResult = MediatorLiveData<Resource<List<ContractMember>>>()

    fun fetchProjectMemberList(projectId:String) {
        val liveData = WorkRepository.fetchProjectMembers(projectId)
        copyLiveData(liveData, mResult)
    }
}
