/*
 * Requests app update info through UserRepository and exposes it in mResult. The loading indicator
 * is shown and dismissed only when withLoading is true.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.update.entity.UpdateInfoResp
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository

class AppUpdateViewModel : BaseViewModel() {
    val mResult: MediatorLiveData<Resource<UpdateInfoResp>> = MediatorLiveData()

    fun fetchAppVersion(withLoading: Boolean = true) {
        if (withLoading) {
            showLoading()
        }
        copyLiveData(
            UserRepository.fetchCheckAppVersion("5.15.5"), mResult
        ) {
            // Repeats the condition above, so dismissLoading is called only when showLoading was
            // called.
            if (withLoading) dismissLoading()
        }

    }


}
