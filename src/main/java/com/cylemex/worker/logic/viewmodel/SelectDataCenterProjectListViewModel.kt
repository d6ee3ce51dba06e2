/*
 * Loads the projects of the current company for a given stage into mResult for the data-center
 * project list.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.ProjectInfo

/**
 * 创建description: 资料中心项目列表
 */
class SelectDataCenterProjectListViewModel : BaseViewModel() {

    val mResult = MediatorLiveData<Resource<List<ProjectInfo>>>()

    fun fetchProjectListByStage(stage: String) {
        // If WorkInfoManager has no current company, or its id is null, nothing is requested and
        // mResult keeps its previous value.
        WorkInfoManager.getCurrentCompanyInfo()?.id?.let {
            val liveData = WorkRepository.fetchProjectListByStage(it, stage)
            copyLiveData(liveData,mResult)
        }
    }
}
