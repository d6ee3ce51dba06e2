/*
 * Loads one team worker's info into mResult and saves type and salary settings into
 * mResultSetting, the latter behind a loading indicator. setupViewShowOrHide turns the subentry
 * list plus the flags mIsClearBagBoss, mIsLeave and mIsShowMore into visibility fields for the
 * layout. Those flags must therefore be set before it is called.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.SubentryListItem
import com.cylemex.worker.logic.model.bean.TeamWorkerInfoResp
import com.cylemex.worker.logic.model.bean.req.WorkerInfoReq
import com.cylemex.worker.logic.model.bean.req.WorkerTypeSalarySettingReq

class WorkerTeamInfoViewModel : BaseViewModel() {
    val mResult = MediatorLiveData<Resource<TeamWorkerInfoResp>>()
    val mResultSetting = MediatorLiveData<Resource<EmptyResponseBean>>()

    /*
        查看工人信息 是否清账包主
     */
    var mIsClearBagBoss = false   //是否清账包主
    var mIsLeave = false
    var mIsShowMore = false

    val mShowMoreBtnField = ObservableField<Boolean>()      //查看更多
    val mShowEditBtnField = ObservableField<Boolean>()
    val mShowSubentryListField = ObservableField<Boolean>()
    val mAddSubentryBtnField = ObservableField<Boolean>()
    val mHasBankCard = ObservableField<Boolean>()
    val mBankCardNum = ObservableField<String>()


    /**
     * Example: five subentries, mIsShowMore false, a clear-bag boss who has not left. The result
     * is add hidden, more shown, list shown and edit shown. The override at the end wins, so a
     * worker who left never gets edit or add, even with an empty list.
     */
    fun setupViewShowOrHide(list: ArrayList<SubentryListItem>) {
        val listSubentryIsEmpty = list.size == 0
        val isExceedThree = list.size > 3


        mAddSubentryBtnField.set(listSubentryIsEmpty)
        mShowMoreBtnField.set(isExceedThree && !mIsShowMore) //查看更多按钮 超过3条显示&&没有显示过更多
        mShowSubentryListField.set(!listSubentryIsEmpty)

        mShowEditBtnField.set(!listSubentryIsEmpty)

        if (mIsLeave || !mIsClearBagBoss) {//清账包主一直有编辑，离场、不是清账包主没有编辑；
            mShowEditBtnField.set(false)
            mAddSubentryBtnField.set(false)
        }
    }


    fun fetchTeamWorkerInfo(post: WorkerInfoReq) {
        val result = WorkRepository.fetchTeamWorkerInfo(post)
        copyLiveData(result, mResult)
    }

    fun fetchEditTeamWorkerInfo(post: WorkerTypeSalarySettingReq) {
        // Unlike fetchTeamWorkerInfo, this shows loading first; the callback given to copyLiveData
        // is what hides it.
        showLoading()
        val result = WorkRepository.fetchEditTeamWorkerInfo(post)
        copyLiveData(result, mResultSetting) {
            dismissLoading()
        }
    }


}
