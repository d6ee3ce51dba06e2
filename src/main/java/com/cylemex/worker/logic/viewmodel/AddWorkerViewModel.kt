/*
 * Backs the add and edit worker screen. Two-way bound fields (name, id card, occupation type) are
 * checked by printHine, packed into an AddWorkerByInputReq and sent through WorkRepository. The
 * returned LiveData is copied into the matching result field for the view to observe. showLoading
 * runs before each add or edit request, and dismissLoading runs in the copyLiveData callback.
 * initNameField is called with the name EditText to filter text as it is typed.
 */
package com.cylemex.worker.logic.viewmodel

import android.text.TextUtils
import android.widget.EditText
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.extension.toRemoveSpecialCharacters
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.WorkRepository
import com.cylemex.worker.logic.model.bean.StateRsultResp
import com.cylemex.worker.logic.model.bean.req.AddWorkerByInputReq
import com.cylemex.worker.logic.model.bean.req.WorkerInputIdcardReq
import com.cylemex.worker.utils.RegUtil

class AddWorkerViewModel : BaseViewModel() {

    /**
     * Each result field receives the repository LiveData's values through copyLiveData, and the
     * view observes these fields rather than the repository.
     */
    val mResultWorkInputAddWorker = MediatorLiveData<Resource<StateRsultResp>>()
    val mResultWorkInputEditWorker = MediatorLiveData<Resource<StateRsultResp>>()
    val mResultWorkInputIsInitBlack = MediatorLiveData<Resource<StateRsultResp>>()

    //默认未选择
    var mOccupation: ObservableField<String> = ObservableField("未选择")
    /**
     * -1 means no occupation has been picked and makes printHine fail. It pairs with the default
     * display text in mOccupation.
     */
    var mOccupationType = ObservableField<Int>(-1)

    var mTeamName = ObservableField<String>()
    var mName = ObservableField<String>()
    var mIdcard = ObservableField<String>()
    var mProjectName = ObservableField<String>()

    //录工作页
    fun fetchWorkerInputAddWorker(projectId: String?, departmentId: String?, teamId: String?) {
        val name = mName.get() ?: ""
        val idCard = mIdcard.get() ?: ""
        // Returns early when validation fails, because printHine has already shown the toast.
        if (printHine(name, idCard)) return

        // Null and empty ids both count as length 0, so any missing id shows the no-team toast
        // instead of sending a request.
        if ((projectId?.length ?: 0) > 0
            && (departmentId?.length ?: 0) > 0
            && (teamId?.length ?: 0) > 0
        ) {
            showLoading()
            // A null type passes the -1 check in printHine and is sent as 0.
            val cardType = mOccupationType.get() ?: 0
            val reqBody =
                AddWorkerByInputReq(name, idCard, cardType, projectId, departmentId, teamId)
            val liveData = WorkRepository.fetchWorkerInputAddWorker(reqBody)
            copyLiveData(liveData, mResultWorkInputAddWorker) {
                dismissLoading()
            }
        } else {
            toast("未选择班组，请先联系管理员添加班组")
        }
    }

    //姓名
    fun initNameField(resourceId: EditText) {
        // Each call adds another callback, so it is meant to be called once per EditText.
        mName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Inside the object expression, this is the callback itself, so it can be removed
                // and re-added below.
                val callback = this as Observable.OnPropertyChangedCallback
                //先移除监听，等下面事件处理完成后再加上监听
                mName.removeOnPropertyChangedCallback(callback)
                val filterName = (sender as ObservableField<String>).get()
                    ?.toRemoveSpecialCharacters()
                if (filterName != null) {
                    // Setting mName would fire this callback again if it were still attached. The
                    // cursor is then moved to the end, since filtering may have shortened the
                    // text, for example from 5 characters to 4.
                    mName.set(filterName)
                    resourceId.setSelection(filterName.length)
                }
                mName.addOnPropertyChangedCallback(callback)
            }
        })
    }

    //打印提示
    fun printHine(name: String, idCard: String): Boolean {
        // Checks run in the order name, id card, occupation, and only the first failure is
        // toasted. Returning true tells the caller to stop.
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名")
            return true
        }

        if (TextUtils.isEmpty(idCard) || !RegUtil.isBasicIdCard(idCard)) {
            toast("请输入正确的身份证号码")
            return true
        }
        if (mOccupationType.get() == -1) {
            toast("请选择工种")
            return true
        }
        return false
    }

    //修改人员
    fun fetchWorkerPreInputEditWorker(
        projectId: String?,
        departmentId: String?,
        teamId: String?,
        workerId: String?
    ) {
        val name = mName.get() ?: ""
        val idCard = mIdcard.get() ?: ""
        if (printHine(name, idCard)) return
        // Unlike the add path, a missing id (workerId included) returns without a toast or a
        // request.
        if ((projectId?.length ?: 0) > 0
            && (departmentId?.length ?: 0) > 0
            && (teamId?.length ?: 0) > 0
            && (workerId?.length ?: 0) > 0
        ) {
            showLoading()
            val cardType = mOccupationType.get() ?: 0
            val reqBody =
                AddWorkerByInputReq(
                    name,
                    idCard,
                    cardType,
                    projectId,
                    departmentId,
                    teamId,
                    workerId
                )
            val liveData = WorkRepository.fetchWorkerPreInputEditWorker(reqBody)
            copyLiveData(liveData, mResultWorkInputEditWorker) {
                dismissLoading()
            }
        }
    }

    //查询是否初始化黑名单
    fun fetchWorkerInputIsInitBlack() {
        val idCard = mIdcard.get() ?: ""
        if (TextUtils.isEmpty(idCard) || !RegUtil.isBasicIdCard(idCard)) {
            toast("请输入正确的身份证号码")
            return
        }
        val liveData =
            WorkRepository.fetchWorkerInputIsInitBlack(WorkerInputIdcardReq(idCard))
        // This lookup shows no loading indicator, so no completion callback is passed.
        copyLiveData(liveData, mResultWorkInputIsInitBlack)
    }

}
