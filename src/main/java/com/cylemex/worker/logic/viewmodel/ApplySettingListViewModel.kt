/*
 * Backs a screen where the user views and edits apply settings. The common-item list, apply list
 * and edit calls each take a repository result and hand it to the base class's copyLiveData, which
 * routes it into a public MediatorLiveData. The project-app, custom-app and post-info lists work
 * differently: a fetch method only writes a private trigger, and a switchMap runs a coroutine
 * against MainRepository and emits a Result. The refresh LiveData fields carry no data and only
 * tell observers to redraw their adapters.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.MainRepository
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.ApplySettingCommonListItem
import com.cylemex.worker.logic.model.ApplySettingListResp
import com.cylemex.worker.logic.model.InitiateApproval
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.WorkbenchSection
import com.cylemex.worker.logic.model.bean.req.ApplySettingEditReq
import com.cylemex.worker.ui.mine.adapter.ApplySettingWrapItem

/**
 *@describe 申请设置页面
 */
class ApplySettingListViewModel : BaseViewModel() {
    var commonList: MutableList<ApplySettingCommonListItem> = ArrayList()
    val commonListLiveData = MediatorLiveData<Resource<List<ApplySettingCommonListItem>>>()

    /**
     * projectId defaults to null, and that null is passed unchanged to the repository.
     */
    fun fetchApplySettingCommonList(projectId: String? = null) {
        val data = UserRepository.fetchApplySettingCommonList(projectId)
        copyLiveData(data, commonListLiveData)
    }

    var appList: MutableList<ApplySettingWrapItem> = ArrayList()
    val appListLiveData = MediatorLiveData<Resource<List<ApplySettingListResp>>>()

    /************************可申请应用*****************************/
    var projectAppList: MutableList<ApplySettingWrapItem> = ArrayList()
    private val projectAppListLiveData_ = MediatorLiveData<RequestParameter>()
    /**
     * switchMap drops the previous inner liveData whenever a new RequestParameter arrives, so only
     * the latest request's result reaches observers. The block runs only while
     * projectAppListLiveData has an active observer; a trigger set earlier is picked up once
     * observation starts.
     */
    val projectAppListLiveData: LiveData<Result<List<WorkbenchSection>>> = Transformations.switchMap(projectAppListLiveData_) {
        liveData {
            // Any Exception from the repository becomes Result.failure and is emitted as a value,
            // so observers must check the Result and not expect an exception.
            val result = try {
                val data = MainRepository.refreshEntranceLst(it.identity, it.projectId)
                Result.success(data)
            } catch (e: Exception) {
                Result.failure<List<WorkbenchSection>>(e)
            }
            emit(result)
        }
    }
    var customAppList: MutableList<ApplySettingWrapItem> = ArrayList()
    private val customAppListLiveData_ = MediatorLiveData<Any?>()
    val customAppListLiveData: LiveData<Result<List<InitiateApproval>>> = Transformations.switchMap(customAppListLiveData_) {
        liveData {
            val result = try {
                val data = MainRepository.refreshApprovalEntries()
                Result.success(data)
            } catch (e: Exception) {
                Result.failure<List<InitiateApproval>>(e)
            }
            emit(result)
        }
    }

    private val projectByResCodeListLiveData_ = MediatorLiveData<String>()
    val projectByResCodeListLiveData: LiveData<Result<List<PostInfo>>> = Transformations.switchMap(projectByResCodeListLiveData_) {
        liveData {
            val result = try {
                val data = MainRepository.refreshPostInfoList(it)
                Result.success(data)
            } catch (e: Exception) {
                Result.failure<List<PostInfo>>(e)
            }
            emit(result)
        }
    }

    fun fetchCustomAppList() {
        // Setting null still dispatches to switchMap, so each call reloads the approval entries
        // even though the trigger carries nothing.
        customAppListLiveData_.value = null
    }

    fun fetchProjectAppList(identity: String, projectId: String) {
        projectAppListLiveData_.value = RequestParameter(identity, projectId)
    }

    /**
     * This is not a data class, which does no harm here: setValue notifies switchMap on every
     * call, even when the fields are equal.
     */
    class RequestParameter(val identity: String, val projectId: String)


    fun fetchApplyList() {
        val data = UserRepository.fetchApplySettingList()
        copyLiveData(data, appListLiveData)
    }

    fun fetchProjectByResCodeList(companyId: String) {
        // Calling this again with the same companyId still runs a new refreshPostInfoList call.
        projectByResCodeListLiveData_.value = companyId
    }

    /**
     * Both fetchApplySettingEdit overloads write here, so an observer cannot tell which overload
     * produced a given result.
     */
    val editLiveData = MediatorLiveData<Resource<EmptyResponseBean>>()
    fun fetchApplySettingEdit(resIds: List<Int>) {
        val data = UserRepository.fetchApplySettingEdit(resIds)
        copyLiveData(data, editLiveData)
    }

    fun fetchApplySettingEdit(req: ApplySettingEditReq) {
        val data = UserRepository.fetchApplySettingEdit(req)
        copyLiveData(data, editLiveData)
    }

    /**
     * These are data-binding fields. Edit mode starts off (false) and the red-dot flag starts on
     * (true).
     */
    val mIsEdit = ObservableField(false)
    val isRedDot = ObservableField(true)

    val refreshAppListLiveData = MutableLiveData<Any?>()

    fun onRefreshAppListAdapter() {
        // Null is posted only as an event. Observers should react to the emission itself and
        // ignore its value.
        refreshAppListLiveData.value = null
    }

    val refreshCommonAppListLiveData = MutableLiveData<Any?>()

    fun onRefreshCommonAppListAdapter() {
        refreshCommonAppListLiveData.value = null
    }
}
