/*
 * The screen submits an inspection made from the photos in PictureDataManager and the tags in
 * InspectionTagManager. A passing result (rb_ok) is sent with an empty processor and deadline.
 * Otherwise the user must pick a processor from the list the view model loads and a deadline from
 * a date picker. On success both managers are cleared and the success screen opens, and the result
 * code it returns is passed back to this screen's caller.
 */
package com.cylemex.worker.camera.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.InspectionTagManager
import com.cylemex.worker.logic.model.PictureDataManager
import com.cylemex.worker.logic.viewmodel.AddInspectionViewModel
import kotlinx.android.synthetic.main.activity_create_inspection.*
import java.util.Calendar

/** 创建巡检: the photos taken (PictureDataManager) with their tags, the result and who processes it. */
class CreateInspectionActivity : BaseActivity() {

    companion object {
        /** Answered as InspectionTakePhotoResultActivity's request 2: RESULT_OK finishes, 11 keeps shooting. */
        fun launch(activity: Activity, projectId: String) {
            activity.startActivityForResult(Intent(activity, CreateInspectionActivity::class.java).putExtra("projectId", projectId), 2)
        }
    }

    private val mProjectId by extraStringNotNull("projectId")
    private val mViewModel by lazy { ViewModelProvider(this).get(AddInspectionViewModel::class.java) }
    /**
     * Both stay empty until chosen, and submit checks them only when the result is not OK.
     */
    private var mUserId = ""
    private var mRequiredTime = ""

    override fun getContentLayoutId() = R.layout.activity_create_inspection

    override fun initView() {
        super.initView()
        initToolbar(toolbar)
        configLoadingWithViewModel(mViewModel)
        npl_photos.setData(PictureDataManager.get())
        rb_ok.isChecked = true
        // The list comes back through mLiveDataInspectionUserList, whose observer below shows the
        // chooser.
        tv_processor.setOnClickListener { mViewModel.getInspectionUserList(mProjectId, 0) }
        tv_required_time.setOnClickListener {
            val c = Calendar.getInstance()
            // DatePicker months start at 0, so the month is shifted by one and both month and day
            // are zero-padded; month index 0, day 7 is written as -01-07.
            DatePickerDialog(this, { _, y, m, d ->
                mRequiredTime = "%d-%02d-%02d".format(y, m + 1, d)
                tv_required_time.text = mRequiredTime
            }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]).show()
        }
        btn_submit.setOnClickListener { submit() }
        // Without a list, the response message, or an empty one, is toasted and no dialog opens.
        mViewModel.mLiveDataInspectionUserList.observe(this, Observer { res ->
            val users = res.data?.list ?: return@Observer toast(this, res.msg ?: "")
            AlertDialog.Builder(this).setItems(users.map { it.userName }.toTypedArray()) { _, i ->
                mUserId = users[i].userId
                tv_processor.text = users[i].userName
            }.show()
        })
        mViewModel.mLiveDataSubmitInspection.observe(this, Observer {
            if (it.isSuccess()) {
                // Cleared only after success, so a failed submit keeps the photos and tags for
                // another try.
                PictureDataManager.clear()
                InspectionTagManager.clear()
                InspectionSubmitSucceed.launch(this)
            } else toast(this, it.msg ?: "")
        })
    }

    private fun submit() {
        val ok = rb_ok.isChecked
        // A failing result needs both a processor and a deadline; without them the toast asks the
        // user to choose both and nothing is sent.
        if (!ok && (mUserId.isEmpty() || mRequiredTime.isEmpty())) {
            toast(this, "请选择处理人和整改期限")
            return
        }
        // 1 marks a passing result and 0 a failing one; only a failing one carries the deadline
        // and processor.
        mViewModel.submitInspection(PictureDataManager.get(), if (ok) 1 else 0, InspectionTagManager.getValues(),
            mProjectId, if (ok) "" else mRequiredTime, if (ok) "" else mUserId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // setResult forwards the same code, RESULT_OK or 11, to the caller; any other result
        // leaves this screen open.
        if (requestCode == InspectionSubmitSucceed.REQUEST_CODE_INSPECTION_SUBMIT_SUCCEED &&
            (resultCode == Activity.RESULT_OK || resultCode == 11)) {
            setResult(resultCode)
            finish()
        }
    }
}
