/*
 * Registration screen that binds a RegisterViewModel and this activity as presenter to the layout,
 * then reacts to the view model's two LiveData results. A tap on the code button checks the phone
 * number before asking for an SMS code, and the send-code result starts or stops the button's
 * countdown. A tap on the next button submits registration; on success the account is saved, the
 * user id is signed in to both analytics services and LoginActivity opens. The agreement text
 * holds a clickable span that opens the protocol page in WebActivity.
 */
package com.cylemex.worker.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.melritix.share.ShareManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.constant.StaticPageConstant
import com.cylemex.worker.databinding.ActivityRegisterBinding
import com.cylemex.worker.logic.viewmodel.RegisterViewModel
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.web.WebActivity
import com.cylemex.worker.utils.RegUtil
import com.cylemex.worker.utils.SmsTimeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RegisterActivity : BaseDataBindingActivity<ActivityRegisterBinding>(), Presenter {


    /**
     * Lazy, so the view model is first fetched in initView when it is handed to the binding.
     */
    val mViewModel by lazy {
        getViewModel(this, RegisterViewModel::class.java)
    }

    private var mPhone = ""

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }


    override fun getContentLayoutId(): Int {
        return R.layout.activity_register
    }


    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        binding.presenter = this
        setTitle("")
        setAgreementSignTextType()
        configLoadingWithViewModel(mViewModel)
    }

    override fun initData() {
        super.initData()
        observeViewModel()
    }

    override fun onClick(v: View) {
        // The phone is re-read from the view model's field on every click; a null field becomes
        // empty, which fails the check below and shows the toast.
        mPhone = mViewModel.mEtPhoneField.get() ?: ""
         when (v.id) {
            R.id.tv_code -> {
                //获取验证码（）
                if (TextUtils.isEmpty(mPhone).not() && RegUtil.isMobilePhone(mPhone)) {

                    mViewModel.fetchSendCode(mPhone)

                } else {
                    toast("请填写正确的电话号码~!")
                }
            }
            R.id.bt_register_next -> {
                // No local check here; the view model decides what registration sends.
                mViewModel.fetchRegisterPwdSetting()
            }

        }
        // Placed after the when, so every click that reaches this method is tracked, handled id or
        // not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    private fun setAgreementSignTextType() {

        val tv = findViewById<TextView>(R.id.tv_register_agreement)
        val tv1 = "已阅读并同意用户协议"
        tv.setText(tv1)

        val spannable = SpannableStringBuilder(tv1)


        // The span covers the four characters found by indexOf; in this ten-character text the
        // match starts at 6, so the span runs from 6 to 10.
        val i = tv1.indexOf("用户协议", 0)
        spannable.setSpan(TextClick(), i, i + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        findViewById<TextView>(R.id.tv_register_agreement).movementMethod = LinkMovementMethod.getInstance()

        findViewById<TextView>(
            R.id.tv_register_agreement
        ).text = spannable

        // The alpha byte is zero, so tapping the link shows no highlight background.
        findViewById<TextView>(R.id.tv_register_agreement).highlightColor =Color.parseColor("#00ffffff")

    }


    private fun observeViewModel() {
        mViewModel.mResultRegisterSendCode.observe(this, {
            // Null emissions are ignored.
            if (it == null) return@observe
            it.applyActionWithNetworkData(
                {
                    // 开启倒计时
                    SmsTimeUtils.check(2, false)
                    SmsTimeUtils.startCountdown(findViewById(R.id.tv_code))
                },
                { msg, _ ->

                    SmsTimeUtils.stopCountdown(findViewById(R.id.tv_code))
                    toast(msg)

                }
            )
        })

        mViewModel.mResultRegisterPwdSetting.observe(this, {
            if (it == null) return@observe
            it.applyActionWithNetworkData(
                {
                    //请求成功后，存储data为账户信息
                    AccountManager.saveUserInfo(it)
//友盟登陆
                    ShareManager.getInstance().umSignIn(it.userBaseVO.id)
//神策登陆
                    SensorsDataAPI.sharedInstance().login(it.userBaseVO.id)
                    // Reached only after the account info is saved and both services are signed in
                    // with the same user id.
                    LoginActivity.Registerlaunch(this)


                },
                null
            )
        })


    }

    /**
     * Inner so that onClick can use the activity as the launch context.
     */
    private inner class TextClick : ClickableSpan() {
        override fun onClick(widget: View) {
          WebActivity.launch(this@RegisterActivity, StaticPageConstant.PROTOCOL_URL)

            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Super is not called, so the default link styling is replaced and only this blue is
            // applied.
            ds.color = Color.parseColor("#007AFF")
        }
    }


}
