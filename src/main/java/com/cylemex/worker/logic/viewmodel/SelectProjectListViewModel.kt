/*
 * Offers two independent loads for a project picker. fetchProjectList fills mResult with a
 * company's projects, and fetchEntranceAllList fills mAllEntranceResult with every entrance item
 * from UserRepository; each passes the repository LiveData to copyLiveData.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.ApplySettingAllListItem
import com.cylemex.worker.logic.model.bean.ProjectInfo

class SelectProjectListViewModel : BaseViewModel() {
    val mResult = MediatorLiveData<Resource<List<ProjectInfo>>>()
    val mAllEntranceResult = MediatorLiveData<Resource<List<ApplySettingAllListItem>>>()
    fun fetchProjectList(newCompanyId: String? = null) {
        // An explicit company id takes precedence over the current company from WorkInfoManager;
        // if both are null, no request is made.
        val companyId = newCompanyId ?: WorkInfoManager.getCurrentCompanyInfo()?.id
        companyId?.let {
            val liveData = WorkRepository.fetchProjectList(it)
            copyLiveData(liveData, mResult)
        }
    }

    // 获取所有的入口
    fun fetchEntranceAllList() {
        copyLiveData(UserRepository.fetchEntranceAllList(),mAllEntranceResult)
    }
}
