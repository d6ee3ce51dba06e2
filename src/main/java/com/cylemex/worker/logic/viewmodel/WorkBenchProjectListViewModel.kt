/*
 * Backs a workbench list of projects and companies through WorkRepository. One method loads the
 * project list for an identity into mResultProjectUserList. The other saves the default identity,
 * built from optional project and company ids, and reports the outcome through
 * mResultDefaultIdentityDataSetting. Only the save call shows and dismisses loading, and its
 * dismissLoading is inside the block passed to copyLiveData.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.CompanyOrProjectListResp
import com.cylemex.worker.logic.model.bean.DefaulIdentityData
import com.cylemex.worker.logic.model.bean.EmptyResponseBean

class WorkBenchProjectListViewModel : BaseViewModel() {

    val mResultProjectUserList =
        MediatorLiveData<Resource<CompanyOrProjectListResp>>()
    val mResultDefaultIdentityDataSetting =
        MediatorLiveData<Resource<EmptyResponseBean>>()
    var mIsCompanyOrProject = ObservableField<Boolean>()

    /**
     * A null identity sends no request and leaves mResultProjectUserList as it was.
     */
    fun fetchProjectUserList(identity: String?) {
        identity?.let {
            val fetchProjectUserList = WorkRepository.fetchProjectUserList(identity)
            copyLiveData(fetchProjectUserList, mResultProjectUserList)
        }
    }

    /**
     * All ids default to null, so a caller passes only the ids it has. For example,
     * fetchDefaultIdentityDataSetting(companyId = "c1") sends projectId and companyProjectId as
     * null.
     */
    fun fetchDefaultIdentityDataSetting(
        projectId: String? = null,
        companyId: String? = null,
        companyProjectId: String? = null
    ) {
        showLoading()
        // Every id is copied into the DefaulIdentityData as given, including nulls.
        val data = DefaulIdentityData()
        data.companyId = companyId
        data.projectId = projectId
        data.companyProjectId = companyProjectId

        val f = WorkRepository.fetchDefaultIdentityDataSetting(data)
        copyLiveData(f, mResultDefaultIdentityDataSetting) {
            dismissLoading()
        }

    }
}
