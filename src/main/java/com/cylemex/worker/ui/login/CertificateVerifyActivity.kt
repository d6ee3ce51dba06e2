/*
 * Identity verification screen: the layout is bound to CertificateVerifyViewModel, and this
 * activity acts as the presenter that handles the submit click. Submitting calls fetchAuthAdd, and
 * the observed mResultAuthAdd result decides what happens next. After a register launch it opens
 * MainActivity, otherwise it posts CertificateChangedEvent, and both paths finish the screen. A
 * menu item starts Baidu OCR of the ID card front, and onActivityResult passes the returned data
 * to OcrResultHandler, which fills the name and number fields. The OCR helper is set up in
 * initView and released in onDestroy.
 */
package com.cylemex.worker.ui.login

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.baidu.orc.OcrManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraInt
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toastWithOverride
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityCertificateVerifyBinding
import com.cylemex.worker.function.OcrResultHandler
import com.cylemex.worker.logic.event.CertificateChangedEvent
import com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel
import com.cylemex.worker.ui.main.MainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus

/**
 * 实名认证页
 */
class CertificateVerifyActivity : BaseDataBindingActivity<ActivityCertificateVerifyBinding>(),
    Presenter {

    /**
     * Read from the intent extra and falls back to KEY_NORMAL when the extra is absent, so only
     * registerLaunch leads to MainActivity after success.
     */
    val mLaunchType by extraInt(KEY_LAUNCH_TYPE, KEY_NORMAL)

    /**
     * Created on first access through getViewModel and shared by the binding, the observer and the
     * OCR callbacks.
     */
    val mViewModel by lazy { getViewModel(CertificateVerifyViewModel::class.java) }

    companion object {
        private const val KEY_LAUNCH_TYPE = "launchType"
        /**
         * Compared with mLaunchType in observeViewModel to pick the post-success path.
         */
        private const val KEY_REGISTER = 1//注册跳转
        private const val KEY_NORMAL = 2 //普通跳转

        //注册跳转
        fun registerLaunch(context: Context) {
            val intent = Intent(context, CertificateVerifyActivity::class.java).apply {
                putExtra(KEY_LAUNCH_TYPE, KEY_REGISTER)
            }
            context.startActivity(intent)
        }

        //普通跳转
        fun launch(context: Context) {
            val intent = Intent(context, CertificateVerifyActivity::class.java).apply {
                putExtra(KEY_LAUNCH_TYPE, KEY_NORMAL)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Only the submit button sends a request, but every click, matched or not, is still passed to
     * the analytics tracker.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_auth_submit -> {
                mViewModel.fetchAuthAdd()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initView() {
        super.initView()
        // The binding needs the view model and presenter before the layout can read its fields or
        // route clicks to onClick.
        binding.viewModel = mViewModel
        binding.presenter = this
        //初始化百度OCR
        ocrNativeHelper()
    }

    override fun initData() {
        super.initData()
        observeViewModel()
        configLoadingWithViewModel(mViewModel)
    }

    private fun observeViewModel() {
        mViewModel.mResultAuthAdd.observe(this) {
            // The safe call ignores a null emission; the first lambda is the action for the
            // returned data, and null is given for the second handler.
            it?.applyActionWithNetworkData(
                {
                    //注册跳转时跳首页，否则通知认证信息已变更
                    if (mLaunchType == KEY_REGISTER) {
                        MainActivity.launch(this)
                    } else {
                        EventBus.getDefault().post(CertificateChangedEvent())
                    }
                    // Reached on both branches, so the screen always closes once the action runs.
                    finish()
                },
                null
            )
        }
    }

    //region 身份证OCR
    //创建菜单
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater?.inflate(R.menu.menu_add_worker_ocr, menu)
        return super.onCreateOptionsMenu(menu)
    }

    //菜单点击回调
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item fails this check and falls through to super.
        if (item?.itemId == R.id.to_ocr) {
            // The recognition result comes back later through onActivityResult.
            OcrManager.getInstance().ocrIdcardFront()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        }
        // apply keeps super's return value while still tracking the item.
        return super.onOptionsItemSelected(item).apply {
            SensorsDataAutoTrackHelper.trackMenuItem(this@CertificateVerifyActivity, item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        OcrResultHandler().apply {
            onIdcardInfoResult(
                this@CertificateVerifyActivity, requestCode, resultCode, data,
                onSuccess = { result ->
                    result?.let {
                        // Setting the bound view model fields updates the form inputs the user
                        // submits.
                        mViewModel.mIdName.set(result.name.toString())
                        mViewModel.mIdNumber.set(result.idNumber.toString())
                        dismissLoading()
                    }
                },
                onError = {
                    toastWithOverride("识别失败，请重新识别")
                    dismissLoading()
                },
                onLoading = {
                    showLoading()
                }
            )
        }
    }
    //endregion

    //region 百度OCR初始化
    fun ocrNativeHelper() {
        OcrManager.getInstance().nativeHelper(this)
    }

    override fun onDestroy() {
        // Releases the OCR set up by ocrNativeHelper before the base class tears down.
        OcrManager.getInstance().release()
        super.onDestroy()
    }
    //endregion

    override fun getContentLayoutId() = R.layout.activity_certificate_verify

    /**
     * Returns true whatever argument is passed.
     */
    override fun isDarkMode(isDarkMode: Boolean) = true
}
