/*
 * Exposes paged order data through mResultData for observers, while a fetch request itself only
 * updates the page index through processPageIndex from BaseViewModel.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.model.bean.OrderDetail
import com.cylemex.worker.logic.model.bean.page.PageResp

class OrderViewModel : BaseViewModel() {

    val mResultData = MediatorLiveData<Resource<PageResp<List<OrderDetail>>>>()

    /**
     * isLoadMore is passed straight to processPageIndex; this method does not write to
     * mResultData.
     */
    fun fetchOrderList(isLoadMore: Boolean) {
        processPageIndex(isLoadMore)
    }
}
