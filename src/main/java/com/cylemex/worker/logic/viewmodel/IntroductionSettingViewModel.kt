/*
 * Keeps a trimmed copy of one editable text field and submits a profile edit. A callback
 * registered in init copies the field's value into mProp on every change, so checkProp always
 * reflects the latest input. fetchEditProp sends a request built by the caller and copies the
 * repository result into mResultEditSuc while loading is shown.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.UserDetailSetReq

class IntroductionSettingViewModel : BaseViewModel() {


    var mEtPropField: ObservableField<String>
    var mProp = ""

    /**
     * 编辑个人信息返回
     */
    val mResultEditSuc = MediatorLiveData<Resource<EmptyResponseBean>>()

    init {
        mEtPropField = ObservableField<String>().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    sender as ObservableField<*>
                    // A null value becomes an empty string, and whitespace-only input such as "  "
                    // trims to "", so checkProp then returns false.
                    mProp = sender.get()?.toString()?.trim() ?: ""
                }
            })

        }

    }

    fun checkProp(): Boolean {
        return mProp.isNotEmpty()
    }

    /**
     * 发起编辑个人信息
     */
    fun fetchEditProp(post: UserDetailSetReq) {
        showLoading()
        // The loading indicator shown above is dismissed only in this callback.
        copyLiveData(UserRepository.fetchEditUserDetail(post), mResultEditSuc) {
            dismissLoading()
        }

    }

}
