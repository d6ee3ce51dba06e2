/*
 * Backs the user's profile area. Three fetch methods each copy a UserRepository LiveData into
 * their own MediatorLiveData: all user info, project admin and logout. The name getters read the
 * current project, company and identity from WorkInfoManager.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.ProjectAdmin
import com.cylemex.worker.logic.model.bean.UserAllInfo
import com.cylemex.worker.logic.model.bean.req.ProjectAdminReq
import com.cylemex.worker.utils.isLogined

class MineViewModel : BaseViewModel() {

    /**
     * Login state is read once, at construction; nothing in this class refreshes it.
     */
    val mIsLogin = ObservableField(isLogined())

    val mResultAllUserInfo = MediatorLiveData<Resource<UserAllInfo>>()

    val mResultProjectAdmin = MediatorLiveData<Resource<ProjectAdmin>>()

    //退出登录的操作
    val mResultLogout = MediatorLiveData<Resource<EmptyResponseBean>>()

    var mCurrentIdenfity = ObservableField<String>()

    fun fetchUserAllInfo() {
        copyLiveData(UserRepository.fetchUserAllInfo(), mResultAllUserInfo)
    }

    fun fetchProjectAdmin(projectId: String, userId: String) {
        // The two ids are wrapped in a ProjectAdminReq in that order, project id first.
        copyLiveData(UserRepository.fetchProjectAdmin(ProjectAdminReq(projectId, userId)), mResultProjectAdmin)
    }

    fun fetchLogout() {
        copyLiveData(UserRepository.fetchLogout(), mResultLogout)
    }

    /**
     * Returns an empty string when no current project is set, so callers need no null check. The
     * company and department getters below follow the same rule.
     */
    fun getProjectName() : String {
        return WorkInfoManager.getCurrentProjectInfo()?.name ?: ""
    }

    fun getCompanyName() : String {
        return WorkInfoManager.getCurrentCompanyInfo()?.name ?: ""
    }

    fun getDepartmentName() : String {
        return WorkInfoManager.getCurrentIdentify()?.departName ?: ""
    }
}
