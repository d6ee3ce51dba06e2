/*
 * Uploads local photos and then creates a receiving-order draft from the upload results, reporting
 * the outcome in mLiveDataCreateDraft. One coroutine runs each step in order: it shows loading and
 * fetches an upload token and host. It then gives the token to UploadPicManager and uploads the
 * photos to that host. Next it creates the draft with the current project and the given supplier,
 * posts the draft response or a failure, and dismisses loading.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cylemex.android.common.error.ErrorHandler
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.helper.doCoroutineWithCatchException
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.UploadPicManager
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.CreateReceivingOrderDraftResp
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReceivingOrderViewModel : BaseViewModel() {

    val mLiveDataCreateDraft =
        MutableLiveData<Resource<CreateReceivingOrderDraftResp>>()

    /**
     * 上传图片并创建草稿
     *
     */
    fun uploadPhotosAndCreateDraft(
        photoPaths: List<String>,
        supplierId: String,
        supplierName: String
    ) {
        // The coroutine runs in viewModelScope, so clearing this ViewModel cancels the upload and
        // the draft request.
        viewModelScope.launch(Dispatchers.Main) {
            showLoading()
            doCoroutineWithCatchException({
                // ErrorHandler.onError turns the caught error into an object whose
                // localizedMessage and code fill the failed Resource.
                ErrorHandler.onError(it).apply {
                    mLiveDataCreateDraft.postValue(
                        Resource.failed(this.localizedMessage, this.code)
                    )
                }
            }, {
                //获取上传token
                val fetchUploadTokenAndHostWithSuspend= UserRepository.fetchUploadTokenAndHostWithSuspend(
                    FetchUploadTokenReq()
                )
                val tokenResp = fetchUploadTokenAndHostWithSuspend.await()
                // The token has to be set before the upload call below, which also uses the host
                // from this same token response.
                UploadPicManager.setupUploadToken(token = tokenResp.token)
                // If there is no current project, both the id and the name fall back to empty
                // strings and the draft request is still made.
                val projectId = WorkInfoManager.getCurrentProjectInfo()?.id ?: ""
                val projectName = WorkInfoManager.getCurrentProjectInfo()?.name ?: ""

                //上传图片,获取照片路径
                val uploadMultiPictureWithSuspend =
                    UploadPicManager.uploadMultiPictureWithSuspend(photoPaths, tokenResp.host)
                //创建草稿
                val createReceivingOrderDraftWithSuspend =
                    WorkRepository.createReceivingOrderDraft(
                        uploadMultiPictureWithSuspend,
                        projectName,
                        projectId,
                        supplierId,
                        supplierName
                    )
                val createReceivingOrderDraftResp = createReceivingOrderDraftWithSuspend.await()
                mLiveDataCreateDraft.postValue(
                    Resource.success(createReceivingOrderDraftResp)
                )
            })

            // This runs once doCoroutineWithCatchException returns, whether its block posted a
            // success or its error handler posted a failure.
            dismissLoading()
        }
    }
}
