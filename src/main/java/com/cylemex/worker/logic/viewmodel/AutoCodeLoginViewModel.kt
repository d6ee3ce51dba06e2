/*
 * Drives a phone-plus-code login screen. The bound phone and code fields copy their text into
 * plain strings and recompute mBtnIsChange on each change. Ticking the agreement box records
 * privacy consent and starts the app SDKs. fetchSendCode and fetchLogin hand repository LiveData
 * to copyLiveData, which feeds the public MediatorLiveData the screen observes. fetchLogin checks
 * its inputs first and reports problems through that same result stream.
 */
package com.cylemex.worker.logic.viewmodel

import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.android.common.viewmodel.SingleLiveEvent
import com.cylemex.android.common.app.BaseApp
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.req.AutoCodeLoginReq
import com.cylemex.worker.logic.model.bean.req.SendCodeReq
import com.cylemex.worker.provider.model.AccountInfo

/**
 * 验证码登录时的 ViewModel类
 */
class AutoCodeLoginViewModel : BaseViewModel() {

    /**
     * Read-only view of statusEvent; it has only a getter and no backing field, so referring to
     * statusEvent declared further down causes no initialization-order problem.
     */
    val status: LiveData<Boolean>
        get() = statusEvent
    val mResultResetSendCode: MediatorLiveData<Resource<String>> = MediatorLiveData()
    val mResultResetPwdSetting: MediatorLiveData<Resource<AccountInfo>> = MediatorLiveData()
    /**
     * True only when both copied strings are non-empty; the agreement tick is not part of it, so
     * fetchLogin checks that separately.
     */
    val mBtnIsChange = ObservableField(false)

    /**
     * 初始化提交手机号以及验证码时的输入监听变化值
     */
    var mCurrentEtPhoneField = ""
    var mCurrentEtCodeField = ""

    private val statusEvent = SingleLiveEvent<Boolean>()

    /**
     * 手机号的输入以及变化监听
     */
    var mEtPhoneField = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val value = (sender as ObservableField<String>)
                mCurrentEtPhoneField = value.get() ?: ""
                // Recomputed from both copies: phone "a" with code "" gives false, and typing "1"
                // into the code then gives true.
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }

    /**
     * 验证码的输入以及变化监听
     */
    var mEtCodeField = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val value = (sender as ObservableField<String>)
                mCurrentEtCodeField = value.get() ?: ""
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }

    /**
     *  监听协议选择变化
     */
    val mCbAgreementIsSelect = ObservableField(false).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Lives in the callback object, so it lasts for this ViewModel's life and stops a
            // second SDK start after an untick and re-tick.
            private var sdksInited = false

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only a tick records the agreement and starts the SDKs, once; an untick changes nothing.
                if ((sender as ObservableField<Boolean>).get() != true || sdksInited) return
                sdksInited = true
                App.setAgreedPrivacy(true)
                App.initSdks(BaseApp.instance)
            }
        })
    }

    /**
     * 登录数据拉取成功后初始化
     */
    fun finishFetchLoginInfo() {
        statusEvent.value = true
    }

    /**
     * Login 获取验证码
     */
    fun fetchSendCode(phone: String) {
        // Sends the phone as given, with no emptiness check and no loading indicator, unlike
        // fetchLogin.
        val req = SendCodeReq(phone)
        val data = UserRepository.fetchLoginSendCode(req)
        copyLiveData(data, mResultResetSendCode)
    }

    /**
     * Login 登录
     */
    fun fetchLogin() {

        // Checks run in the order phone, code, agreement and stop at the first failure; with both
        // fields empty, only the phone message is posted and no request is sent.
        if (TextUtils.isEmpty(mEtPhoneField.get() ?: "")) {
            mResultResetPwdSetting.value = Resource.failed<AccountInfo>("请输入手机号")
            return
        }

        if (TextUtils.isEmpty(mEtCodeField.get() ?: "")) {
            mResultResetPwdSetting.value = Resource.failed<AccountInfo>("请输入验证码")
            return
        }

        if (mCbAgreementIsSelect.get() != true) {
            mResultResetPwdSetting.value = Resource.failed<AccountInfo>("请先阅读并同意协议")
            return
        }

        // Loading shows only after validation passes; dismissLoading is handed to copyLiveData as
        // a block rather than called here.
        showLoading()
        val data = UserRepository.fetchLogin(
            AutoCodeLoginReq(
                phone = mEtPhoneField.get() ?: "",
                code = mEtCodeField.get() ?: ""
            )
        )
        copyLiveData(data, mResultResetPwdSetting) {
            dismissLoading()
        }
    }


    /**
     * 验证最后数据
     */
    private fun isLoginButtonEnable(): Boolean {
        return mCurrentEtPhoneField.isNotEmpty() && mCurrentEtCodeField.isNotEmpty()
    }
}
