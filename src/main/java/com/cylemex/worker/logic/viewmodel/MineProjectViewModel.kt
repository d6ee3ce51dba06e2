/*
 * Loads the current user's project list page by page. processPageIndex(isLoadMore) runs first,
 * then the repository is queried by account id, and results flow into mResultMineProjectListInfo.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.MineProjectListInfo
import com.cylemex.worker.logic.model.bean.page.PageResp
import com.cylemex.worker.provider.model.AccountManager

class MineProjectViewModel : BaseViewModel() {

    val mResultMineProjectListInfo = MediatorLiveData<Resource<PageResp<List<MineProjectListInfo>>>>()

    fun fetchMineProjectList(isLoadMore: Boolean) {
        processPageIndex(isLoadMore)
        // A missing account id is sent as an empty string; the request is still made.
        copyLiveData(UserRepository.fetchMineProjectList(AccountManager.getUserAccountId() ?: ""), mResultMineProjectListInfo)
    }
}
