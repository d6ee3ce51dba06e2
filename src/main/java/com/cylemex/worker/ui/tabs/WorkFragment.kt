/*
 * Shows the workbench screen: a collapsing toolbar with the current role name and a 4-column grid
 * of entry items grouped into sections. fetchData asks WorkbenchViewModel for entries and top
 * info, keyed by the current identity type from WorkInfoManager. setupDataToView fills the shared
 * entry and section lists behind a sectioned adapter that wraps SimpleEntryAdapter. A role picked
 * in IdentityListActivity returns through onActivityResult, and EventBus delivers
 * UpdateWorkbenchInfoEvent between the register in initView and the unregister in onDestroy.
 */
package com.cylemex.worker.ui.tabs

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager

import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.widget.EmptyView
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.constant.SchemeConstant
import com.cylemex.worker.logic.event.ChangeTabEvent
import com.cylemex.worker.logic.event.UpdateWorkbenchInfoEvent
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.Identity
import com.cylemex.worker.logic.model.bean.WorkbenchItem
import com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp
import com.cylemex.worker.logic.viewmodel.WorkbenchViewModel
import com.cylemex.worker.ui.tabs.adapter.SectionedGridRecyclerViewAdapter
import com.cylemex.worker.ui.tabs.adapter.SimpleEntryAdapter
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.ui.work.IdentityListActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dravadex.market.provider.view.BaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.LoggerFactory

class WorkFragment : BaseFragment() {

    companion object {

        fun newInstance(): WorkFragment {
            return WorkFragment()
        }
    }

    private var mWorkbenchTopInfo: WorkbenchTopInfoResp? = null
    /**
     * Created on first access through getViewModel with this fragment as owner; initView touches
     * it, so it exists once the view is set up.
     */
    private val mViewModel: WorkbenchViewModel by lazy {
        getViewModel(this, WorkbenchViewModel::class.java)
    }

    /**
     * The initializer reads the fragment view with !!, so the first access must come after the
     * view exists. Headers use workbench_section with the title in tv_section_title.
     */
    private val mAdapter: SectionedGridRecyclerViewAdapter by lazy {
        SectionedGridRecyclerViewAdapter(
                R.layout.workbench_section,
                R.id.tv_section_title,
                view?.findViewById<EnhanceRecyclerView>(R.id.recycler)!!.recyclerView,
                mSimpleAdapter)
    }

    /**
     * Falls back to an empty string when no identity is set, and both fetch calls pass this value.
     */
    private fun getCurrentIdentify() = WorkInfoManager.getCurrentIdentify()?.type ?: ""
    /**
     * The same list reaches both adapters: SimpleEntryAdapter receives it directly, and the outer
     * adapter receives an array copy from genSections.
     */
    private val mSectionList = ArrayList<SectionedGridRecyclerViewAdapter.Section>()
    /**
     * Hands the live list to the inner adapter, then copies it into an array of exactly its size;
     * an empty list yields a zero-length array.
     */
    private fun genSections(): Array<SectionedGridRecyclerViewAdapter.Section?> {
        mSimpleAdapter.run {
            setSectionList(mSectionList)
        }
        return mSectionList.toArray(arrayOfNulls<SectionedGridRecyclerViewAdapter.Section>(mSectionList.size))
    }


    /**
     * Declared before mEntryList, but the lazy initializer only runs on first access after
     * construction, so mEntryList is already a real list here.
     */
    private val mSimpleAdapter: SimpleEntryAdapter by lazy {
        val adapter = SimpleEntryAdapter(mEntryList)
        adapter.setOnItemClickListener { _, item ->
            val logger = loggerMap[SimpleEntryAdapter::class.java]
                    ?: LoggerFactory.getLogger(SimpleEntryAdapter::class.java).apply {
                        loggerMap[SimpleEntryAdapter::class.java] = this
                    }
            logger.debug(item.scheme)
            // A project entrance needs a current project from WorkInfoManager; without one the
            // user only gets a toast.
            if (isProjectEntranceScheme(item.scheme)) {
                val currentProjectInfo = WorkInfoManager.getCurrentProjectInfo()
                if (currentProjectInfo == null) {
                    adapter.toast("当前没有项目")
                } else {
                    // Null children are replaced by an empty list before launching.
                    ProjectEntranceActivity.launch(activity!!, (item.children ?: ArrayList<WorkbenchItem>()) as ArrayList<WorkbenchItem>, currentProjectInfo)
                }

            } else {
                // Every other scheme is routed by SchemeHelper using the host activity.
                SchemeHelper.navigateWithScheme(item.scheme, activity!!)
            }

        }
        adapter
    }

    private val mEntryList = ArrayList<WorkbenchItem>()

    private fun isProjectEntranceScheme(scheme: String?): Boolean {
        return scheme == SchemeConstant.PROJECT_ENTRANCE
    }

