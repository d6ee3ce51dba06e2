/*
 * Shows a selectable list of either companies or projects for the role passed in as an extra, and
 * lets the user pick one as the default. initData asks the view model for the list for that role.
 * The list observer reads the response's attribute, where "1" means companies and any other value
 * means projects, marks the currently active entry as selected and fills the shared adapter.
 * Tapping a row keeps its name and ids and asks the view model to save it as the default. When
 * that save succeeds, the tapped row is marked selected and the activity finishes. mAttribute and
 * mSelectPostion carry state from the list response and the tap through to the save result.
 */
package com.cylemex.worker.ui.work

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraString
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.view.Presenter
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityWorkbenchProjectListBinding
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem
import com.cylemex.worker.logic.model.bean.CompanyOrProjectListResp
import com.cylemex.worker.logic.model.bean.EmptyResponseBean
import com.cylemex.worker.logic.viewmodel.WorkBenchProjectListViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter

/**
 * @Description: 工作台公司项目列表
 */
class ProjectListActivity: BaseDataBindingActivity<ActivityWorkbenchProjectListBinding>(), Presenter{

    /**
     * Role passed by launch under KEY_ROLE_TYPE; null if the activity is started without that
     * extra.
     */
    val mIdentity: String? by extraString(KEY_ROLE_TYPE)
    /**
     * Mode taken from the last list response: "1" for companies, any other value for projects. It
     * decides both which list is shown and how a tap is saved.
     */
    var mAttribute: String = "1"
    /**
     * Index of the last tapped row. It stays -1 until a tap, so the save-result observer does
     * nothing before the user has picked a row.
     */
    var mSelectPostion = -1
    var mName = ""
    var mId = ""
    var mData = ArrayList<CompanyOrProjectItem>()


    /**
     * The same list object the adapter holds, so the selection flags set in changeItem apply to
     * the rows on screen.
     */
    val mList  by lazy { mAdapter.data }

    val mViewModel: WorkBenchProjectListViewModel by lazy {
        getViewModel(WorkBenchProjectListViewModel::class.java)
    }

