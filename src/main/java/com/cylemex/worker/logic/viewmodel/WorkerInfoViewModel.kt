package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.MineWorkFootprintResp
import com.cylemex.worker.logic.model.bean.page.PageResp
import com.cylemex.worker.provider.model.AccountManager

class WorkerInfoViewModel : BaseViewModel() {

    //用户工作足迹列表
    val mResultWorkFootprint = MediatorLiveData<Resource<PageResp<List<MineWorkFootprintResp>>>>()


    //用户工作足迹列表
    fun fetchWorkFootprint(isLoadMore: Boolean) {
        // This runs before pageMap, so the map is built with the page index as set for this
        // isLoadMore value.
        processPageIndex(isLoadMore)
        // Without an account id, userId is sent as an empty string instead of being left out.
        UserRepository.fetchWorkFootprintList(
            pageMap.apply {
                //工人id
                put("userId", AccountManager.getUserAccountId() ?: "")
            }
        ).also {
            //返回结果
            copyLiveData(it, mResultWorkFootprint)
        }
    }

}
