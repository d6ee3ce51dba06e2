/*
 * Shows the worker workbench: a header naming the current company or project, and a list of menu
 * sections. Each time the fragment becomes visible it asks WorkbenchViewModel to fetch data for
 * the current identity type. The combined result LiveData, observed once from initData, rebuilds a
 * list holding the top info as a type-1 item followed by each section as a type-2 item, and hands
 * it to WorkMainAdapter. Along the way the default company, the default project and the sections
 * are written into WorkInfoManager, which setupOrganizationUI then reads back. Either error
 * LiveData empties the list, clears the shared menus, shows an error view with retry, and toasts
 * the message.
 */
package com.cylemex.worker.ui.tabs

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.worker.R
import com.cylemex.worker.constant.SchemeConstant
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.WorkListBean
import com.cylemex.worker.logic.model.bean.WorkbenchSection
import com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp
import com.cylemex.worker.logic.viewmodel.WorkbenchViewModel
import com.cylemex.worker.ui.tabs.adapter.WorkMainAdapter
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.ui.work.ProjectListActivity
import com.dravadex.market.provider.view.BaseFragment
import kotlinx.android.synthetic.main.fragment_workbench.*

class WorkbenchFragment : BaseFragment() {

    // The adapter is attached to rv_main only when setupDataToView first runs, not in
    // initRecycler.
    private val mAdapter by lazy { WorkMainAdapter() }

    val mViewModel: WorkbenchViewModel by lazy { getViewModel(WorkbenchViewModel::class.java) }

    // This buffer is reused and is cleared on every result and every error, so items never pile up
    // across refreshes.
    private val mListData: MutableList<WorkListBean> = mutableListOf()

    companion object {
        fun newInstance(): WorkbenchFragment = WorkbenchFragment()
    }

    override fun getContentLayoutId(): Int = R.layout.fragment_workbench

    override fun initView(root: View) {
        initRecycler()

        // 初始化 placeholder
        placeholder.apply {
            // The placeholder stays in its loading state until a result or an error calls
            // triggerOk.
            bind(rv_main, cl_top)
        }
        placeholder.triggerLoading()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The fetch runs on every visibility change, not only once, so coming back to this tab
        // reloads the header and the sections.
        fetchData(true, true, true)
    }

    override fun initData() {
        super.initData()
        observeLiveData1()
    }

    private fun observeLiveData1() {
        // Using viewLifecycleOwner stops callbacks once the view is destroyed, so the synthetic
        // view references are only touched while they exist.
        mViewModel.mCombineApiResult.observe(viewLifecycleOwner) { result ->
            placeholder.triggerOk()
            mListData.clear()
            // A null result clears the buffer but skips setupDataToView, so the adapter keeps
            // whatever it showed before.
            result?.let { (sections, topInfo) ->
                saveIdentityInfo2Global(topInfo)
                setupOrganizationUI()
                // 1: header item, 2: section item
                mListData.add(WorkListBean(topInfo, 1))
                WorkInfoManager.mProjectMenus = sections
                sections.forEach {
                    mListData.add(WorkListBean(it, 2))
                }
                setupDataToView(mListData)
            }
        }
        mViewModel.mTopInfoErrorMsgLiveData.observe(viewLifecycleOwner) {
            // Only a top-info error drops the stored identity info. An entries error keeps it.
            WorkInfoManager.clearIdentityInfo()
            onFetchDataError(it ?: "")
        }
        mViewModel.mEntriesErrorMsgLiveData.observe(viewLifecycleOwner) { onFetchDataError(it ?: "") }
    }

    private fun onFetchDataError(errorMsg: String) {
        placeholder.triggerOk()
        mListData.clear()
        setupDataToView(mutableListOf())
        // Nulling the shared menus keeps other readers of WorkInfoManager from using sections from
        // an earlier successful load.
        WorkInfoManager.mProjectMenus = null
        showErrorView(errorMsg)
        toast(errorMsg)
    }

    private fun observeLiveData() {
        mViewModel.mCombinedResult?.observe(viewLifecycleOwner) { combinedResult ->
            placeholder.triggerOk()
            combinedResult?.let { (entriesResource, topInfoResource) ->
                mListData.clear()
                topInfoResource?.applyActionWithNetworkData(
                    {
                        saveIdentityInfo2Global(it)
                        setupOrganizationUI()
                        mListData.add(WorkListBean(it, 1))
                    },
                    { msg, _ ->
                        WorkInfoManager.clearIdentityInfo()
                        this.toast(msg)
                    })

                entriesResource?.applyActionWithNetworkData({ workSections: List<WorkbenchSection> ->
                    WorkInfoManager.mProjectMenus = workSections
                    workSections.forEach {
                        mListData.add(WorkListBean(it, 2))
                    }
                    setupDataToView(mListData)
                }, { msg, _ ->
                    setupDataToView(mutableListOf())
                    WorkInfoManager.mProjectMenus = null
                    showErrorView(msg)
                })
            }
        }
    }

    /**
     * 网络请求获取数据
     */
    private fun fetchData(fetchTopInfo: Boolean = true, fetchEntries: Boolean = true, showLoading: Boolean = true) {
        // Results come back asynchronously through the LiveData observed in observeLiveData1, not
        // as a return value.
        mViewModel.fetchDataSequence(currentIdentify)
    }


    private fun setupDataToView(list: MutableList<WorkListBean>) {
        rv_main.hideAllLoading()
        if (null == rv_main.adapter) {
            rv_main.adapter = mAdapter
        }
        mAdapter.replace(list)
    }


    private fun saveIdentityInfo2Global(workbenchTopInfo: WorkbenchTopInfoResp) {
        WorkInfoManager.setCurrentCompanyInfo(workbenchTopInfo.roleInfo.defaultCompany)
        WorkInfoManager.setCurrentProjectInfo(workbenchTopInfo.roleInfo.defaultProject)
    }

    private fun setupOrganizationUI() {
        // 更新UI
        if ("COMPANY" == currentIdentify) {
            tv_change_organization.visibility = View.GONE
            tv_organization_name.text = WorkInfoManager.getCurrentCompanyInfo()?.name
            iv_arrow.visibility = View.GONE
            tv_organization_name.setOnClickListener {  }

        } else {
            tv_change_organization.visibility = View.VISIBLE
            tv_organization_name.text = WorkInfoManager.getCurrentProjectInfo()?.name
            iv_arrow.visibility = View.VISIBLE
            tv_organization_name.setOnClickListener {
                context?.let {
                    ProjectListActivity.launch(
                        it,
                        currentIdentify
                    )
                }
            }
        }
        // This listener is set in both branches, but in the company branch its view is GONE and
        // cannot be tapped.
        tv_change_organization.setOnClickListener {
            context?.let { SchemeHelper.navigateWithScheme(SchemeConstant.PROJECT_DETAIL, it) }
        }
    }

    private fun initRecycler() {
        rv_main.apply {
            // 设置主列表
            layoutManager = LinearLayoutManager(context)
        }
    }

    // Yields "" when WorkInfoManager has no identity, which then selects the project branch in
    // setupOrganizationUI.
    private val currentIdentify: String
        get() = WorkInfoManager.getCurrentIdentify()?.type ?: ""


    private fun showErrorView(msg: String) {
        rv_main.showErrorView(msg)
        // Retry calls fetchData with its defaults, going through the same observers as a normal
        // load.
        rv_main.setErrorRetryListener {
            fetchData()
        }
    }

}
