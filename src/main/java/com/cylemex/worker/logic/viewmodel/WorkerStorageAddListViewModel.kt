/*
 * Loads the full team list through WorkRepository and exposes it as LiveData. fetchAllTeamList
 * feeds the private mediator that getMResultTeamAllList returns, so observers may attach before or
 * after the fetch.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.TeamAllListItem

class WorkerStorageAddListViewModel : BaseViewModel() {
    private val mResultTeamAllList = MediatorLiveData<Resource<ArrayList<TeamAllListItem>>>()
    fun fetchAllTeamList(){
        val resultTeamAllList = WorkRepository.fetchAllTeamList()
        copyLiveData(resultTeamAllList,mResultTeamAllList)
    }

    fun getMResultTeamAllList(): MediatorLiveData<Resource<ArrayList<TeamAllListItem>>> {
        return mResultTeamAllList
    }
}
