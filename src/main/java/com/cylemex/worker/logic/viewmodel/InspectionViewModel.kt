/*
 * Holds the state behind an inspection (acceptance) form and reports two request results through
 * MediatorLiveData. The work order id and caption text are bound through ObservableFields and read
 * only when a submission is built, so they must be set before fetchInspectionProcess is called.
 * Loading the details copies a repository LiveData into mResult and keeps a loading indicator up
 * until the copy callback runs. Submitting runs in a main-thread coroutine. With photos, it
 * fetches an upload token, hands it to UploadPicManager, uploads the photos and then submits the
 * upload result together with the id and caption. Without photos, it submits directly.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.cylemex.android.common.error.ErrorHandler
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.helper.doCoroutineWithCatchException
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.UploadPicManager
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.InspectionResp
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq
import com.cylemex.worker.logic.model.bean.req.InspectionProcessReq

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

class InspectionViewModel : BaseViewModel() {

    /**
     * 当前工单id
     */
    val mCurrentId = ObservableField<String>()

    /**
     * 验收单输入的下一环节简介
     */
    val mCaptionText = ObservableField<String>()


    /**
     * 验收单输入的状态
     */
    val mStatus = ObservableField<Int>()

    /**
     * 待质检列表 数据
     */
    val mResult = MediatorLiveData<Resource<InspectionResp>>()

    /**
     * mResultInspectionProcess 验收单环节提交
     */
    val mResultInspectionProcess = MediatorLiveData<Resource<EmptyResponseBean?>>()

    /**
     * 获取待质检详情
     */
    fun fetchInspectionList(id: String?) {
        // A null id does nothing: no loading indicator is shown and mResult keeps its previous
        // value.
        id?.apply {
            showLoading()
            // The trailing lambda is the only place this path dismisses the loading indicator
            // shown just above.
            copyLiveData(WorkRepository.fetchInspectionList(id), mResult) {
                dismissLoading()
            }
        }

    }

    /**
     *
     * 验收单环节提交
     * photoList 为支持验收阶段的资料提交
     */
    fun fetchInspectionProcess(photoList: List<String>?) {

        // Because the coroutine runs in viewModelScope, it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) {
            showLoading()
            // An exception from any step (token fetch, upload or submit) ends the block at that
            // point, so later steps never run. The handler maps it through ErrorHandler into a
            // failed Resource carrying the message and code.
            doCoroutineWithCatchException(
                onException = {
                    val e = ErrorHandler.onError(it)
                    mResultInspectionProcess
                        .postValue(Resource.failed(msg = e.localizedMessage, code = e.code))
                },
                block = {
                    //没有需要上传的照片 直接走提交接口
                    if (photoList?.isEmpty() != false) {
                        // This branch is taken for both a null and an empty list, because
                        // photoList?.isEmpty() gives null or true, and neither equals false. No
                        // upload token is requested here.
                        val result = WorkRepository.fetchInspectionProcess(
                            InspectionProcessReq(
                                id = mCurrentId.get(),
                                processCaption = mCaptionText.get()
                            )
                        ).await()
                        mResultInspectionProcess.postValue(Resource.success(result))

                    } else {
                        //照片上传token
                        UserRepository.fetchUploadTokenWithSuspend(
                            FetchUploadTokenReq()
                        ).await().also {
                            // 设置token
                            UploadPicManager.setupUploadToken(it)
                        }
                        //照片上传返回值
                        val picResult =
                            UploadPicManager.uploadMultiPictureWithSuspend(imgPaths = photoList)


                        // This runs only after the token has been set and
                        // uploadMultiPictureWithSuspend has returned. picResult becomes
                        // processPhotos, alongside the same id and caption that the no-photo
                        // branch sends.
                        val result = WorkRepository.fetchInspectionProcess(
                            InspectionProcessReq(
                                id = mCurrentId.get(),
                                processCaption = mCaptionText.get(),
                                processPhotos = picResult
                            )
                        ).await()
                        mResultInspectionProcess.postValue(Resource.success(result))
                    }

                },
            )
            // This runs once doCoroutineWithCatchException returns and pairs with the showLoading
            // call at the start of this coroutine.
            dismissLoading()
        }
    }


}
