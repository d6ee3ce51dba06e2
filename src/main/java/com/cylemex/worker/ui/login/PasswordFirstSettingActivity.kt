/*
 * Shows the first-time login password screen, binding its fields to PasswordFirstSettingViewModel
 * and using this activity as the layout's presenter. The only click onClick acts on is the eye
 * icon, which switches et_first_pwd between masked and plain text.
 */
package com.cylemex.worker.ui.login

import android.content.Context
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityPasswordFirstSettingBinding
import com.cylemex.worker.logic.viewmodel.PasswordFirstSettingViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 首次设置登录密码（登录首页）
 */
class PasswordFirstSettingActivity : BaseDataBindingActivity<ActivityPasswordFirstSettingBinding>(), Presenter {

    companion object {
        fun launch(context: Context) {
            Intent(context, PasswordFirstSettingActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Lazily created, so the instance assigned in initView is the one the layout keeps using.
     */
    private val mViewModel: PasswordFirstSettingViewModel by lazy {
        getViewModel(PasswordFirstSettingViewModel::class.java)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_show_pwd -> {
                // The flag is read before being flipped. It starts false, so the first tap applies
                // masking, the second reveals the text, and later taps keep alternating.
                if (mbDisplayFlg) {
                    findViewById<EditText>(R.id.et_first_pwd).transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    findViewById<EditText>(R.id.et_first_pwd).transformationMethod = PasswordTransformationMethod.getInstance()
                }
                mbDisplayFlg = !mbDisplayFlg
                // Asks the field to redraw so the new transformation shows.
                findViewById<EditText>(R.id.et_first_pwd).postInvalidate()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        binding.presenter = this
    }

    override fun getContentLayoutId(): Int = R.layout.activity_password_first_setting
    /**
     * When true, the next tap reveals the password.
     */
    private var mbDisplayFlg: Boolean = false
}
