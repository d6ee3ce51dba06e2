/*
 * Backs a password reset screen with three bound inputs: phone, verification code and new
 * password. Each input mirrors its text into a plain string and recomputes mBtnIsChange.
 * fetchSendCode requests a code for a phone number. fetchResetPwdSetting reads the bound fields,
 * hashes the password and submits the reset. Each fetch forwards the repository LiveData into a
 * public MediatorLiveData that the view observes.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.model.bean.req.RegisterPwdSettingReq
import com.cylemex.worker.logic.model.bean.req.SendCodeReq
import com.cylemex.worker.provider.model.AccountInfo

class PasswordRetrieveViewModel : BaseViewModel() {

    /**发送短信验证码回调*/
    val mResultResetSendCode: MediatorLiveData<Resource<EmptyResponseBean>> =
        MediatorLiveData()

    /**密码重置回调*/
    val mResultResetPwdSetting: MediatorLiveData<Resource<AccountInfo>> =
        MediatorLiveData()

    /**密码登陆按钮是否可以点击*/
    val mBtnIsChange = ObservableField(false)

    /**手机号*/
    var mCurrentEtPhoneField = ""

    /**验证码*/
    var mCurrentEtCodeField = ""

    /**密码的内容*/
    var mCurrentEtPwdField = ""

    /**手机号*/
    var mEtPhoneField =
        ObservableField<String>().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Each change mirrors the text, mapping null to an empty string, then
                    // refreshes the button flag from all three mirrors.
                    val editText = sender as ObservableField<String>
                    mCurrentEtPhoneField = editText.get() ?: ""
                    mBtnIsChange.set(isLoginButtonEnable())
                }
            })
        }

    /**验证码*/
    var mEtCodeField =
        ObservableField<String>().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val editText = sender as ObservableField<String>
                    mCurrentEtCodeField = editText.get() ?: ""
                    mBtnIsChange.set(isLoginButtonEnable())
                }
            })
        }


    /**密码*/
    var mEtPwdField = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val editText = sender as ObservableField<String>
                mCurrentEtPwdField = editText.get() ?: ""
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }

    /**获取短信验证码*/
    fun fetchSendCode(phone: String) {
        // Unlike the reset request, this shows no loading indicator; the result reaches
        // mResultResetSendCode through copyLiveData.
        val req = SendCodeReq(phone)
        val data = UserRepository.fetchResetSendCode(req)
        copyLiveData(data, mResultResetSendCode)
    }

    /**重置密码*/
    fun fetchResetPwdSetting() {
        // Values come from the bound fields, not the mirror strings; phone and code fall back to
        // empty strings when null, the password does not.
        val firstPwd = mEtPwdField.get()
        val registerPhone = mEtPhoneField.get() ?: ""
        val vertifyCode = mEtCodeField.get() ?: ""

        showLoading()
        // The request carries only the MD5Util.genMD5Str output of the password, not the raw text.
        val encryptPassword = MD5Util.genMD5Str(firstPwd)
        val registerPwdSettingReq =
            RegisterPwdSettingReq(registerPhone, encryptPassword, vertifyCode)
        val registerPwdSettingLiveData = UserRepository.fetchResetPwdSetting(registerPwdSettingReq)
        // The trailing lambda calls dismissLoading, pairing with the showLoading call above.
        copyLiveData(registerPwdSettingLiveData, mResultResetPwdSetting) {
            dismissLoading()
        }
    }

    /**登陆按钮是否可以点击*/
    private fun isLoginButtonEnable(): Boolean {
        // Phone and code need any content and the password needs at least six characters; for
        // example, a filled phone and code with a five-character password gives false, and six
        // characters gives true.
        return mCurrentEtPhoneField.length > 0 && mCurrentEtCodeField.length > 0 && mCurrentEtPwdField.length >= 6
    }
}
