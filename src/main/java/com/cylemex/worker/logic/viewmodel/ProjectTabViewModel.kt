/*
 * Requests the workbench entries for the "PROJECT" key from WorkRepository and passes the returned
 * LiveData to copyLiveData, which feeds mResultEntries.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.WorkCompanyListResp
import com.cylemex.worker.logic.model.bean.WorkbenchSection

class ProjectTabViewModel : BaseViewModel() {

    val mResult = MediatorLiveData<Resource<WorkCompanyListResp>>()
    val mResultEntries = MediatorLiveData<Resource<List<WorkbenchSection>>>()

    fun fetchProjectEntries() {
        // The fixed "PROJECT" argument is the only input, so every call requests the same set of
        // entries.
        val liveData = WorkRepository.fetchWorkbenchEntry("PROJECT")
        copyLiveData(liveData, mResultEntries)
    }
}
