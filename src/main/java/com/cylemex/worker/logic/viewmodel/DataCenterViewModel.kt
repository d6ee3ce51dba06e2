/*
 * Loads dashboard data and a supplier ranking from WorkRepository into two MediatorLiveData
 * fields. The ranking fetch depends on WorkInfoManager holding a current project.
 */
package com.cylemex.worker.logic.viewmodel

import android.content.Context

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.DataCenterResp
import com.cylemex.worker.logic.model.bean.SupplierRankResp

class DataCenterViewModel : BaseViewModel() {

    val mResultDataCenter = MediatorLiveData<Resource<DataCenterResp>>()
    val mResultSupplierRankList = MediatorLiveData<Resource<SupplierRankResp>>()
    
    /**
     * Returns mResultDataCenter itself. With the defaults, a null projectId and status 0 go to the
     * repository and no loading is shown.
     */
    fun fetchDataCenterData(
        context: Context,
        projectId: String? = null,
        status: Int = 0,
        showLoading: Boolean = false
    ): MediatorLiveData<Resource<DataCenterResp>> {
        val liveData =
            WorkRepository.fetchDataCenterData(
                projectId,
                status
            )
        if (showLoading) {
            showLoading()
        }
        copyLiveData(liveData, mResultDataCenter) {
            // The same flag that gates showLoading above is checked here, so show and dismiss stay
            // paired.
            if (showLoading) {
                dismissLoading()
            }
        }
        return mResultDataCenter
    }

    fun fetchSupplierRank(supplierType: Int? = null, rankType: Int? = null) {
        // Does nothing when there is no current project or it has no id. Note that the repository
        // takes rankType before supplierType.
        WorkInfoManager.getCurrentProjectInfo()?.id?.let {
            val liveData = WorkRepository.fetchSupplierRank(it, rankType, supplierType)
            copyLiveData(liveData, mResultSupplierRankList)
        }
    }
}
