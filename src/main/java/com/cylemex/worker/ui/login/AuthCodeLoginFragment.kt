/*
 * Runs login by phone number and SMS verification code. initView binds the view model and this
 * presenter, wires the phone field's clear icon and listeners, and pre-fills the phone stored in
 * LoginActivity.loginPhone. onClick reads the phone from the view model and either requests a code
 * or calls fetchLogin. observeViewModel then chains the results: a sent code starts a resend
 * countdown, and a successful login saves the account and fetches the company and project lists.
 * Those lists are routed through the companion's loginSucceed, which picks the next screen from
 * whichever lists are non-empty.
 */
package com.cylemex.worker.ui.login

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.click
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.worker.R
import com.cylemex.worker.databinding.FragmentAutoCodeLoginBinding
import com.cylemex.worker.logic.model.bean.LoginChooseBean
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.viewmodel.AutoCodeLoginViewModel
import com.cylemex.worker.logic.viewmodel.LoginChooseModel
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.utils.ResponseHandler
import com.cylemex.worker.utils.SmsTimeUtils
import com.cylemex.android.common.view.Presenter
import com.melritix.share.ShareManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.market.provider.view.BaseDataBindingFragment
import kotlinx.android.synthetic.main.fragment_auto_code_login.*

/**
 * @des 验证码登录页面
 */
class AuthCodeLoginFragment : BaseDataBindingFragment<FragmentAutoCodeLoginBinding>(), Presenter {

    /**
     * 登录用户输入的手机号
     */
    private var mPhone: String = ""

    // Both view models are created lazily on first use, which happens in initView before any
    // observer is registered.
    val mViewModel by lazy { getViewModel<AutoCodeLoginViewModel>() }
    val mLoginChooseModel by lazy {  getViewModel<LoginChooseModel>() }

    override fun getContentLayoutId(): Int = R.layout.fragment_auto_code_login
    lateinit var  tv_reset_code: TextView
    override fun initView(root: View) {
        binding.viewModel = mViewModel
        binding.presenter = this@AuthCodeLoginFragment
        configLoadingWithViewModel(mViewModel)
        // Kept as a lateinit field because the send-code observer starts and stops its countdown
        // on this view. It must therefore be assigned before observeViewModel runs.
        tv_reset_code = root.findViewById(R.id.tv_reset_code)
        var mEtPhoneField : EditText =root.findViewById(R.id.etPhoneField)
        ivClear.click {  mEtPhoneField.setText("") }
        val drawable = ContextCompat.getDrawable(activity!!, R.drawable.ic_login_clear)
        // The drawable is only tested for null. The focus and text listeners that control the
        // clear icon are attached only when it resolves.
        if (drawable !=null) {
            mEtPhoneField.onFocusChangeListener= LoginActivity.NewOnFocusChangeImpl(
                mEtPhoneField,
                ivClear
            )
            mEtPhoneField.addTextChangedListener( LoginActivity.NewOnTextWatcherImpl(mEtPhoneField, ivClear))
        }

        //设置协议文案，并使协议文字点击生效
        PasswordLoginFragment.setTextSpannable(
            root.findViewById(R.id.tvPrivacyAgreement),
            activity!!
        )
        // Pre-fills the phone saved by the last successful login. executePendingBindings flushes
        // the binding right away, so the field already holds that text when the cursor is placed
        // at its end.
        mViewModel.mEtPhoneField.set(LoginActivity.loginPhone)
        binding.executePendingBindings()
        //光标移到内容末尾
        mEtPhoneField.setSelection(LoginActivity.loginPhone.length)
        //设置字体加粗
        mEtPhoneField.typeface =
            if(LoginActivity.loginPhone.isNullOrEmpty().not())
                // Bold only when a saved phone exists; an empty saved phone leaves the default
                // typeface.
                Typeface.DEFAULT_BOLD
            else  Typeface.DEFAULT
        observeViewModel()
    }
    override fun initData() {
        super.initData()
    }

