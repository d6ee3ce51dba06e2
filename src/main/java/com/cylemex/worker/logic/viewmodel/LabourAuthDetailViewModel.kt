/*
 * Holds one observable result, mLabourAuthDetail, which each call to fetchLabourAuthDetail refills
 * by copying the LiveData that UserRepository returns.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.LabourAuthDetail

class LabourAuthDetailViewModel : BaseViewModel() {

    val mLabourAuthDetail = MediatorLiveData<Resource<LabourAuthDetail>>()

    fun fetchLabourAuthDetail() {
        copyLiveData(UserRepository.fetchLabourAuthDetail(), mLabourAuthDetail)
    }
}
