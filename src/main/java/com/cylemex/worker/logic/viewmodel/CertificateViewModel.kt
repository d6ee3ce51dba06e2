/*
 * Sends add, edit and delete requests for a worker certificate through WorkRepository, and each
 * outcome goes to its own MediatorLiveData. Add and edit read the name and number from the two
 * ObservableFields, so those fields must be filled before the call. Each method calls showLoading
 * first and passes dismissLoading to copyLiveData as the callback.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.AddWorkerCertificateReq
import com.cylemex.worker.logic.model.bean.req.EditWorkerCertificateReq

class CertificateViewModel : BaseViewModel() {

    val mResultAddWorkerCertificate = MediatorLiveData<Resource<EmptyResponseBean>>()
    val mResultEditWorkerCertificate = MediatorLiveData<Resource<EmptyResponseBean>>()
    val mResultDeleteWorkerCertificate = MediatorLiveData<Resource<EmptyResponseBean>>()
    val mCertificateandoredit = ObservableField<Boolean>()
    var mCertificateName = ObservableField<String>()
    var mCertificateNo = ObservableField<String>()

    /**
     * Builds the request from the current field values, and a null field is sent as an empty
     * string instead of failing.
     */
    fun fetchAddWorkerCertificate() {
        showLoading()
        val liveData =
            WorkRepository.fetchAddWorkerCertificate(
                AddWorkerCertificateReq(
                    mCertificateName.get() ?: "",
                    mCertificateNo.get() ?: ""
                )
            )
        copyLiveData(liveData, mResultAddWorkerCertificate) {
            dismissLoading()
        }
    }

    /**
     * Works like add but also carries certificateId, so the repository can target an existing
     * entry.
     */
    fun fetchEditWorkerCertificate(certificateId: String) {
        showLoading()
        val liveData =
            WorkRepository.fetchEditWorkerCertificate(
                EditWorkerCertificateReq(
                    mCertificateName.get() ?: "",
                    mCertificateNo.get() ?: "",
                    certificateId
                )
            )
        copyLiveData(liveData, mResultEditWorkerCertificate) {
            dismissLoading()
        }
    }

    /**
     * Needs only the id, so the name and number fields are not read here.
     */
    fun fetchDeleteWorkerCertificate(certificateId: String) {
        showLoading()
        val liveData =
            WorkRepository.fetchDeleteWorkerCertificate(certificateId)
        copyLiveData(liveData, mResultDeleteWorkerCertificate) {
            dismissLoading()
        }
    }
}
