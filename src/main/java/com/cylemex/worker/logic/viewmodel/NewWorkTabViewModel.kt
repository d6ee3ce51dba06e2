/*
 * Keeps the home workbench's request results in LiveData. Each fetch method runs its
 * MainRepository call in viewModelScope through request, which wraps the outcome with runCatching,
 * so observers get either the value or the thrown exception. fetchMessageUnread differs: on
 * success it posts a MessageUnreadEvent on EventBus, and on failure it does nothing.
 * currentBoardType is plain state that callers read and write.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cylemex.android.common.net.RequestStatusEntity
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.MainRepository
import com.cylemex.worker.logic.event.MessageUnreadEvent
import com.cylemex.worker.logic.model.bean.HomeDetails
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SuperviseCompany
import com.cylemex.worker.logic.model.bean.SuperviseProject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The home workbench: its details, the supervision sections and their edits. Each result is a
 * Result, failed when the request threw.
 */
class NewWorkTabViewModel : BaseViewModel() {

    /** 0: no board, 1: company mode, 2: project mode (NewWorkTabFragment.BOARD_POWER_*). */
    var currentBoardType = 0

    /**
     * Each LiveData holds only its latest Result, so a second fetch replaces an earlier one that
     * was not yet observed.
     */
    val detailLiveData = MutableLiveData<Result<HomeDetails>>()
    val sperviseCompanyLiveData = MutableLiveData<Result<List<SuperviseCompany>>>()
    val sperviseProjectLiveData = MutableLiveData<Result<List<SuperviseProject>>>()
    val sperviseEditLiveData = MutableLiveData<Result<RequestStatusEntity>>()

    fun fetchDetails(companyInfo: SimpleCompanyInfo, postInfo: PostInfo?) =
        request(detailLiveData) { MainRepository.refreshHomeDetails(companyInfo, postInfo) }

    fun fetchSuperviseCompany() = request(sperviseCompanyLiveData) { MainRepository.refreshSuperviseCompanyList() }

    fun fetchSuperviseProject(projectId: String) =
        request(sperviseProjectLiveData) { MainRepository.refreshSuperviseProjectList(projectId) }

    fun fetchSuperviseEdit(params: Map<String, String>) =
        request(sperviseEditLiveData) { MainRepository.refreshSuperviseEdit(params) }

    /** The unread message count of the home entries, posted as a MessageUnreadEvent. */
    fun fetchMessageUnread() {
        viewModelScope.launch {
            // A failure here sets no LiveData and posts no event, so the unread count simply stays
            // as it was.
            runCatching { MainRepository.appNetwork.fetchHomeWorkEntryInfo() }
                .onSuccess { EventBus.getDefault().post(MessageUnreadEvent(it.unreadMessageNum)) }
        }
    }

    private fun <T> request(target: MutableLiveData<Result<T>>, block: suspend () -> T) {
        // Plain assignment to value is allowed here because viewModelScope dispatches on the main
        // thread.
        viewModelScope.launch { target.value = runCatching { block() } }
    }
}