    override fun onClick(v: View) {
        // Re-read on every click. A null or non-String value becomes an empty string.
        mPhone = mViewModel.mEtPhoneField.get() as? String ?: ""
        when (v.id) {
            R.id.ivBack -> {
                activity?.finish()
            }
            R.id.btnLogin -> {
                mViewModel.fetchLogin()
            }
            R.id.tv_reset_code -> {
                // Only emptiness is checked, so any non-empty text triggers a code request.
                if (!TextUtils.isEmpty(mPhone)) {
                    mViewModel.fetchSendCode(mPhone)
                } else {
                    toast("请填写正确的电话号码~!")
                }
            }
        }
        // Tracked after every click, including back and the cases that only show a toast.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun observeViewModel() {
        // Null results are ignored. On success the resend label begins its countdown; on failure
        // the countdown is stopped and the server message is shown.
        mViewModel.mResultResetSendCode.observe(this@AuthCodeLoginFragment) { result ->
            result ?: return@observe
            result.applyActionWithNetworkData(onSuccess = { pnModel ->
                SmsTimeUtils.check(5, false)
                SmsTimeUtils.startCountdown(tv_reset_code)//开启倒计时
            })
            { msg, errorCode ->
                SmsTimeUtils.stopCountdown(tv_reset_code);
                toast(msg)
            }
        }

        mViewModel.mResultResetPwdSetting.observe(this@AuthCodeLoginFragment) { result ->
            result ?: return@observe
            // Order matters here. The account is saved and the user id is passed to analytics.
            // Then the phone and login type are stored for the next launch. Only after that does
            // fetchList start, and its answer arrives at the companyLiveData observer below.
            // Loading is not dismissed on this path; that observer dismisses it.
            result.applyActionWithNetworkData(onSuccess = {
                AccountManager.saveUserInfo(it)
                ShareManager.getInstance().umSignIn(it.userBaseVO.id)
                SensorsDataAPI.sharedInstance().login(it.userBaseVO.id)
                LoginActivity.loginPhone = mViewModel.mEtPhoneField.get() as? String ?: ""
                LoginActivity.lastLoginType = "AuthCodeLoginType"
                //登录成功拉取工程列表
                        mLoginChooseModel.fetchList()
            })
            { msg, errorCode ->
                dismissLoading()
                toast(msg)
            }
        }
        /**
         * 登录成功，并处理结果
         */
        mLoginChooseModel.companyLiveData.observe(this@AuthCodeLoginFragment) { result ->
            val data = result.getOrNull()
            // A failed call or a null payload ends loading and shows a tip derived from the
            // exception.
            if (data == null) {
                dismissLoading()
                toast(ResponseHandler.getFailureTips(result.exceptionOrNull()))
                return@observe
            }
            // Uses activity!!, which throws if the fragment is no longer attached when the result
            // arrives.
            loginSucceed(activity!!, data)
            dismissLoading()
        }
    }

    /**
     * 同意隐私协议
     */
    fun agreedPrivacy() {
        // Lets other code tick the privacy checkbox on the user's behalf.
        cbPrivacyAgreement.isChecked = true
    }


    companion object {
        fun newInstance() = AuthCodeLoginFragment()

        /**
         * 登录
         * @param activity
         * @param response 登录返回的公司、项目信息
         */
        fun loginSucceed(activity: Activity, response: LoginChooseBean) {
            // Example: companyList = [A] and projectList = [] skips this branch and selects
            // company A directly. Two non-empty lists lead to the chooser screen.
            if (!response.companyList.isNullOrEmpty() && !response.projectList.isNullOrEmpty()) {
                //公司和项目都存在时需要选择公司项目
                loginSucceed(activity)
            } else if (!response.companyList.isNullOrEmpty()) {
                //只有公司时默认选中第一个公司
                val company = response.companyList.first()
                LoginChooseAdapter.selectCompanyAndStartMainActivity(
                    activity,
                    SimpleCompanyInfo(company.id, company.name, company.tenantId)
                )
            } else if (!response.projectList.isNullOrEmpty()) {
                //只有项目时默认选中第一个项目
                val company = response.projectList.first()
                // With only projects, the first project is selected. Its company is built from the
                // project's companyId and tenantId, with an empty name.
                LoginChooseAdapter.selectProjectAndStartMainActivity(
                    activity,
                    SimpleCompanyInfo(company.companyId, "", company.tenantId),
                    SimpleProjectInfo(
                        company.id,
                        company.name,
                        company.fullName,
                        company.tenantId,
                        companyId = company.companyId
                    ),
                    true
                )
            } else if (response.projectList.isNullOrEmpty() && response.companyList.isNullOrEmpty()) {
                //空状态  直接跳首页
                LoginChooseAdapter.startMainActivity(activity)
            } else {
                toast("获取公司或项目信息异常")
            }
        }

        /**
         * 能查到公司或者工程 都跳转到公司、工程选择页面
         * @param activity
         */
        fun loginSucceed(activity: Activity) {
            // Opens the company and project chooser and finishes the calling activity.
            LoginChooseActivity.launch(activity)
            activity.finish()
        }
    }
}
