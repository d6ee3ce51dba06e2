/*
 * Binds the push client id through PushRepository and exposes the server's reply in mResult.
 * Nothing is sent until fetchBindPushClientId is called.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.PushRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.BindPushReq
import com.cylemex.worker.push.PushConfig

class PushViewModel : BaseViewModel() {
    val mResult = MediatorLiveData<Resource<EmptyResponseBean>>()

    fun fetchBindPushClientId() {
        // PushConfig.mClientId is read when this runs, and the same value is sent as both
        // clientId and deviceId.
        val liveData =
            PushRepository.fetchBindPushId(
                BindPushReq(
                    clientId = PushConfig.mClientId,
                    deviceId = PushConfig.mClientId
                )
            )
        // The reply body is an EmptyResponseBean, so the Resource placed in mResult only reports
        // whether the bind succeeded or failed.
        copyLiveData(liveData, mResult)
    }
}
