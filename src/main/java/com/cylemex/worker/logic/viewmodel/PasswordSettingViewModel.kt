/*
 * Backs the step that sets a password, after either registration or a reset, using two bound
 * password inputs plus an agreement checkbox. Input callbacks mirror each value into a plain field
 * and recompute mBtnIsChange, while mCbSettingOrAgainIsShow decides whether the checkbox counts.
 * fetchRegisterPwdSetting checks that both entries match, hashes the password and sends it to the
 * register or reset endpoint. It publishes the result in the matching MediatorLiveData.
 */
package com.cylemex.worker.logic.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData

import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.viewmodel.BaseViewModel
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.model.bean.req.RegisterPwdSettingReq
import com.cylemex.worker.provider.model.AccountInfo

class PasswordSettingViewModel : BaseViewModel() {


    /**注册密码设置回调*/
    val mResultRegisterPwdSetting: MediatorLiveData<Resource<AccountInfo>> =
        MediatorLiveData()

    /**忘记密码设置回调*/
    val mResultResetPwdSetting: MediatorLiveData<Resource<AccountInfo>> =
        MediatorLiveData()

    /**密码登陆按钮是否可以点击*/
    val mBtnIsChange = ObservableField(false)

    /**是否需要勾选协议*/
    val mCbSettingOrAgainIsShow = ObservableField(false)

    /**标题*/
    val mTvTitleField = ObservableField<String>()

    /**同意协议*/
    var mCurrentCbAgreementboolean = false

    /**第一个密码的内容*/
    var mCurrentEtFirstPwdField = ""

    /**第二个密码的内容*/
    var mCurrentEtTwoPwdField = ""

    /**同意协议*/
    val mCbAgreementIsSelect = ObservableField<Boolean>(false).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null checkbox state maps to false, so the button stays disabled whenever the
                // agreement is required.
                val cbAgreement = sender as ObservableField<Boolean>
                mCurrentCbAgreementboolean = cbAgreement.get() ?: false
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }

    /**第一个密码*/
    val mEtFirstPwdField = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Uses the same pattern as the checkbox: the text is mirrored, with null as empty,
                // and the flag is refreshed.
                val editText = sender as ObservableField<String>
                mCurrentEtFirstPwdField = editText.get() ?: ""
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }

    /**第二个密码*/
    val mEtTwoPwdField = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val editText = sender as ObservableField<String>
                mCurrentEtTwoPwdField = editText.get() ?: ""
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })
    }

    /**登陆按钮是否可以点击*/
    private fun isLoginButtonEnable(): Boolean {
        // The flag is read only at recompute time, so setting mCbSettingOrAgainIsShow alone does
        // not refresh mBtnIsChange until one of the three inputs changes. With the flag true,
        // non-empty passwords and an unticked box give false.
        return if (mCbSettingOrAgainIsShow.get() == true) {
            mCurrentCbAgreementboolean && mCurrentEtFirstPwdField.length >=1 && mCurrentEtTwoPwdField.length >=1
        } else {
            mCurrentEtFirstPwdField.length >=1 && mCurrentEtTwoPwdField.length >=1
        }
    }

    /**点击下一步，设置密码；1 为注册，其他为重置*/
    fun fetchRegisterPwdSetting(ticket: String, phone: String, mIsRegisterOrReset : Int) {
        val firstPwd = mEtFirstPwdField.get()
        val secondPwd = mEtTwoPwdField.get()

        // Compares the bound values, not the mirrors; on a mismatch no request is made and only a
        // toast is shown.
        if (firstPwd == secondPwd) {
            showLoading()
            val encryptPassword = MD5Util.genMD5Str(secondPwd)
            // The ticket goes into the third request argument, the same slot
            // PasswordRetrieveViewModel fills with the verification code.
            val registerPwdSettingReq = RegisterPwdSettingReq(phone, encryptPassword, ticket)

            // A value of 1 selects the register endpoint and mResultRegisterPwdSetting. Any other
            // value, such as 0 or 2, selects reset and mResultResetPwdSetting. Both branches
            // dismiss loading in the copyLiveData lambda.
            if (mIsRegisterOrReset == 1) {
                val registerPwdSettingLiveData = UserRepository.fetchRegisterPwdSetting(registerPwdSettingReq)
                copyLiveData(registerPwdSettingLiveData, mResultRegisterPwdSetting) {
                    dismissLoading()
                }
            } else {
                val registerPwdSettingLiveData = UserRepository.fetchResetPwdSetting(registerPwdSettingReq)
                copyLiveData(registerPwdSettingLiveData, mResultResetPwdSetting) {
                    dismissLoading()
                }
            }
        } else {
            toast("密码输入不一致")
        }
    }
}