    private var mShouldFetchDataWhenVisible = true
    /**
     * Registration is guarded because the view can be built again while the instance lives on;
     * unregistering only happens in onDestroy.
     */
    override fun initView(root: View) {
        // Registered here at most once per fragment instance and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val placeholder = view!!.findViewById<EmptyView>(R.id.placeholder)
        placeholder.bind(view?.findViewById<View>(R.id.coordinatorLayout))
        // The placeholder is bound to the coordinator layout and starts loading before the view
        // model's loading state is wired in.
        placeholder.triggerLoading()
        configLoadingWithViewModel(mViewModel)
        preConfirmUserDefaultIdentityIfCan()
        initTitle(root)
        // Launching with this fragment sends the picked role back to onActivityResult.
        view?.findViewById<TextView>(R.id.tv_role)!!.setOnClickListener { IdentityListActivity.launch(this@WorkFragment) }
        view?.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)!!.isTitleEnabled = false
        initRecycler()
    }

    /**
     * 如果角色只有一个，静默为默认角色
     */
    private fun preConfirmUserDefaultIdentityIfCan() {

        // Only runs when no default identity is stored; the view model decides whether exactly one
        // role exists.
        if (!WorkInfoManager.hasDefaultIdentify()) {
            mViewModel.setupDefaultIdentityIfOnlyOne()
        }

    }

    private fun initTitle(root: View?) {

        //for更多 菜单
        setHasOptionsMenu(true)
        //设置ToolBar
        val toolbar = root?.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

    }

    override fun initData() {
        super.initData()
        observeLiveData()
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        // Refetches both parts on each call without the loading indicator, then refreshes the role
        // label; with no current identity the label is left as is.
        fetchData(showLoading = false)

        //更新当前角色
        WorkInfoManager.getCurrentIdentify()?.name?.let {
            mViewModel.mCurrentIdenfity.set(it)
            view?.findViewById<TextView>(R.id.tv_role)!!.text = it

        }


    }

    /**
     * Entries are requested before top info, and only the top-info call uses showLoading. For
     * example, fetchData(fetchEntries = false, showLoading = false) results in a single
     * fetchWorkbenchTopInfo(type, false).
     */
    private fun fetchData(fetchTopInfo: Boolean = true, fetchEntries: Boolean = true, showLoading: Boolean = true) {
        if (fetchEntries) {
            mViewModel.fetchWorkbenchEntry(getCurrentIdentify())
        }

        if (fetchTopInfo) {
            mViewModel.fetchWorkbenchTopInfo(getCurrentIdentify(), showLoading)
        }

    }

    private fun saveIdentityInfo2Global(workbenchTopInfo: WorkbenchTopInfoResp) {

        // The item click handler reads the current project from WorkInfoManager, and this method
        // updates it from the response's role info.
        WorkInfoManager.setCurrentCompanyInfo(workbenchTopInfo.roleInfo.defaultCompany)
        WorkInfoManager.setCurrentProjectInfo(workbenchTopInfo.roleInfo.defaultProject)

    }

    private fun clearIdentityInfo() {
        WorkInfoManager.clearCurrentCompanyInfo()
        WorkInfoManager.clearCurrentProjectInfo()
    }


    private fun showErrorView(msg: String) {
        view?.findViewById<EnhanceRecyclerView>(R.id.recycler)!!.showErrorView(msg)
        // Retry uses the defaults, so both parts are refetched with loading shown.
        view?.findViewById<EnhanceRecyclerView>(R.id.recycler)!!.setErrorRetryListener {
            fetchData()
        }

    }

    private fun clearListData() {
        mSectionList.clear()
        mEntryList.clear()
    }


    /**
     * Appends to mEntryList rather than replacing it, so callers must run clearListData first to
     * avoid duplicates. The outer adapter is attached on the first call only.
     */
    private fun setupDataToView(list: List<WorkbenchItem>) {
        view?.findViewById<EnhanceRecyclerView>(R.id.recycler)!!.hideAllLoading()
        if (view?.findViewById<EnhanceRecyclerView>(R.id.recycler)!!.adapter == null) {
            view?.findViewById<EnhanceRecyclerView>(R.id.recycler)!!.adapter = mAdapter
        }
        mAdapter.setSections(genSections())
        mEntryList.addAll(list)
        mSimpleAdapter.notifyDataSetChanged()
    }

    private fun initRecycler() {

        view?.findViewById<EnhanceRecyclerView>(R.id.recycler)!!.run {
            // Four columns per row.
            layoutManager = GridLayoutManager(activity, 4)
            recyclerView.setHasFixedSize(true)
            setEmptyView("暂无操作入口")
        }
    }

    private fun observeLiveData() {
    }


    override fun getContentLayoutId() = R.layout.fragment_work


    fun performChangeIdenfity() {
        IdentityListActivity.launch(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code is not checked, so any RESULT_OK result is read as an identity pick.
        if (resultCode == android.app.Activity.RESULT_OK) {
            mShouldFetchDataWhenVisible = false
            // If the extra is missing, the cast of null to Identity throws.
            val identity = data?.getSerializableExtra(IdentityListActivity.KEY_IDENTIFY_SELECT_RESULT) as Identity
            WorkInfoManager.setCurrentIdentity(identity)
            mViewModel.mCurrentIdenfity.set(identity.name)
            view?.findViewById<TextView>(R.id.tv_role)!!.text = identity.name
            // Posted to every subscriber; what tab 1 is depends on the receiver.
            EventBus.getDefault().post(ChangeTabEvent(1))


        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        //填充菜单项
        inflater.inflate(R.menu.menu_workbench, menu)
        super.onCreateOptionsMenu(menu, inflater)

    }

    //点击切换角色
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item opens the role picker and reports the selection as handled.
        IdentityListActivity.launch(this)
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateWorkbenchInfoEvent) {


        // Delivered on the main thread; refreshes only the top info, quietly, and keeps the
        // current entries.
        fetchData(fetchEntries = false, showLoading = false)


    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@WorkFragment)
    }
}
