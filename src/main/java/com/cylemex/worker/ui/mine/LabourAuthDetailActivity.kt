/*
 * Shows the user's labour authentication details and links to certificate and education editing.
 * initView binds the view model and puts the placeholer EmptyView into loading over the scroll
 * view. initData then fetches and observes the result, which either fills binding.labourAuthDetail
 * and calls triggerOk or shows the error message through triggerEmpty.
 */
package com.cylemex.worker.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.android.common.widget.EmptyView
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityLabourAuthDetailBinding
import com.cylemex.worker.logic.viewmodel.LabourAuthDetailViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LabourAuthDetailActivity : BaseDataBindingActivity<ActivityLabourAuthDetailBinding>(), Presenter {

    val mViewModel: LabourAuthDetailViewModel by lazy { getViewModel(LabourAuthDetailViewModel::class.java) }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LabourAuthDetailActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        binding.presenter = this

        // Loading is triggered before the fetch, so the placeholder covers the content until the
        // observer reports success or failure.
        this.findViewById<EmptyView>(R.id.placeholer).apply {
            bind(findViewById<ScrollView>(R.id.scroll_view))
            triggerLoading()
        }
    }

    override fun getContentLayoutId() = R.layout.activity_labour_auth_detail

    override fun initData() {
        super.initData()
        mViewModel.fetchLabourAuthDetail()
        observeViewModel()
    }

    private fun observeViewModel() {
        mViewModel.mLabourAuthDetail.observe(this, Observer {
            // Null values are ignored; otherwise the result goes to the success lambda with its
            // data or to the failure lambda, where errorCode is unused.
            it?.let {
                it.applyActionWithNetworkData({ data ->
                    binding.labourAuthDetail = data

                    this.findViewById<EmptyView>(R.id.placeholer).triggerOk()

                }, { errorMessage, errorCode ->
                    this.findViewById<EmptyView>(R.id.placeholer)
                            .triggerEmpty(errorMessage)
                })
            }
        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_set_certifucate -> {
                CertificateListActivity.launch(this@LabourAuthDetailActivity)
            }
            R.id.bt_education_setting -> {
                // Uses the bound educationText, or a fixed fallback label when nothing has loaded
                // yet or the field is null.
                val educationStr = binding.labourAuthDetail?.educationText ?: "未知"
                EducationSettingActivity.launch(this, educationStr)
            }
        }
        // Every click is tracked, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // A missing extra sets the text to null; only the TextView changes, while
                // binding.labourAuthDetail keeps its earlier educationText.
                MineConstant.ACTION_SET_EDUCATION -> {
                    var educationName = data?.getStringExtra(MineConstant.ARG_EDUCATION_NAME)
                    findViewById<TextView>(R.id.tv_education).text = educationName
                }
            }
        }
    }
}
