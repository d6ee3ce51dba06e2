/*
 * Shows a loading indicator, then routes the repository's need-auth result into mResultNeedAuth,
 * which the UI observes.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.NeedAuthResp

class NeedAuthViewModel : BaseViewModel() {

    val mResultNeedAuth = MediatorLiveData<Resource<NeedAuthResp>>()

    fun fetchNeedAuth() {
        showLoading()
        // dismissLoading is passed to copyLiveData as a callback, closing the loading shown just
        // above.
        copyLiveData(UserRepository.fetchNeedAuth(), mResultNeedAuth) { dismissLoading() }
    }
}
