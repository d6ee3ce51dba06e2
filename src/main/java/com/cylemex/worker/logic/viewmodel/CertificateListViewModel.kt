/*
 * Fetches a page of the worker's certificates into mResult, a Resource wrapping a PageResp list.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.CertificateListResp
import com.cylemex.worker.logic.model.bean.page.PageResp

class CertificateListViewModel : BaseViewModel() {
    val mResult: MediatorLiveData<Resource<PageResp<List<CertificateListResp>>>> = MediatorLiveData()

    fun fetchWorkerCertificateList(isLoadMore: Boolean) {
        // Runs before the request is made; the repository call itself takes no page argument.
        processPageIndex(isLoadMore)
        val data = WorkRepository.fetchWorkerCertificateList()
        copyLiveData(data, mResult)
    }
}