    /**
     * One adapter and one item layout serve both company and project mode.
     */
    val mAdapter: BaseRecyclerAdapter<CompanyOrProjectItem> by lazy {
        object : BaseRecyclerAdapter<CompanyOrProjectItem>() {
            override fun getBR(): Int {
                // binding variable id of the list item
                return 26
            }

            override fun getItemViewType(position: Int, data: CompanyOrProjectItem?): Int {
                return R.layout.item_workbench_project_list
            }

            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // binding variable id of the view model
                holder.binding?.setVariable(38, mViewModel )
            }
        }.apply { setOnItemClick { item, i ->
            mSelectPostion = i
            // In company mode the tapped id goes as the second argument with an empty first one.
            // In project mode the order is reversed and the row's company and tenant ids are also
            // kept. For example, tapping a project row with id "p9" calls
            // fetchDefaultIdentityDataSetting("p9", "").
            when(mAttribute){
                "1" -> {
                    item?.let {
                        mName = it.name
                        mId = it.id
                        mViewModel.fetchDefaultIdentityDataSetting("", it.id)
                    }
                }
                else -> {
                    item?.let {
                        mName = it.name
                        mId = it.id
                        mCompanyId = it.companyId
                        mTenantId = it.tenantId
                        mViewModel.fetchDefaultIdentityDataSetting(it.id, "")
                    }
                }
            }
        } }
    }

    var mCompanyId: String ? = null
    var mTenantId : String ? = null
    /**
     * 模拟点击效果
     */
    fun changeItem(position: Int){
        // Selects only the row at position and clears all the others. For example, position 1 in a
        // three-row list gives false, true, false.
        mList?.let { list ->
            for (i in list.indices){
                if (i == position){
                    list[i].isSelect = true
                }else{
                    list[i].isSelect = false
                }
            }
        }
        // Passes the updated list back through replace so the adapter shows the new selection.
        setupDataToView(mList as ArrayList<CompanyOrProjectItem>)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_workbench_project_list
    }



    override fun initView() {
        super.initView()
        initRecycler()
        configLoadingWithViewModel(mViewModel)
    }

    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initData() {
        super.initData()
        mViewModel.fetchProjectUserList(mIdentity)
        observeViewModel()
    }

    private fun observeViewModel(){
        mViewModel.mResultProjectUserList.observe(this){
            mResource: Resource<CompanyOrProjectListResp>? ->
            mResource?.applyActionWithNetworkData({
                // A null or empty attribute falls back to project mode "2".
                if (it.attribute.isNullOrEmpty()){
                    mAttribute = "2"
                }else{
                    mAttribute = it.attribute
                }
                when (mAttribute) {
                    "1" -> {
                        companyData(it)
                        title = "公司列表"
                        // Records the mode in the view model, which is also bound into every row
                        // in onBindViewHolder.
                        mViewModel.mIsCompanyOrProject.set(true)
                    }
                    else -> {
                        projectData(it)
                        title = "项目列表"
                        mViewModel.mIsCompanyOrProject.set(false)
                    }
                }

            },{msg, _ ->
                mAdapter.clear()
                // On failure the rows are cleared, and the message is shown in the list's error
                // view in place of the loading state.
                findViewById<EnhanceRecyclerView>(R.id.project_list).hideAllLoading()
                findViewById<EnhanceRecyclerView>(R.id.project_list).showErrorView(msg)
            })

        }

        mViewModel.mResultDefaultIdentityDataSetting.observe(this){
                mResource: Resource<EmptyResponseBean>? ->
            mResource?.applyActionWithNetworkData({ _ ->
                if (mSelectPostion != -1){
                    changeItem(mSelectPostion)
                    when (mAttribute) {
                        "1" -> {
                            finish()
                        }
                        else -> {
                            finish()
                        }
                    }
                }
            }, null)
        }

    }

    fun companyData(it: CompanyOrProjectListResp){
        // The stored current company decides which row starts selected. If no company is stored,
        // no rows are set, and the error view shows the no-company text instead.
        val data = WorkInfoManager.getCurrentCompanyInfo()
        if (data != null) {
            it.companyList?.let { list ->
                for (i in list.indices) {
                    // Compares by id, so only a row whose id matches the current company is
                    // selected.
                    list[i].isSelect = data.id == list[i].id
                }
            }
            setupDataToView(it.companyList)
        } else {
            findViewById<EnhanceRecyclerView>(R.id.project_list).hideAllLoading()
            findViewById<EnhanceRecyclerView>(R.id.project_list).showErrorView("暂无公司")
        }
    }

    fun projectData(it: CompanyOrProjectListResp){
        mData.clear()
        // An empty project list hides the recycler and shows the separate empty_view layout.
        if (it.projectList.isNotEmpty()){
            // If no current project is stored, every row keeps the isSelect value it had in the
            // response.
            WorkInfoManager.getCurrentProjectInfo()?.let { info ->
                val data = it.projectList
                for (i in data.indices) {
                    data[i].isSelect =
                        info.id == data[i].id
                }
            }
            setupDataToView(it.projectList)
            findViewById<EnhanceRecyclerView>(R.id.project_list).visibility =View.VISIBLE
            findViewById<LinearLayout>(R.id.empty_view).visibility =View.GONE
        }else{
            findViewById<EnhanceRecyclerView>(R.id.project_list).hideAllLoading()
            findViewById<EnhanceRecyclerView>(R.id.project_list).visibility =View.GONE
            findViewById<LinearLayout>(R.id.empty_view).visibility =View.VISIBLE
        }
    }

    private fun initRecycler(){
        findViewById<EnhanceRecyclerView>(R.id.project_list).apply {
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)

            // Text and image used for the list's own empty state.
            setEmptyView("公司或项目列表为空",R.mipmap.ic_default_worker_input)
        }
    }

    private fun setupDataToView(list: List<CompanyOrProjectItem>?){
        mAdapter.replace(list)
        // The adapter is attached on the first call only; later calls just replace its data.
        if (findViewById<EnhanceRecyclerView>(R.id.project_list).adapter == null) {
            findViewById<EnhanceRecyclerView>(R.id.project_list).adapter = mAdapter
        }
    }

    companion object {
        private const val KEY_ROLE_TYPE = "roleType"
        private const val KEY_COMPANY_LIST = "1"
        private const val KEY_PROJECT_LIST = "2"

        /**
         * Starts the screen with the role that initData passes to fetchProjectUserList.
         */
        fun launch(context: Context, identity: String) {
            Intent(context, ProjectListActivity::class.java).apply {
                putExtra(KEY_ROLE_TYPE, identity)
                context.startActivity(this)
            }
        }
    }
}
