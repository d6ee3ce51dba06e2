/*
 * Runs the identity-verification screen: the user enters or scans a name and ID number held in
 * CertificateVerifyViewModel, then submits them. Clicks route through onClick: the OCR button
 * starts front-of-ID-card recognition, and the submit button calls fetchAuthAdd. The scan's
 * outcome comes back through onActivityResult. Observing mResultAuthAdd then opens MainActivity
 * and closes this screen. The OCR helper is set up in initView and released in onDestroy, and the
 * back key needs two presses within two seconds.
 */
package com.cylemex.worker.ui.login

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer

import com.baidu.orc.OcrManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.extension.toastWithOverride
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityNewCertificateVerifyBinding
import com.cylemex.worker.function.OcrResultHandler
import com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel
import com.cylemex.worker.ui.main.MainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 您的身份认证
 */
class NewCertificateVerifyActivity : BaseDataBindingActivity<ActivityNewCertificateVerifyBinding>(), Presenter {
    /**
     * The two starters differ only in the value they put under the launchType extra.
     */
    companion object {
        private const val KEY_LAUNCH_TYPE = "launchType"
        private const val KEY_REGISTER = 1
        private const val KEY_NORMAL = 2

        fun registerLaunch(context: Context) {
            Intent(context, NewCertificateVerifyActivity::class.java).apply {
                putExtra(KEY_LAUNCH_TYPE, KEY_REGISTER)
            }.also {
                context.startActivity(it)
            }
        }

        fun launch(context: Context) {
            Intent(context, NewCertificateVerifyActivity::class.java).apply {
                putExtra(KEY_LAUNCH_TYPE, KEY_NORMAL)
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Created on first access, which happens in initView, so the binding and every later call
     * share one instance.
     */
    val mViewModel: CertificateVerifyViewModel by lazy {
        getViewModel(CertificateVerifyViewModel::class.java)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_auth_submit -> {
                //完成实人认证
                mViewModel.fetchAuthAdd()
            }
            R.id.tv_certificate_ocr -> {
                //身份证ocr识别
                OcrManager.getInstance().ocrIdcardFront()
            }
            R.id.tv_certificate_login -> {
                finish()
            }
        }
        // Runs after every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        binding.presenter = this
        // Prepares OcrManager with this activity so the OCR button can work; onDestroy releases
        // the same instance.
        ocrNativeHelper()
    }

    override fun initData() {
        super.initData()
        observeViewModel()
        // Called after observers are attached, so the view model's loading state drives this
        // screen's loading indicator.
        configLoadingWithViewModel(mViewModel)
    }

    //百度OCR初始化
    fun ocrNativeHelper() {
        OcrManager.getInstance().nativeHelper(this)
    }

    private fun observeViewModel() {
        mViewModel.mResultAuthAdd.observe(this, Observer {
            it?.applyActionWithNetworkData({
                // This action is passed first to applyActionWithNetworkData, and null fills the
                // second slot.
                MainActivity.launch(this)
                finish()
            }, null)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The handler takes three callbacks: recognised card data fills the bound name and number
        // fields, failure shows a toast, and the third shows loading. The first two both dismiss
        // the loading indicator.
        OcrResultHandler().onIdcardInfoResult(this, requestCode, resultCode, data, {
            it?.apply {
                mViewModel.mIdName.set(name.toString())
                mViewModel.mIdNumber.set(idNumber.toString())
                dismissLoading()
            }
        }, {
            toastWithOverride("识别失败，请重新识别")
            dismissLoading()
        }, {
            showLoading()
        })
    }

    /**
     * Starting at 0 means the first back press always differs by more than 2000 ms, so it only
     * shows the toast.
     */
    private var prevClickMillis: Long = 0

    /**
     * 再按一次返回键退出
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Example: a press at 10000 ms shows the toast and stores 10000, and a press at 11500
        // (1500 ms later) finishes the activity. A press at 12500 instead would toast again and
        // store 12500.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            //是否超过两秒
            if (System.currentTimeMillis() - prevClickMillis > 2 * 1000L) {

                toast("再按一次退出应用")
                prevClickMillis = System.currentTimeMillis()
            } else {
                //如果规定时间内连续点击返回，则退出
                finish()
            }
            // Returning true stops the default back handling from also closing the screen on the
            // first press.
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        //OCR 释放资源
        OcrManager.getInstance().release()
        // OCR resources are released before the base class finishes teardown.
        super.onDestroy()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_new_certificate_verify
    }
}
