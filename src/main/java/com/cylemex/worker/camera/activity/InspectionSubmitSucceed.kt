/*
 * Screen shown after an inspection is submitted. It is started for a result, so the caller learns
 * which of its two buttons closed it. launch starts it under request code 1, and each button sets
 * a result code, finishes the screen and reports the click to analytics.
 */
package com.cylemex.worker.camera.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class InspectionSubmitSucceed : BaseActivity() {

    companion object {
        const val REQUEST_CODE_INSPECTION_SUBMIT_SUCCEED = 1

        fun launch(context: Activity) {
            val intent = Intent(context, InspectionSubmitSucceed::class.java)
            context.startActivityForResult(intent, REQUEST_CODE_INSPECTION_SUBMIT_SUCCEED)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_inspection_submit_succeed
    }

    /**
     * Ignores the argument and always reports dark mode.
     */
    override fun isDarkMode(isDarkMode: Boolean): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        findViewById<Button>(R.id.btnNextCamera).setOnClickListener(View.OnClickListener {
            // Result code 11 lets the caller tell this button apart from the finish button, which
            // returns RESULT_OK.
            setResult(11)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
        findViewById<Button>(R.id.btnFinishCamera).setOnClickListener(View.OnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
    }

}
