/*
 * Uploads a list of local photo paths and publishes the uploaded results in mLiveData. It requests
 * both a token and a host, sets the token on UploadPicManager, and then passes all paths to the
 * uploader along with that host. On success it posts the returned list. On any failure it posts a
 * failed Resource with ErrorHandler's message and code.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cylemex.android.common.error.ErrorHandler
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.helper.doCoroutineWithCatchException
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.UploadPicManager
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvoiceCameraViewModel : BaseViewModel() {
    val mLiveData = MutableLiveData<Resource<List<String>>>()
    /**
     * An empty photoPaths list still requests a token and calls the uploader, because nothing here
     * checks the list first.
     */
    fun uploadPhotos(photoPaths: List<String>) {
        viewModelScope.launch(Dispatchers.Main) {
            showLoading()
            doCoroutineWithCatchException(
                onException = {
                    val e = ErrorHandler.onError(it)
                    mLiveData
                        .postValue(Resource.failed(msg = e.localizedMessage, code = e.code))
                },
                block = {
                    //照片上传token
                    val fetchTokenResp =
                        UserRepository.fetchUploadTokenAndHostWithSuspend(
                            FetchUploadTokenReq()
                        ).await()
                    // 设置token
                    UploadPicManager.setupUploadToken(
                        fetchTokenResp.token
                    )
                    //照片上传返回值
                    val picResult =
                        UploadPicManager.uploadMultiPictureWithSuspend(
                            imgPaths = photoPaths,
                            host = fetchTokenResp.host
                        )

                    mLiveData.postValue(Resource.success(picResult))
                },
            )

            // This runs once doCoroutineWithCatchException returns and pairs with the showLoading
            // call at the start of the coroutine.
            dismissLoading()
        }
    }


}
