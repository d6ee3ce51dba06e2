/*
 * Exposes three user-account requests to UserRepository: loading user detail, editing it and
 * logging out. Each request has its own MediatorLiveData. Every method calls showLoading first,
 * then passes the repository LiveData and its target to copyLiveData. The block it passes to
 * copyLiveData calls dismissLoading.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.UserDetail
import com.cylemex.worker.logic.model.bean.req.UserDetailSetReq

class UserDetailViewModel : BaseViewModel() {
    val mResultUserDetail = MediatorLiveData<Resource<UserDetail>>()
    val mResultSetting = MediatorLiveData<Resource<EmptyResponseBean>>()
    val mResultLogoutDestry = MediatorLiveData<Resource<EmptyResponseBean>>()

    /**
     * The result goes to mResultUserDetail.
     */
    fun fetchUserDetail() {
        showLoading()
        val fetchUserDetail = UserRepository.fetchUserDetail()
        copyLiveData(fetchUserDetail, mResultUserDetail) {
            dismissLoading()
        }
    }

    /**
     * Sends the caller's UserDetailSetReq unchanged, and the empty response goes to
     * mResultSetting.
     */
    fun fetchUserDetailSet(post: UserDetailSetReq) {

        showLoading()
        val fetchEditUserDetail = UserRepository.fetchEditUserDetail(post)
        copyLiveData(fetchEditUserDetail, mResultSetting) {
            dismissLoading()
        }
    }

    /**
     * Its result has its own field, mResultLogoutDestry, so observers of the other two results are
     * not triggered.
     */
    fun fetchLogoutDestry() {
        showLoading()
        val fetchLogoutDestry = UserRepository.fetchLogoutDestry()
        copyLiveData(fetchLogoutDestry, mResultLogoutDestry) {
            dismissLoading()
        }
    }

}
