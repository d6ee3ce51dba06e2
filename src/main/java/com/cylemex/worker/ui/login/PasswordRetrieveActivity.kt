/*
 * Runs the screen where a user resets their password with a phone number and an SMS code. initView
 * hands the view model and this activity to the layout binding, and initData wires the input
 * helpers before subscribing to the view model's two results. Button taps reach onClick through
 * the layout, which sends requests to the view model. The observers then react to the results: a
 * sent code starts the resend countdown, and a successful reset saves the account and leaves for
 * the login flow.
 */
package com.cylemex.worker.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.melritix.share.ShareManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.click
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityPasswordRetrieveBinding
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.viewmodel.PasswordRetrieveViewModel
import com.cylemex.worker.provider.model.AccountInfo
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.utils.RegUtil
import com.cylemex.worker.utils.SmsTimeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_password_retrieve.*

class PasswordRetrieveActivity : BaseDataBindingActivity<ActivityPasswordRetrieveBinding>(), Presenter {

    // Refreshed from the view model's phone field on every click; it falls back to empty when that
    // field holds null.
    private var mPhone = ""

    // Created on first access, which happens in initView when it is bound to the layout.
    val mViewModel: PasswordRetrieveViewModel by lazy {
        getViewModel(this, PasswordRetrieveViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        setStatusBarBackground(R.color.white)
        // The layout reads its input fields from the view model and routes its clicks to onClick
        // through this presenter.
        binding.viewModel = mViewModel
        binding.presenter = this
        setTitle("")

        configLoadingWithViewModel(mViewModel)
    }

    override fun initData() {
        super.initData()
        ivClearPhone.click {
            et_reset_id.setText("")
        }
        ivClearPwd.click {
            et_reset_pwd.setText("")
        }
        // All field listeners are attached only if the clear drawable resolves; without it, the
        // fields get no clear-icon or bold behaviour.
        val drawableClear = ContextCompat.getDrawable(this, R.drawable.ic_login_clear)
        if (drawableClear != null) {
            et_reset_id.onFocusChangeListener = LoginActivity.NewOnFocusChangeImpl(et_reset_id, ivClearPhone)
            et_reset_pwd.onFocusChangeListener = LoginActivity.NewOnFocusChangeImpl(et_reset_pwd, ivClearPwd)

            et_reset_id.addTextChangedListener(LoginActivity.NewOnTextWatcherImpl(et_reset_id, ivClearPhone))
            et_reset_pwd.addTextChangedListener(LoginActivity.NewOnTextWatcherImpl(et_reset_pwd, ivClearPwd))
            // The code field has no clear icon, so it uses the local watcher, which only toggles
            // the bold typeface.
            et_reset_code.addTextChangedListener(OnTextWatcherImpl(et_reset_code, drawableClear))
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // On success the resend button starts counting down; on failure any running countdown on
        // it is stopped and the server message is shown.
        mViewModel.mResultResetSendCode.observe(this) { resource: Resource<EmptyResponseBean>? ->
            resource?.applyActionWithNetworkData({
                SmsTimeUtils.check(3, false)
                SmsTimeUtils.startCountdown(tv_reset_code)
            }, { msg, _ ->
                SmsTimeUtils.stopCountdown(tv_reset_code)
                toast(this, msg)
            })
        }

        mViewModel.mResultResetPwdSetting.observe(this) { resource: Resource<AccountInfo>? ->
            resource?.applyActionWithNetworkData({
                // The account is saved before its user id is passed to the share and analytics
                // SDKs and the next screen opens.
                AccountManager.saveUserInfo(it)
                ShareManager.getInstance().umSignIn(it.userBaseVO.id)
                SensorsDataAPI.sharedInstance().login(it.userBaseVO.id)
                LoginActivity.Registerlaunch(this)
            }, { msg, _ ->
                toast(this, msg)
            })
        }
    }

    /**
     * XML onclick
     */
    override fun onClick(v: View) {
        // Read before the switch so the send-code check sees the field's current value.
        mPhone = mViewModel.mEtPhoneField.get() ?: ""
        when (v.id) {
            R.id.bt_reset_next -> {
                // No local checks are made here; the view model takes its input from its own
                // fields.
                mViewModel.fetchResetPwdSetting()
            }
            R.id.ivBack -> finish()
            R.id.tv_reset_code -> {
                // Requests a code only for a non-empty number that passes the mobile pattern;
                // otherwise a toast asks for a correct number.
                if (!TextUtils.isEmpty(mPhone) && RegUtil.isMobilePhone(mPhone)) {
                    mViewModel.fetchSendCode(mPhone)
                } else {
                    toast(this, "请填写正确的电话号码~!")
                }
            }
        }
        // Reported to analytics for every click handled here, including back.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 自定义TextWatcher
     * 控件：自定义 TextWatcher
     ******************************/
    class OnTextWatcherImpl(val edt: EditText, val drawableClear: Drawable) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Bold while the field holds text: typing "1" makes it bold, and clearing it restores the
         * default. A null Editable counts as length 0.
         */
        override fun afterTextChanged(s: Editable?) {
            val editStart = s?.length ?: 0
            if (editStart > 0) {
                edt.typeface = Typeface.DEFAULT_BOLD
            } else {
                edt.typeface = Typeface.DEFAULT
            }
        }
    }

    companion object {
        /**
         * 进入当前页
         * @param context above
         */
        fun launch(context: Context) {
            // Starts with no extras; the screen begins with empty fields.
            context.startActivity(Intent(context, PasswordRetrieveActivity::class.java))
        }
    }

    override fun getContentLayoutId() = R.layout.activity_password_retrieve
}
