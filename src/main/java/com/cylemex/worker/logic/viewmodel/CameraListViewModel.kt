/*
 * Loads the camera list for one project from UserRepository and relays it through copyLiveData
 * into mResult for the screen to observe.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.CameraListBean

class CameraListViewModel : BaseViewModel() {
    val mResult: MediatorLiveData<Resource<List<CameraListBean>>> = MediatorLiveData()

    /**
     * Starts false, and nothing in this class changes it afterwards.
     */
    var mEmptyData = ObservableField<Boolean>(false)

    /**
     * 摄像头列表
     */
    fun fetchCameraList(projectId: String) {
        val data = UserRepository.fetchCameraList(projectId)
        copyLiveData(data, mResult)
    }
}
