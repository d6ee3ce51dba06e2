/*
 * Pages through the current user's work footprint list via UserRepository and publishes each page
 * into mResultWorkFootprint.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.MineWorkFootprintResp
import com.cylemex.worker.logic.model.bean.page.PageResp
import com.cylemex.worker.provider.model.AccountManager

class WorkerStorageSelectViewModel : BaseViewModel() {
    private val mResultWorkFootprint =
        MediatorLiveData<Resource<PageResp<List<MineWorkFootprintResp>>>>()

    fun getMResultWorkFootprint(): MediatorLiveData<Resource<PageResp<List<MineWorkFootprintResp>>>> {
        return this.mResultWorkFootprint
    }

    fun fetchWorkFootprint(isLoadMore: Boolean) {
        // processPageIndex runs before pageMap is read, so whatever page state it sets for
        // isLoadMore is already in the map sent below.
        processPageIndex(isLoadMore)
        val pageMap = pageMap
        // With no account id the key still gets a non-null value, so the map never carries null.
        pageMap["userId"] = AccountManager.getUserAccountId() ?: ""
        val result = UserRepository.fetchWorkFootprintList(pageMap)
        copyLiveData(result, mResultWorkFootprint)
    }


}
