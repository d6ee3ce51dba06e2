/*
 * Lets the user pick one education level from a fixed list and submit it, handing the chosen name
 * back to the screen that started it. initListData builds one Education row per name in
 * mEducationNameList, pre-selecting the row whose name matches the name passed in, and seeds the
 * selection fields from it. Tapping a row updates mSelectEducationName and mSelectEducationCode
 * and redraws the rows. A menu tap sends the code through the view model, and on success the
 * observer puts the name on the intent, sets RESULT_OK and finishes. The code sent is always the
 * name's index in mEducationNameList.
 */
package com.cylemex.worker.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraString
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toastWithOverride
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.divider.DividerItemDecoration
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityEducationSettingBinding
import com.cylemex.worker.logic.model.bean.Education
import com.cylemex.worker.logic.model.bean.req.WorkerInfoSettingReq
import com.cylemex.worker.logic.viewmodel.EducationSettingViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.activity_education_setting.*

class EducationSettingActivity : BaseDataBindingActivity<ActivityEducationSettingBinding>() {

    companion object {
        /**
         * The context is cast to Activity, so callers must pass an Activity or the cast throws;
         * the chosen name comes back to the caller's onActivityResult under
         * MineConstant.ACTION_SET_EDUCATION.
         */
        fun launch(context: Context, educationName: String) {
            val activity = context as Activity
            val intent = Intent(context, EducationSettingActivity::class.java)
            intent.putExtra(MineConstant.ARG_EDUCATION_NAME, educationName)
            activity.startActivityForResult(
                intent,
                MineConstant.ACTION_SET_EDUCATION
            )
        }
    }

    /**
     * 学历名称
     */
    val mEducationName by extraString(MineConstant.ARG_EDUCATION_NAME)

    /**
     * 选择的学历
     */
    var mSelectEducationName = ""

    /**
     * 选择的学历编码
     */
    var mSelectEducationCode = 0


    /**
     * 学历名称列表
     */
    val mEducationNameList = arrayOf("未知", "小学", "初中", "高中", "初中中专", "高中中专", "大专", "本科", "研究生")

    /**
     * 学历的信息列表
     */
    val mEducationList = ArrayList<Education>()

    /**
     * 学历界面的ViewModel
     */
    val mViewModel by lazy {
        getViewModel(EducationSettingViewModel::class.java)
    }


    // Every row uses the same item layout, whatever its data.
    val mAdapter: BaseRecyclerAdapter<Education> by lazy {
        object : BaseRecyclerAdapter<Education>() {

            override fun getItemViewType(position: Int, data: Education?): Int {
                return R.layout.item_education_list
            }

            override fun getBR(): Int {
                return 10
            }

            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // Rows are built in array order, so the adapter position equals the index in
                // mEducationNameList: tapping the row at position 7 selects the name at index 7
                // and code 7.
                holder.itemView.findViewById<View>(R.id.bt_education).setOnClickListener { v ->
                    mSelectEducationName = mEducationNameList[position]
                    mSelectEducationCode = position
                    setEducation()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }
    }

    // Marks only the row whose name equals mSelectEducationName and clears the rest; the names in
    // the array are distinct, so at most one row ends up selected. All rows are then redrawn.
    fun setEducation(){
        for (education in mEducationList){
            education.isSelect = education.educationName == mSelectEducationName
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()
        // The list is built before the observer is registered, so the pre-selected name and code
        // are already set when a result can arrive.
        initListData()
        observerViewModel()
    }

    private fun observerViewModel() {
        // No error action is passed, so only a successful update returns the name and closes the
        // screen.
        mViewModel.mResultData.observe(this, {
            it?.let {
                it.applyActionWithNetworkData(
                    onSuccess = {
                        toastWithOverride("操作成功")
                        intent.putExtra(MineConstant.ARG_EDUCATION_NAME, mSelectEducationName)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    },
                    onError = null
                )
            }
        })
    }


    // If mEducationName matches no entry, for example when it is empty, no row is selected and the
    // code stays 0, so a submit without a tap sends code 0 with an empty name.
    fun initListData() {
        for (name in mEducationNameList) {
            val education = Education(name, false)
            if (name == mEducationName){
                education.isSelect = true
                // 未重新选择时沿用当前学历
                mSelectEducationName = name
                mSelectEducationCode = mEducationNameList.indexOf(name)
            }
            mEducationList.add(education)
            mAdapter.replace(mEducationList)
            // The adapter is attached to the list only once, on the first pass through the loop.
            if (education_list.adapter == null) {
                education_list.adapter = mAdapter
            }
        }
    }


    override fun initView() {
        super.initView()
        // 把ViewModel设置到binding的参数中去
        binding.viewModel = mViewModel
        // Sets the list's layout manager, divider and empty view; the rows themselves come from
        // initListData.
        initRecycler()
    }


    fun initRecycler() {
        education_list.layoutManager = LinearLayoutManager(education_list.context, RecyclerView.VERTICAL, false)
        education_list.addItemDecoration(
            DividerItemDecoration(
                this,
                1,
                1,
                Color.parseColor("#E5E5E5")
            )
        )
        education_list.setEmptyView("数据为空")
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_education_setting
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_confirm, menu)

        return super.onCreateOptionsMenu(menu)
    }

    // The item id is not checked, so selecting any menu item submits the current code; the result
    // is handled in the observer, not here.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val intent = Intent()
        val req = WorkerInfoSettingReq(mSelectEducationCode)
        mViewModel.fetchEditWorkerInfo(req)
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(
                this,
                item
            )
        }
    }
}
