/*
 * Pages through assignment records filtered by type codes, and loads the type options for a filter
 * popup. Each page result and the type list go through copyLiveData into their own
 * MediatorLiveData.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.AssignmentListResp
import com.cylemex.worker.logic.model.bean.PopWindowFilterBean
import com.cylemex.worker.logic.model.bean.page.RNPageResp
import com.cylemex.worker.logic.model.bean.req.AssignmentReq

class AssignmentListViewModel : BaseViewModel() {
    val mResult = MediatorLiveData<Resource<RNPageResp<List<AssignmentListResp>>>>()
    val mTypeResult = MediatorLiveData<Resource<List<PopWindowFilterBean>>>()
    fun fetchAssignmentList(isLoadMore: Boolean, codeList: List<String>) {
        // This must run before the request is built, because the request reads mPageBean.curPage
        // and pageSize right after it.
        processPageIndex(isLoadMore)

        // If "all" is anywhere in the list, the request drops the filter entirely. For example,
        // ["all","x"] sends types=null. An empty list does not contain "all", so it is sent as an
        // empty types list.
        val req = if (codeList.contains("all")) {
            AssignmentReq(
                current = mPageBean.curPage,
                size = mPageBean.pageSize,
                types = null
            )
        } else {
            AssignmentReq(
                current = mPageBean.curPage,
                size = mPageBean.pageSize,
                types = codeList
            )
        }
        val data = UserRepository.fetchAssignmentList(req)
        copyLiveData(data, mResult)
    }

    fun fetchAssignmentTypeList() {
        val data = UserRepository.fetchAssignmentTypeList()
        copyLiveData(data, mTypeResult)
    }
}
