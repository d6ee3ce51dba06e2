/*
 * Backs a real-name verification form. The bound name and ID-number fields copy their text into
 * plain strings and recompute mBtnIsChange on each change. fetchAuthAdd validates both values
 * before sending an AuthReq through UserRepository into mResultAuthAdd.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.AuthReq
import com.cylemex.worker.utils.RegUtil

class CertificateVerifyViewModel : BaseViewModel() {
    val mResultAuthAdd: MediatorLiveData<Resource<EmptyResponseBean>> = MediatorLiveData()

    var mCurrentEtNameField = ""
    var mCurrentEtNumberField = ""
    /**
     * Enabled once both copies are non-empty: name "a" with number "1" gives true, even though
     * fetchAuthAdd would then reject that number.
     */
    val mBtnIsChange = ObservableField(false)
    var mIdName = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val value = (sender as ObservableField<String>)
                mCurrentEtNameField = value.get() ?: ""
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }
    var mIdNumber = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val value = (sender as ObservableField<String>)
                mCurrentEtNumberField = value.get() ?: ""
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }


    /**
     * 工人实名认证
     */
    fun fetchAuthAdd() {
        val realName = mIdName.get() ?: ""
        // Validation failures show a toast and return without touching mResultAuthAdd, so
        // observers of that LiveData see only real request outcomes.
        if (realName.isEmpty()) {
            toast("请输入姓名")
            return
        }
        val idNumber = mIdNumber.get() ?: ""
        // The ID number must pass RegUtil.isBasicIdCard, a stricter test than the non-empty check
        // that enables the button.
        if (!RegUtil.isBasicIdCard(idNumber)) {
            toast("请输入正确的身份证号码")
            return
        }
        // Loading shows only after both checks pass; dismissLoading is passed to copyLiveData as a
        // block rather than called here.
        showLoading()
        val data = UserRepository.fetchAuthAdd(AuthReq(realName, idNumber))
        copyLiveData(data, mResultAuthAdd) {
            dismissLoading()
        }
    }


    /**
     * 验证最后数据
     */
    private fun isLoginButtonEnable(): Boolean {
        return mCurrentEtNameField.isNotEmpty() && mCurrentEtNumberField.isNotEmpty()
    }
}
