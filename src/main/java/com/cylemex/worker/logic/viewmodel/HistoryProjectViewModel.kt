/*
 * Loads the current user's work footprint page by page from UserRepository into
 * mResultWorkFootprint.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.MineWorkFootprintResp
import com.cylemex.worker.logic.model.bean.page.PageResp
import com.cylemex.worker.provider.model.AccountManager

class HistoryProjectViewModel : BaseViewModel() {


    val mResultWorkFootprint = MediatorLiveData<Resource<PageResp<List<MineWorkFootprintResp>>>>()


    fun fetchWorkFootprint(isLoadMore: Boolean) {
        // Called first so the paging state matches isLoadMore before pageMap is sent.
        processPageIndex(isLoadMore)
        val liveData = UserRepository.fetchWorkFootprintList(pageMap.apply {
            // pageMap is reused across calls, so this overwrites the previous userId. A missing
            // account id is sent as an empty string.
            put("userId", AccountManager.getUserAccountId() ?: "")
        })
        copyLiveData(liveData, mResultWorkFootprint)
    }
}
