/*
 * Registers a push ID with the server: the BindPushReq goes through ApiService, the reply is
 * observed on the Android main thread, and performFetchAction turns it into LiveData for callers.
 */
package com.cylemex.worker.logic

import androidx.lifecycle.MutableLiveData
import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.BindPushReq
import com.cylemex.worker.logic.network.api.ApiService
import rx.android.schedulers.AndroidSchedulers

object PushRepository : BaseRepository() {

    /**
     * The lazy delegate builds this client on first use, so BaseApp.instance must already exist by
     * then.
     */
    private val apiService by lazy {
        BaseApp.instance.genNetworkClient(false)
            .create(ApiService::class.java)
    }

    fun fetchBindPushId(bindPushReq: BindPushReq): MutableLiveData<Resource<EmptyResponseBean>> {
        val observable = apiService.fetchBindPushId(bindPushReq)
            .observeOn(AndroidSchedulers.mainThread())
        return performFetchAction(observable)
    }
}
