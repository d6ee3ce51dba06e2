/*
 * Drives the login form. Data-bound phone and password fields update cached strings that decide
 * whether the button is enabled. Ticking the agreement box records privacy consent and starts SDK
 * init once. fetchLogin validates the input, hashes the password and forwards the repository
 * result to mResultLogin. status is a one-shot event set to true by finishFetchLoginInfo or to
 * false by markIMLoginFailed.
 */
package com.cylemex.worker.logic.viewmodel

import android.text.TextUtils

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.android.common.viewmodel.SingleLiveEvent
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.provider.model.AccountInfo

class LoginViewModel : BaseViewModel() {

    val mResultLogin = MediatorLiveData<Resource<AccountInfo>>()

    /**
     * Enabled state of the login button, recomputed whenever either text field changes.
     */
    val mBtnIsChange = ObservableField(false)

    /**
     * Copies of the field values, updated by the callbacks in init and read by
     * isLoginButtonEnable.
     */
    var mCurrentPhoneStr = ""
    var mCurrentPwdStr = ""
    var isPhoneClearIcon = true
    var isPwdClearIcon = true


    private val statusEvent = SingleLiveEvent<Boolean>()

    /**
     * 监听拉取结果, true representing success else failure
     */
    val status: LiveData<Boolean> get() = statusEvent

    /**
     * 同意协议
     */
    val mCbAgreementIsSelect = ObservableField(false)
    /**
     * Guard so consent and SDK init run at most once per ViewModel, even if the box is unticked
     * and ticked again.
     */
    private var mSdksInitialized = false
    var mEtPhoneField = ObservableField<String>()
    var mEtPwdField = ObservableField<String>()

    init {
        mCbAgreementIsSelect.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Unticking, or any change after the first tick, returns early.
                if (mCbAgreementIsSelect.get() != true || mSdksInitialized) return
                mSdksInitialized = true
                App.setAgreedPrivacy(true)
                App.initSdks(BaseApp.instance)
            }
        })

        mEtPhoneField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The cast holds because this callback is registered only on mEtPhoneField; a null
                // value is stored as an empty string.
                mCurrentPhoneStr = (sender as ObservableField<String>).get() ?: ""
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
        mEtPwdField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                mCurrentPwdStr = (sender as ObservableField<String>).get() ?: ""
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }

    fun finishFetchLoginInfo() {
        statusEvent.value = true
    }

    fun markIMLoginFailed() {
        statusEvent.value = false
    }

    private fun isLoginButtonEnable(): Boolean {
        // Only lengths are checked. An 11-character phone with a 2-character password enables the
        // button; a 10-character phone or a 1-character password disables it.
        return (mCurrentPhoneStr.length == 11 && mCurrentPwdStr.length > 1)
    }

    /**
     * Checks run in order: phone, password, agreement. The first failure posts a Resource.failed
     * message, and no request is sent.
     */
    fun fetchLogin() {
        val phone = mEtPhoneField.get() ?: ""
        if (TextUtils.isEmpty(phone)) {
            mResultLogin.value = Resource.failed("请输入手机号")
            return
        }
        val pwd = mEtPwdField.get() ?: ""
        if (TextUtils.isEmpty(pwd)) {
            mResultLogin.value = Resource.failed("请输入密码")
            return
        }
        val isSelect = mCbAgreementIsSelect.get() ?: false
        if (!isSelect) {
            mResultLogin.value = Resource.failed("请先阅读并同意协议")
            return
        }
        // Only the MD5 digest of the password is passed to the repository.
        val md5Pwd = MD5Util.genMD5Str(pwd)
        showLoading()
        // dismissLoading is the callback handed to copyLiveData, pairing with the showLoading call
        // above.
        copyLiveData(UserRepository.fetchLogin(phone, md5Pwd, "110"), mResultLogin) {
            dismissLoading()
        }
    }
}
