package com.cylemex.worker.logic.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.AllRemindNum
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.RouseStatisticsReq

class WorkbenchViewModel : BaseViewModel() {

    //人事提醒数字
    val mAllRemindNum = MediatorLiveData<Resource<AllRemindNum>>()


    val mAddOrEdit = MediatorLiveData<Resource<EmptyResponseBean>>()

    //人事提醒数字
    fun fetchAllRemindNum() {
        // Each call starts a new request and passes its result into mAllRemindNum.
        copyLiveData(UserRepository.fetchAllRemindNum(), mAllRemindNum)
    }

    //生成或更新工作台快捷入口
    fun fetchAddOrEdit(req: RouseStatisticsReq) {
        // The request is passed in as given, and its result goes to mAddOrEdit.
        var dataLiveData =  UserRepository.fetchAddOrEdit(req)
        copyLiveData(dataLiveData, mAddOrEdit)
    }
}
