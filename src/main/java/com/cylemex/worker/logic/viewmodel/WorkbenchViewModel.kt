/*
 * Holds the workbench screen's LiveData. Most fetches copy a repository LiveData into a field
 * through BaseViewModel's copyLiveData. Entries and top info are also merged into mCombinedResult,
 * which republishes a pair whenever either source changes. fetchDataSequence takes a separate
 * coroutine path: it fetches the top info, then the entries for its default project, and reports
 * each step's error on its own LiveData.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.AllRemindNum
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.WorkbenchSection
import com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp
import com.cylemex.worker.logic.model.bean.req.RouseStatisticsReq
import kotlinx.coroutines.launch

class WorkbenchViewModel : BaseViewModel() {

    //人事提醒数字
    val mAllRemindNum = MediatorLiveData<Resource<AllRemindNum>>()


    val mAddOrEdit = MediatorLiveData<Resource<EmptyResponseBean>>()

    //人事提醒数字
    fun fetchAllRemindNum() {
        copyLiveData(UserRepository.fetchAllRemindNum(), mAllRemindNum)
    }

    //生成或更新工作台快捷入口
    fun fetchAddOrEdit(req: RouseStatisticsReq) {
        var dataLiveData =  UserRepository.fetchAddOrEdit(req)
        copyLiveData(dataLiveData, mAddOrEdit)
    }

    //当前角色名称
    val mCurrentIdenfity = ObservableField<String>()

    /** The entries and the top info, each as its request last answered. */
    val mCombinedResult: MediatorLiveData<Pair<Resource<List<WorkbenchSection>>?, Resource<WorkbenchTopInfoResp>?>>? =
        MediatorLiveData()
    private val mEntries = MediatorLiveData<Resource<List<WorkbenchSection>>>()
    private val mTopInfo = MediatorLiveData<Resource<WorkbenchTopInfoResp>>()

    init {
        // The declared type is nullable, but the val is always initialized, so these calls run.
        // Each pair takes the latest value of the other source, which is null until that source
        // has answered.
        mCombinedResult?.addSource(mEntries) { mCombinedResult.value = Pair(it, mTopInfo.value) }
        mCombinedResult?.addSource(mTopInfo) { mCombinedResult.value = Pair(mEntries.value, it) }
    }

    fun fetchWorkbenchEntry(identity: String) {
        copyLiveData(WorkRepository.fetchWorkbenchEntry(identity), mEntries)
    }

    fun fetchWorkbenchTopInfo(identity: String, showLoading: Boolean) {
        if (showLoading) showLoading()
        // The callback dismisses only when this same call showed the loading, which keeps showing
        // and dismissing paired.
        copyLiveData(WorkRepository.fetchWorkbenchTopInfo(identity), mTopInfo) { if (showLoading) dismissLoading() }
    }

    /** 只有一个角色时静默设为默认角色 */
    fun setupDefaultIdentityIfOnlyOne() {
        WorkRepository.fetchConfirmDefaultIdentityIfCan()
    }

    /** The entries and the top info of the identity, fetched one after the other. */
    val mCombineApiResult = MutableLiveData<Pair<List<WorkbenchSection>, WorkbenchTopInfoResp>?>()
    val mTopInfoErrorMsgLiveData = MutableLiveData<String?>()
    val mEntriesErrorMsgLiveData = MutableLiveData<String?>()

    /** The top info first: the entries are those of its default project. */
    fun fetchDataSequence(identity: String) {
        viewModelScope.launch {
            val topInfo = try {
                WorkRepository.fetchWorkbenchTopInfoWithDeferred(identity).await()
            } catch (e: Exception) {
                mTopInfoErrorMsgLiveData.value = e.message
                // Returning here means the entries are never requested when the top info fails,
                // and mCombineApiResult keeps its previous value.
                return@launch
            }
            try {
                // When the top info has no default project, null is passed as the project id.
                val entries = WorkRepository.fetchWorkbenchEntryWithDeferred(identity, topInfo.roleInfo.defaultProject?.id).await()
                mCombineApiResult.value = Pair(entries, topInfo)
            } catch (e: Exception) {
                // Neither error LiveData is cleared by a later success, so an old message stays
                // until the next failure replaces it.
                mEntriesErrorMsgLiveData.value = e.message
            }
        }
    }
}
