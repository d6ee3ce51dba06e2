/*
 * Fetches one project's monthly overview. The project id and month string go to WorkRepository, a
 * loading indicator is shown during the request, and the result lands in mLiveData.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.MonthlyProjectOverview

class MonthlyProjectBoardViewModel : BaseViewModel() {

    val mLiveData = MediatorLiveData<Resource<MonthlyProjectOverview>>()
    fun fetchProjectMonthOverview(projectId: String, month: String) {
        showLoading()
        // dismissLoading is the callback handed to copyLiveData, pairing with showLoading.
        copyLiveData(WorkRepository.fetchMonthlyProjectOverview(projectId, month), mLiveData) {
            dismissLoading()
        }
    }
}
