/*
 * Backs the registration screen. Four bound inputs (phone, code, password and the agreement box)
 * each copy their value into a plain mirror field and then recompute whether the submit button is
 * enabled. Two request methods send a verification code and submit the registration. Each hands
 * the repository's LiveData to copyLiveData along with the matching result holder.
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

/**
 * 创建description: 注册模块
 */
class RegisterViewModel : BaseViewModel() {

    // 获取验证码接口返回
    val mResultRegisterSendCode = MediatorLiveData<Resource<EmptyResponseBean>>()

    // 注册接口返回
    val mResultRegisterPwdSetting = MediatorLiveData<Resource<AccountInfo>>()

    // 登录按钮是否可点击
    val mBtnIsChange = ObservableField(false)

    // 手机编辑框改变
    var mCurrentEtPhoneField: String = ""

    // 验证码编辑框改变
    var mCurrentEtCodeField: String = ""

    // 密码编辑框改变
    var mCurrentEtPwdField: String = ""

    // 协议是否勾选
    var mCurrentCbAgreementboolean: Boolean = false

    /* field **/
    // 手机编辑框
    var mEtPhoneField: ObservableField<String> = ObservableField<String>()

    // 验证码编辑框
    var mEtCodeField: ObservableField<String> = ObservableField<String>()

    // 密码编辑框
    var mEtPwdField: ObservableField<String> = ObservableField<String>()

    // 协议勾选框
    val mCbAgreementIsSelect = ObservableField(false)

    /**
     * Each callback first copies the new value into its mirror field, reading null as an empty
     * string or false, and only then recomputes mBtnIsChange. Swapping these two steps would check
     * the rule against the previous value.
     */
    init {
        mEtPhoneField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mCurrentEtPhoneField = ((sender as ObservableField<String>).get() ?: "")
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })

        mEtCodeField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mCurrentEtCodeField = ((sender as ObservableField<String>).get() ?: "")
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })

        mEtPwdField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mCurrentEtPwdField = ((sender as ObservableField<String>).get() ?: "")
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })

        mCbAgreementIsSelect.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mCurrentCbAgreementboolean = ((sender as ObservableField<Boolean>).get() ?: false)
                mBtnIsChange.set(isLoginButtonEnable())
            }
        })

    }

    /**
     * Takes the phone number as an argument instead of reading mEtPhoneField, so the caller picks
     * the number; no loading indicator is shown here.
     */
    fun fetchSendCode(phone: String) {
        val req = SendCodeReq(phone)
        val liveData = UserRepository.fetchRegisterSendCode(req)
        copyLiveData(liveData, mResultRegisterSendCode)
    }

    fun fetchRegisterPwdSetting() {
        // Reads the bound fields directly, not the mirror copies. Phone and code fall back to
        // empty strings when unset, and the password goes through MD5Util.genMD5Str before it
        // enters the request.
        val pasWord = mEtPwdField.get()
        val tel = mEtPhoneField.get() ?: ""
        val sCode = mEtCodeField.get() ?: ""
        showLoading()
        val req = RegisterPwdSettingReq(tel, MD5Util.genMD5Str(pasWord), sCode)
        val liveData = UserRepository.fetchRegisterPwdSetting(req)
        // showLoading has already run, and dismissLoading is passed as the trailing block of
        // copyLiveData for the registration result.
        copyLiveData(liveData, mResultRegisterPwdSetting){
            dismissLoading()
        }
    }

    // 检查登录按钮是否可点击
    private fun isLoginButtonEnable(): Boolean {
        // True only when the agreement is checked, phone and code are non-empty, and the password
        // has at least six characters. For example, phone "123", code "4567" and password "abc12"
        // give false; one more password character makes it true.
        return if (mCurrentCbAgreementboolean
            && mCurrentEtPhoneField.isNotEmpty()
            && mCurrentEtCodeField.isNotEmpty()
            && mCurrentEtPwdField.length >= 6
        ) {
            true
        } else false
    }
}
