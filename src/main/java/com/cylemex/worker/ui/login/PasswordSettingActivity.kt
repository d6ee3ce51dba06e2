/*
 * Lets a user set a password after registration or reset it, depending on the mode flag passed in
 * through launch. launch packs a ticket, the mode and a phone number into intent extras. initData
 * reads them back, picks the title and whether the agreement checkbox shows, then subscribes to
 * the view model's two result streams. Tapping the confirm button hands the three values to the
 * view model, and a successful result saves the returned user info, signs the user id into the
 * share and analytics SDKs, and moves on to a LoginActivity screen. The agreement line is built as
 * a span so that only the agreement name opens the protocol web page.
 */
package com.cylemex.worker.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.constant.StaticPageConstant
import com.cylemex.worker.databinding.ActivityPasswordSettingBinding
import com.cylemex.worker.logic.viewmodel.PasswordSettingViewModel
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.web.WebActivity
import com.melritix.share.ShareManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.jetbrains.anko.alert

class PasswordSettingActivity : BaseDataBindingActivity<ActivityPasswordSettingBinding>(), Presenter {


    companion object {
        val KEY_REGISTERORRESET = "mIsRegisterOrReset"
        val KEY_TICKET = "ticket"
        val KEY_PHONE = "phone"
        /**
         * initData treats mode 1 as registration and any other value as reset.
         */
        fun launch(
            ticket: String,
            mIsRegisterOrReset: Int,
            phone: String,
            context: Context
        ) {
            val intent = Intent(context, PasswordSettingActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(KEY_REGISTERORRESET, mIsRegisterOrReset)
            bundle.putString(KEY_TICKET, ticket)
            bundle.putString(KEY_PHONE, phone)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Stays at registration until initData overwrites it from the extras.
     */
    var mIsRegisterOrReset: Int = 1
    var mTickey = ""
    var mPhone = ""
    override fun getContentLayoutId(): Int {
        return R.layout.activity_password_setting
    }

    val mViewModel by lazy {
        getViewModel(PasswordSettingViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        binding.presenter = this
        title = ""
        setAgreementSignTextType()
    }

    override fun initData() {
        super.initData()
        // Expects the activity to be started through launch: with no extras the !! throws, and a
        // missing ticket or phone string makes the as String cast fail.
        intent.extras!!.let {
            // getInt yields 0 when the key is absent, which falls into the reset branch below.
            mIsRegisterOrReset = it.getInt(KEY_REGISTERORRESET)
            mTickey = it.getString(KEY_TICKET) as String
            mPhone = it.getString(KEY_PHONE) as String
        }
        if (mIsRegisterOrReset == 1) {
            mViewModel.mTvTitleField.set("请设置密码")
            mViewModel.mCbSettingOrAgainIsShow.set(true)
        } else {
            mViewModel.mTvTitleField.set("请重置密码")
            mViewModel.mCbSettingOrAgainIsShow.set(false)

        }
        observeViewModel()
        configLoadingWithViewModel(mViewModel)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_pwd_setting_succee -> {
                // Passes the mode along with the ticket and phone; replies are handled by the
                // observers in observeViewModel.
                mViewModel.fetchRegisterPwdSetting(mTickey, mPhone, mIsRegisterOrReset)
            }
        }
        // Runs for every click, not only the confirm button, so the analytics SDK records each
        // tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    private fun observeViewModel() {
        // On a successful registration result, the user info is stored and the user id is
        // registered with both SDKs before the success dialog is shown.
        mViewModel.mResultRegisterPwdSetting.observe(this) { resource ->
            resource?.run {
                applyActionWithNetworkData(resource, {
                    AccountManager.saveUserInfo(it)
                    ShareManager.getInstance().umSignIn(it.userBaseVO.id)
                    SensorsDataAPI.sharedInstance().login(it.userBaseVO.id)
                    showRegisterSuccessLogin()
                    mRegisterIsSuccess = true
                }, null)
            }
        }

        // A successful reset skips the dialog and goes straight to LoginActivity.Registerlaunch.
        mViewModel.mResultResetPwdSetting.observe(this) { resource ->
            resource?.run {
                applyActionWithNetworkData(resource, {
                    AccountManager.saveUserInfo(it)
                    ShareManager.getInstance().umSignIn(it.userBaseVO.id)
                    SensorsDataAPI.sharedInstance().login(it.userBaseVO.id)
                    LoginActivity.Registerlaunch(this@PasswordSettingActivity)
                }, null)
            }
        }


    }

    private fun setAgreementSignTextType() {
        val stringText = "我已阅读并同意用户协议"
        // Replaced below by a spanned copy of the same text.
        findViewById<TextView>(R.id.tv_agreement).text = stringText

        val spanBuilder = SpannableStringBuilder(stringText)
        val protocolIndex = stringText.indexOf("用户协议")
        // The span covers the four characters of the agreement name. Here indexOf returns 7, so
        // characters 7 to 10 become clickable. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the span.
        spanBuilder.setSpan(TextClick(), protocolIndex, protocolIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes touches to the ClickableSpan; without it the span would not
        // respond to taps.
        findViewById<TextView>(R.id.tv_agreement).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_agreement).text = spanBuilder
        // Alpha 00 makes the press highlight invisible.
        findViewById<TextView>(R.id.tv_agreement).highlightColor = Color.parseColor("#00ffffff")
    }

    /**
     * 注册成功提示窗口
     */
    fun showRegisterSuccessLogin() {
        // The dialog cannot be dismissed by cancelling. Both buttons start a LoginActivity entry
        // and then finish this activity: one leads to real-name verification and the other to the
        // home page.
        alert("你已经成功注册工书", "提示") {
            positiveButton("实名认证") {
                LoginActivity.Authlaunch(this@PasswordSettingActivity)
                finish()
            }
            negativeButton("进入首页") {
                LoginActivity.Registerlaunch(this@PasswordSettingActivity)
                finish()
            }
            cancellable(false)
        }.show()
    }

    private val mRegisterSuccessDialog by lazy {
    }

    var mRegisterIsSuccess = false


    /**
     * Opens the protocol page when the span is tapped and draws the span in a fixed blue.
     */
    private inner class TextClick : ClickableSpan() {

        override fun onClick(widget: View) {
            WebActivity.launch(this@PasswordSettingActivity, StaticPageConstant.PROTOCOL_URL)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the color is set and super is not called, so the default ClickableSpan
            // underline is not applied.
            ds.color =  Color.parseColor("#007AFF")
        }
    }
}
