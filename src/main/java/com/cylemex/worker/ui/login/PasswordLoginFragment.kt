/*
 * Password login screen for the worker app: the user enters a phone number and a password, and a
 * successful login goes on to fetch the user's company list. The companion object opens
 * LoginActivity with a launch-type extra and builds the clickable agreement text. initView binds
 * LoginViewModel and this presenter, fills in the last phone number and wires the clear icons,
 * focus listeners and text watchers. A login click calls fetchLogin, and observeLiveData then
 * chains the login result into LoginChooseModel.fetchList. The loading indicator stays up until
 * the company-list result or an error arrives.
 */
package com.cylemex.worker.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melritix.share.ShareManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.click
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.setDrawable
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.constant.StaticPageConstant
import com.cylemex.worker.databinding.FragmentPasswordLoginBinding
import com.cylemex.worker.logic.viewmodel.LoginChooseModel
import com.cylemex.worker.logic.viewmodel.LoginViewModel
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.web.WebActivity
import com.cylemex.worker.utils.ResponseHandler
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.market.provider.view.BaseDataBindingFragment
import kotlinx.android.synthetic.main.fragment_password_login.*

/**
 * 用户密码登录
 */
class PasswordLoginFragment
    : BaseDataBindingFragment<FragmentPasswordLoginBinding>(),
    Presenter {

    // The launch type is put in the intent under KEY_LAUNCH_TYPE, and the values 1 to 3 tell the
    // three entry points apart.
    companion object {
        private const val KEY_NORMOL = 1
        private const val KEY_REGISTER = 2
        private const val KEY_AUTH = 3
        private const val KEY_LAUNCH_TYPE = "launchType"
        const val KEY_IM_LOGIN_STATUE = "imLoginStatus"

        fun launch(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(KEY_LAUNCH_TYPE, KEY_NORMOL)
            context.startActivity(intent)
        }

        fun Registerlaunch(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(KEY_LAUNCH_TYPE, KEY_REGISTER)
            context.startActivity(intent)
        }

        fun Authlaunch(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(KEY_LAUNCH_TYPE, KEY_AUTH)
            context.startActivity(intent)
        }

        /**
         * When visible is false, null is passed in place of drawableClear, so the clear icon is
         * taken off the field.
         */
        fun setClearDrawableVisible(edt: EditText, visible: Boolean, drawableClear: Drawable) {

            edt.setDrawable(if (!visible) null else drawableClear, null, null, 2)
        }

        fun newInstance(): PasswordLoginFragment {
            return PasswordLoginFragment()
        }

        /**
         * The text is 22 characters long: indices 0 to 4 are the lead-in, 5 to 12 the first
         * bracketed title (end 13), 13 the joining character, and 14 to 21 the second title. The
         * hard-coded offsets depend on this exact string, so they must change whenever the text
         * does.
         */
        fun setTextSpannable(textView: TextView, context: Context) {
            val text = "已读并同意《示例用户协议》和《用户隐私政策》"
            val builder = SpannableStringBuilder(text)
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#121212")),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The first title, over range [5, 13), opens the protocol page in WebActivity.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.launch(context, StaticPageConstant.PROTOCOL_URL)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            }, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The second title, over range [14, 22), opens the privacy page.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.launch(context, StaticPageConstant.PRIVACY_URL)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)

                }
            }, 14, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Two separate objects are needed because setSpan with an object already attached
            // moves it instead of adding it again. Each one paints its link in the link color and
            // turns off the underline.
            val span1 = object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#3A79EF")
                    ds.isUnderlineText = false
                }
            }
            val span2 = object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#3A79EF")
                    ds.isUnderlineText = false
                }
            }
            builder.setSpan(span1, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(span2, 14, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = builder
            // Without LinkMovementMethod the ClickableSpans never get taps, and a transparent
            // highlight hides the background shown on press.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }

    // Reached through the data-binding presenter. The tracking call runs for every click,
    // whichever id matched.
    override fun onClick(v: View) {

        when (v.id) {
            R.id.bt_login -> mViewModel.fetchLogin()
            // activity!! throws if the fragment is detached when the click arrives.
            R.id.tv_forget_pwd -> PasswordRetrieveActivity.launch(activity!!)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun agreedPrivacy() {
        cbPrivacyAgreement.isChecked = true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_password_login
    }

    // Both view models are created lazily. mViewModel is first resolved in initView when it is
    // bound.
    val mViewModel: LoginViewModel by lazy {
        getViewModel(LoginViewModel::class.java)
    }
    val mLoginChooseModel: LoginChooseModel by lazy {
        getViewModel(LoginChooseModel::class.java)
    }

    override fun initView(root: View) {
        binding.viewModel = mViewModel
        binding.presenter = this
        val etPhone = root.findViewById<EditText>(R.id.et_login_id)
        // The field is set before executePendingBindings so the EditText already holds the stored
        // phone when setSelection runs. For an 11-character number, the cursor goes to index 11,
        // the end of the text.
        mViewModel.mEtPhoneField.set(LoginActivity.loginPhone)
        binding.executePendingBindings()

        ivClearPhone.click { etPhone.setText("") }
        ivClearPwd.click { et_login_pwd.setText("") }
        val pwd = root.findViewById<EditText>(R.id.et_login_pwd)
        etPhone.setSelection(LoginActivity.loginPhone.length)
        // The typeface is bold only when a stored phone exists, that is, when its length is at
        // least 1.
        etPhone.typeface =
            if (LoginActivity.loginPhone.length >= 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        etPhone.onFocusChangeListener = LoginActivity.NewOnFocusChangeImpl(
            etPhone,
            ivClearPhone
        )
        pwd.onFocusChangeListener =
            LoginActivity.NewOnFocusChangeImpl(pwd, ivClearPwd)

        etPhone.addTextChangedListener(
            LoginActivity.NewOnTextWatcherImpl(etPhone, ivClearPhone)
        )
        pwd.addTextChangedListener(
            LoginActivity.NewOnTextWatcherImpl(pwd, ivClearPwd)
        )

        // The password field is given the default typeface and masking explicitly, whatever the
        // layout sets.
        pwd.typeface = Typeface.DEFAULT
        pwd.transformationMethod = PasswordTransformationMethod()
        val tv = root.findViewById<TextView>(R.id.tvPrivacyAgreement)
        setTextSpannable(tv, activity!!)

        configLoadingWithViewModel(mViewModel)

    }

    override fun initData() {
        super.initData()
        observeLiveData()
    }

    // Any RESULT_OK closes the host activity, whatever the requestCode.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            activity!!.finish()
        }
    }

    private fun observeLiveData() {
        // A null login result is ignored. A result that is not null goes to the success handler or
        // the error handler.
        mViewModel.mResultLogin.observe(this) { accountInfoResult ->
            accountInfoResult?.apply {
                // On success the account is saved, the user id is sent to both sign-in calls, and
                // the phone and login type are kept for the next launch. Loading is left showing
                // while the company list is fetched.
                applyActionWithNetworkData(accountInfoResult, onSuccess = { data ->
                    AccountManager.saveUserInfo(data)
                    ShareManager.getInstance().umSignIn(data.userBaseVO.id)
                    SensorsDataAPI.sharedInstance().login(data.userBaseVO.id)
                    LoginActivity.loginPhone = mViewModel.mEtPhoneField.get() ?: ""
                    LoginActivity.lastLoginType = "PasswordLoginType"
                    mLoginChooseModel.fetchList()
                }, onError = { msg, errCode ->
                    dismissLoading()
                    toast(this@PasswordLoginFragment, msg)
                })
            }
        }
        // A failed Result shows a failure tip and stops. A successful one hands the list to
        // AuthCodeLoginFragment.loginSucceed.
        mLoginChooseModel.companyLiveData.observe(this) { it ->
            val companyList = it.getOrNull()
            if(companyList == null) {
                dismissLoading()
                toast(
                    this@PasswordLoginFragment,
                    ResponseHandler.getFailureTips(it.exceptionOrNull())
                )
                // The early return keeps dismissLoading from running a second time on the failure
                // path.
                return@observe
            } else {
                AuthCodeLoginFragment.loginSucceed(activity!!, companyList)
            }
            dismissLoading()
        }
    }


}
