/*
 * Shows the current project's menu entries as a four-column grid and reloads them whenever the
 * selected project changes. On view setup the grid is configured, the project name is shown, a
 * project-change listener is registered with WorkInfoManager, and the placeholder is tied to the
 * list and header. initData then either shows the no-project state or calls fetchData, and starts
 * observing the view model's result. Successful results are flattened into HomeWrapItem rows and
 * stored in mListItems, which both the adapter and the span lookup read.
 */
package com.cylemex.worker.ui.tabs

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.widget.EmptyView
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.HomeWorkItemEnum
import com.cylemex.worker.logic.model.bean.HomeWrapItem
import com.cylemex.worker.logic.model.bean.QuickEntrance
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.TitleItem
import com.cylemex.worker.logic.viewmodel.NewWorkTabViewModel
import com.cylemex.worker.logic.viewmodel.ProjectTabViewModel
import com.cylemex.worker.ui.tabs.adapter.HomeRecyclerAdapter
import com.dravadex.market.provider.view.BaseFragment

/**
 * 项目tab
 */
class ProjectTabFragment : BaseFragment() {

    val mViewModel by lazy { getViewModel(ProjectTabViewModel::class.java) }

    private val newWorkTabViewModel by lazy { getViewModel(NewWorkTabViewModel::class.java) }

    val mAdapter by lazy { HomeRecyclerAdapter() }

    val mLayoutManager by lazy {
        GridLayoutManager(_mActivity,4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (mListItems[position].type) {
                        HomeWorkItemEnum.ENTRY -> 1
                        HomeWorkItemEnum.TITLE, HomeWorkItemEnum.TODO, HomeWorkItemEnum.DATA_HEADER -> 4
                    }
                }

            }
        }
    }

    /**
     * A null project switches to the empty placeholder and skips loading. Otherwise the
     * placeholder is cleared, the theme background and project name are applied, and the data is
     * fetched again.
     */
    private var onProjectInfoChange :(SimpleProjectInfo?)->Unit = l@{
        if (it==null){
            showNoProjectView()
            return@l
        }
        requireView().findViewById<EmptyView>(R.id.placeholer).triggerOk()
        requireView().findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(ContextCompat.getColor(_mActivity,R.color.blueThemeColor))
        requireView().findViewById<TextView>(R.id.tv_organization).text = it.name
        fetchData()
    }

    private fun showNoProjectView() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(Color.WHITE)
        requireView().findViewById<EmptyView>(R.id.placeholer).triggerEmpty("抱歉，您还没有任何管理项目哦！")
    }

    private fun initPlaceholder() {
        requireView().findViewById<EmptyView>(R.id.placeholer).bind(requireView().findViewById(R.id.recycler),
                requireView().findViewById(R.id.cl_top))
    }

    companion object {
        fun newInstance() = ProjectTabFragment()
    }

    /**
     * The placeholder is bound after the recycler and header views have been set up.
     */
    override fun initView(root: View) {

        initRecycler()

        initTopInfo()

        initListener()

        initPlaceholder()

    }

    private fun initListener() {
        // Registered each time a view is created and removed in onDestroyView, so the callback,
        // which calls requireView, does not run while no view exists.
        WorkInfoManager.addOnProjectInfoChangeListener(onProjectInfoChange)
    }

    private fun initTopInfo() {
        requireView().findViewById<TextView>(R.id.tv_organization).setOnClickListener {
        }
        requireView().findViewById<TextView>(R.id.tv_organization).text = WorkInfoManager.getCurrentProjectInfo()?.name
    }

    override fun initData() {
        super.initData()
        if (WorkInfoManager.getCurrentProjectInfo() == null) {
            showNoProjectView()
        }else{
            fetchData()
        }
        observeLiveData()
    }

    private fun observeLiveData() {
        // Null results are ignored. A success result replaces the project menus in WorkInfoManager
        // and merges permissions with the company menus before the rows are built.
        mViewModel.mResultEntries.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe
            it.applyActionWithNetworkData({ sections ->
                WorkInfoManager.mProjectMenus = sections
                NewWorkTabFragment.mergeListPermissions(WorkInfoManager.mCompanyMenus, WorkInfoManager.mProjectMenus)
                val data = mutableListOf<HomeWrapItem>()
                // A single data header is placed first if any section's scheme contains
                // "dataCenter". Those sections get no title or entry rows of their own.
                if (sections.any { it?.scheme?.contains("dataCenter") == true}) {
                    data.add(HomeWrapItem(HomeWorkItemEnum.DATA_HEADER, null, null, null, 2))
                }
                for (section in sections) {
                    if (section?.scheme?.contains("dataCenter") == true){
                        continue
                    }
                    // Example: sections [dataCenter, A with two children, B with null children]
                    // give [DATA_HEADER, TITLE A, ENTRY, ENTRY, TITLE B]. B keeps its title
                    // because `continue` only skips adding the entries.
                    data.add(HomeWrapItem(HomeWorkItemEnum.TITLE, title = TitleItem(section.name, false)))
                    data.addAll(section.children?.map {
                        HomeWrapItem(HomeWorkItemEnum.ENTRY, entrance = QuickEntrance("", it.icon, it.name, it.businessNum, it.name, it.scheme))
                    }?: continue)
                }
                setListItems(data)
            }, { msg, _ ->
                mAdapter.clear()
                requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).hideAllLoading()
                requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).showErrorView(msg)
                requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).setErrorRetryListener { fetchData() }

            })
        }
    }

    val mListItems = mutableListOf<HomeWrapItem>()

    /**
     * A null list leaves the current rows unchanged. mListItems is refilled before the adapter so
     * that span lookups match the new rows, and the adapter is attached only on the first
     * delivery.
     */
    internal fun setListItems(items: MutableList<HomeWrapItem>?) {
        if (items == null) {
            return
        }
        mListItems.clear()
        mListItems.addAll(items)
        mAdapter.replace(items)
        if (requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).adapter == null) {
            requireView().findViewById<EnhanceRecyclerView>(R.id.recycler).adapter = mAdapter
        }
    }

    private fun initRecycler() {
        (requireView().findViewById<EnhanceRecyclerView>(R.id.recycler)).run {
            layoutManager = mLayoutManager
            disableVerticalScrollBar()
            // Pull-to-refresh reloads both the entries and the unread count.
            setRefreshListener {
                fetchData()
            }
        }

    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_tab_project
    }

    /**
     * Requests the project entries, which arrive through mResultEntries, and also the unread
     * message count from NewWorkTabViewModel.
     */
    internal fun fetchData() {
        mViewModel.fetchProjectEntries()
        newWorkTabViewModel.fetchMessageUnread()
    }

    override fun onDestroyView() {
        WorkInfoManager.removeOnProjectInfoChangeListener(onProjectInfoChange)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        WorkInfoManager.removeOnProjectInfoChangeListener(onProjectInfoChange)
    }

}
