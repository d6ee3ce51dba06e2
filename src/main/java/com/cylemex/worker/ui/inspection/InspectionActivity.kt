package com.cylemex.worker.ui.inspection

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityInspectionBinding
import com.cylemex.worker.logic.viewmodel.InspectionViewModel
import com.cylemex.worker.ui.watercamera.OrdinaryCameraPreviewActivity

/**
 * 巡检详情: shows the inspection, takes the processing photos with the watermark camera and submits
 * the processing step.
 */
class InspectionActivity : BaseDataBindingActivity<ActivityInspectionBinding>(), Presenter {

    companion object {
        /** 处置照片最多张数 */
        const val choicePhotoMaxNumber = 6

        fun launch(activity: Activity, id: String, projectId: String, status: Int) {
            activity.startActivityForResult(
                Intent(activity, InspectionActivity::class.java)
                    .putExtra("id", id).putExtra("projectId", projectId).putExtra("status", status),
                REQUEST_INSPECTION
            )
        }

        const val REQUEST_INSPECTION = 3
    }

    private val mViewModel by lazy { ViewModelProvider(this).get(InspectionViewModel::class.java) }
    private val mPhotos = ArrayList<String>()

    override fun getContentLayoutId() = R.layout.activity_inspection

    override fun initView() {
        super.initView()
        binding.presenter = this
        binding.viewModel = mViewModel
        findViewById<View>(R.id.tv_take_photo).setOnClickListener(this)
        configLoadingWithViewModel(mViewModel)
        mViewModel.mResult.observe(this, Observer {
            if (it.isSuccess()) binding.inspectionInfo = it.data else toast(this, it.msg ?: "")
        })
        mViewModel.mResultInspectionProcess.observe(this, Observer {
            if (it.isSuccess()) {
                toast(this, "提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else toast(this, it.msg ?: "")
        })
    }

    override fun initData() {
        super.initData()
        mViewModel.mCurrentId.set(intent.getStringExtra("id"))
        mViewModel.mStatus.set(intent.getIntExtra("status", 0))
        mViewModel.fetchInspectionList(intent.getStringExtra("id"))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_take_photo -> if (mPhotos.size < choicePhotoMaxNumber) OrdinaryCameraPreviewActivity.launch(this)
                else toast(this, "最多只可拍摄${choicePhotoMaxNumber}张")
            R.id.bt_process -> {
                val caption = findViewById<EditText>(R.id.et_caption).text.toString().trim()
                if (caption.isEmpty()) {
                    toast(this, "请输入处理说明")
                    return
                }
                mViewModel.mCaptionText.set(caption)
                mViewModel.fetchInspectionProcess(mPhotos)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra("path")
        if (requestCode == OrdinaryCameraPreviewActivity.REQUEST_WATERMARK_PICTURE && resultCode == Activity.RESULT_OK && path != null) {
            mPhotos.add(path)
            binding.nplPhotosPreview.setData(ArrayList(mPhotos))
        }
    }
}
