/*
 * Creates safety and quality inspection records and loads the user list for inspections,
 * publishing each outcome as a Resource in LiveData. There are two ways to create a record.
 * addInspection takes a photo URL that is already uploaded and the current project from
 * WorkInfoManager, then copies the repository's LiveData into mResultAddInspection.
 * submitInspection runs the whole sequence in one coroutine: it fetches an upload token, uploads
 * the local images, submits the record and posts to mLiveDataSubmitInspection. Both coroutine
 * methods show a loading state around their work and turn exceptions into Resource.failed through
 * ErrorHandler.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cylemex.android.common.error.ErrorHandler
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.helper.doCoroutineWithCatchException
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.UploadPicManager
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.InspectionUserListResp
import com.cylemex.worker.logic.model.bean.req.AddInspectionReq
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description : 新增安全质量检验
 */
class AddInspectionViewModel : BaseViewModel() {
    /**
     * Filled by copyLiveData from addInspection; the mediator type lets another LiveData be
     * attached as its source.
     */
    val mResultAddInspection = MediatorLiveData<Resource<EmptyResponseBean>>()
    /**
     * Receives the submit response as success, or failed with ErrorHandler's message and code.
     */
    val mLiveDataSubmitInspection = MutableLiveData<Resource<EmptyResponseBean>>()
    /**
     * Holds the user list as success, or failed with the mapped message and code.
     */
    val mLiveDataInspectionUserList = MutableLiveData<Resource<InspectionUserListResp>>()

    /** Sends one tagged photo as an inspection of the current project (workflow/app/inspection/add/v1). */
    fun addInspection(photoUrl: String, result: Int, tagContentList: List<String>) {
        // When there is no current project, projectId falls back to an empty string. requiredTime
        // and requiredProcessor are also left empty here, whereas submitInspection fills them. The
        // photo list holds only the one URL.
        val req = AddInspectionReq(
            photo = listOf(photoUrl),
            projectId = WorkInfoManager.getCurrentProjectInfo()?.id ?: "",
            caption = tagContentList,
            result = result,
            requiredTime = "",
            requiredProcessor = ""
        )
        // The request runs through the repository's LiveData rather than viewModelScope, so no
        // loading state is shown for this path.
        copyLiveData(WorkRepository.submitInspection(req), mResultAddInspection)
    }

    fun getInspectionUserList(projectId: String, status: Int) {
        // Runs on Main so the loading calls happen on the UI thread; postValue works from any
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            showLoading()
            // Any exception thrown in the block goes to onException, which posts a failed Resource
            // instead of a result; dismissLoading follows the helper call.
            doCoroutineWithCatchException(onException = {
                val error = ErrorHandler.onError(it)
                mLiveDataInspectionUserList.postValue(
                    Resource.failed(
                        error.localizedMessage,
                        error.code
                    )
                )
            }) {
                // Suspends until the repository's Deferred completes; an error raised by await
                // lands in onException.
                val inspectionResponseUserList =
                    WorkRepository.fetchInspectionUserList(projectId, status).await()
                mLiveDataInspectionUserList.postValue(Resource.success(inspectionResponseUserList))
            }
            dismissLoading()
        }


    }

    /**
     * localImagePath holds device file paths, which are turned into uploaded URLs before
     * submitting. userId becomes requiredProcessor, and requiredTime is passed through unchanged.
     */
    fun submitInspection(
        localImagePath: ArrayList<String>,
        inspectionResult: Int,
        tagContentList: List<String>,
        projectId: String,
        requiredTime: String,
        userId: String
    ) {
        // 添加安全质量检验记录
        viewModelScope.launch(Dispatchers.Main) {
            showLoading()
            doCoroutineWithCatchException(onException = {
                val error = ErrorHandler.onError(it)
                mLiveDataSubmitInspection.postValue(
                    Resource.failed(
                        error.localizedMessage,
                        error.code
                    )
                )
            }) {
                // The token must be set on UploadPicManager before the upload call below, so the
                // images are uploaded with a freshly fetched token.
                val fetchUploadToken = UserRepository.fetchUploadTokenWithSuspend(FetchUploadTokenReq()).await()
                UploadPicManager.setupUploadToken(fetchUploadToken)

                //上传检查图片
                val urlList = UploadPicManager.uploadMultiPictureWithSuspend(localImagePath)
                // Uses the URLs returned by the upload instead of the local paths. If the upload
                // throws, this request is never built and nothing is submitted.
                val req = AddInspectionReq(
                    photo = urlList,
                    projectId = projectId,
                    caption = tagContentList,
                    result = inspectionResult,
                    requiredTime = requiredTime,
                    requiredProcessor = userId
                )
                // Awaits the repository's Deferred; its response is posted as the success value.
                val addInspectionResp = WorkRepository.submitInspectionWithSuspend(req).await()
                mLiveDataSubmitInspection.postValue(Resource.success(addInspectionResp))
            }
            dismissLoading()
        }
    }
}
