/*
 * Lets the user type or scan a bank card number for a worker and submit it. launch passes the
 * worker and project ids as extras and starts the screen for a result. initView sets up the OCR
 * native helper, binds the view model and this presenter, attaches the digit-grouping watcher and
 * starts observing results. The OCR button starts bank card recognition, and its result comes back
 * through onActivityResult into the view model's card field. The confirm menu item sends that
 * field, with spaces removed, and onDestroy releases the OCR manager.
 */
package com.cylemex.worker.ui.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View


import com.baidu.orc.OcrManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toastWithOverride
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityBankCardSettingBinding
import com.cylemex.worker.function.OcrResultHandler
import com.cylemex.worker.logic.model.bean.req.BankCardSettingReq
import com.cylemex.worker.logic.viewmodel.BankCardSettingViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_bank_card_setting.*

class BankCardSettingActivity : BaseDataBindingActivity<ActivityBankCardSettingBinding>(),
    Presenter {

    companion object {
        fun launch(context: Context, projectId: String, workerId: String) {
            // The context must be an Activity, because startActivityForResult needs one and the
            // cast throws for any other context.
            val activity = context as Activity
            val intent = Intent(context, BankCardSettingActivity::class.java)
            intent.putExtra("ProjectId", projectId)
            intent.putExtra("WorkerId", workerId)
            activity.startActivityForResult(intent, 1001)
        }
    }

    val mProjectId by extraStringNotNull("ProjectId")

    // The worker id is used both to open the card history list and as the owner in the update
    // request.
    val mWorkerId by extraStringNotNull("WorkerId")

    val mViewModel: BankCardSettingViewModel by lazy {
        getViewModel(this, BankCardSettingViewModel::class.java)
    }

    private val mWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                // Every space is removed first, so the grouping added on earlier passes is thrown
                // away and rebuilt from the bare digits.
                val trim: String = s.toString().trim { it <= ' ' }.replace(" ", "")
                var newStr = ""
                // Text shorter than four characters is left as typed, since there is no group to
                // split yet.
                if (trim.length >= 4) {
                    // The watcher is detached around setText so that its own edit does not call
                    // afterTextChanged again; it is reattached at the next step.
                    et_bankcard_input.removeTextChangedListener(this@BankCardSettingActivity.mWatcher)
                    var i = 0
                    val len = trim.length
                    while (i < len) {
                        val substring = trim.substring(i, i + 1)
                        val ch2 = substring.toCharArray()[0]
                        i++
                        newStr += ch2

                        // A space follows every fourth character, so "622202123" becomes "6222
                        // 0212 3".
                        if (i % 4 == 0) {
                            newStr += " "
                        }
                    }
                    // When the length is a multiple of four, the loop leaves a trailing space, so
                    // "62220212" would end as "6222 0212 " and this step trims it.
                    if(newStr.endsWith(" ")){
                        newStr = newStr.substring(0, newStr.length - 1)
                    }
                    et_bankcard_input.setText(newStr)
                    et_bankcard_input.addTextChangedListener(this@BankCardSettingActivity.mWatcher)
                    // setText moves the cursor, so it is put back at the end of the reformatted
                    // text.
                    et_bankcard_input.setSelection(et_bankcard_input.text.toString().length)
                }
            }
        }
    }

    override fun getContentLayoutId() = R.layout.activity_bank_card_setting

    /**
     * 初始化了Native so
     */
    fun ocrNativeHelper() {
        val ocrManager = OcrManager.getInstance()
        ocrManager.nativeHelper(this@BankCardSettingActivity)
    }

    // Clicks arrive here through the presenter bound in initView, and each click is reported to
    // the analytics helper whichever button was pressed.
    override fun onClick(v: View) {
        if (v == btn_ocr) {
            val ocrManager = OcrManager.getInstance()
            ocrManager.ocrBankCard()
        } else if (v == btn_history_bank_card) {
            BankCardListActivity.launch(this, mWorkerId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.confirm) { //提交
            val text = mViewModel.mEtBankCardField.get()
            // An empty field sends nothing; otherwise the display spaces are removed so that the
            // request carries only the digits.
            if (!text.isNullOrEmpty()) {
                val req = BankCardSettingReq(mWorkerId, text.replace(" ", ""))
                mViewModel.fetchUpdateWorkerBankCard(req)
            }
        }
        // The result of the base handling is returned unchanged, and the menu tap is also tracked.
        return super.onOptionsItemSelected(item).apply {
            SensorsDataAutoTrackHelper.trackMenuItem(this@BankCardSettingActivity, item)
        }
    }

    override fun initView() {
        super.initView()
        ocrNativeHelper()
        binding.viewModel = mViewModel
        binding.presenter = this@BankCardSettingActivity
        et_bankcard_input.addTextChangedListener(mWatcher)
        configLoadingWithViewModel(mViewModel)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Network results are routed through applyActionWithNetworkData with an empty success
        // action.
        mViewModel.mResult.observe(this) { t ->
            t?.applyActionWithNetworkData(
                {},
                null
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OcrResultHandler matches the request and result codes; onStart shows loading, and a
        // recognized number fills the bound card field.
        OcrResultHandler().onBankCardInfoResult(
            this,
            requestCode,
            resultCode,
            data,
            onBankCardInfoSuccess = { result ->
                result?.let {
                    mViewModel.mEtBankCardField.set(result.bankCardNumber)
                    dismissLoading()
                }
            },
            onBankCardInfoError = {
                toastWithOverride("识别失败，请重新识别")
                dismissLoading()
            },
            onStart = {
                showLoading()
            }
        )
    }

    override fun onDestroy() {
        // The OCR manager is released before the base teardown runs.
        OcrManager.getInstance().release()
        super.onDestroy()
    }
}
