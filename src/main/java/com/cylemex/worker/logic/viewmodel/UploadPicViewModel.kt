/*
 * Requests an upload token from UserRepository with a default FetchUploadTokenReq and hands the
 * resulting LiveData to copyLiveData along with mLiveDataResult, the field observers watch.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq

class UploadPicViewModel : BaseViewModel() {
    val mLiveDataResult = MediatorLiveData<Resource<String>>()
    fun fetchUploadToken() {
        val fetchUploadToken = UserRepository.fetchUploadToken(FetchUploadTokenReq())
        copyLiveData(fetchUploadToken, mLiveDataResult)
    }
}
