/*
 * Loads a friend's UserProfile and sends blacklist or do-not-disturb changes through
 * UserRepository. Each repository LiveData is forwarded into a fixed MediatorLiveData field with
 * copyLiveData, so observers can subscribe before any fetch.
 */
package com.cylemex.worker.logic.viewmodel

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.extension.hideLoading
import com.cylemex.android.common.extension.showLoading
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.UserProfile
import com.cylemex.worker.logic.model.bean.req.BlacklistAndDisturbReq

class P2PChatSettingViewModel : BaseViewModel() {

    val mUserProfile = MediatorLiveData<Resource<UserProfile>>()

    fun fetchUserProfile(friendId: String) {
        copyLiveData(UserRepository.fetchUserProfile(friendId), mUserProfile)
    }

    val mResultBlacklistAndDisturb = MediatorLiveData<Resource<EmptyResponseBean>>()

    /**
     * 新增或删除黑名单 及 消息免打扰
     */
    fun fetchBlacklistAndDisturb(
        context: Context,
        relationType: Int,
        checkState: Boolean,
        friendId: String,
    ) {
        // checkState becomes a numeric flag placed between relationType and friendId: true sends
        // 1, false sends 0.
        val req = BlacklistAndDisturbReq(
            relationType, if (checkState) {
                1
            } else {
                0
            }, friendId
        )

        // The loading indicator shown here is hidden only in the callback given to copyLiveData
        // below, so it stays visible until that callback runs.
        showLoading(context)
        copyLiveData(
            UserRepository.fetchBlacklistAndDisturb(req),
            mResultBlacklistAndDisturb
        ) {
            hideLoading(context)
        }
    }
}
