/*
 * Shows the apps available to the currently selected project as a four-column grid with section
 * headers, and lets the user switch project or, in edit mode, pin apps to a common list. initView
 * attaches mAdapter to the RecyclerView, starts the observers and gets the React Native instance
 * manager. initData then waits on afterLogin and calls fetchData, which requests both the app list
 * and the list of projects. The observers flatten the sections into title and content items, store
 * them on the view model and end in loadFinished or loadFailed. Picking another project saves it
 * to WorkInfoManager, sends onProjectChange to React Native and fetches again.
 */
package com.cylemex.worker.ui.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.setOnClickListener
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.ApplySettingCommonListItem
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.WorkbenchSection
import com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel
import com.cylemex.worker.react.util.sendEvent
import com.cylemex.worker.ui.mine.adapter.ApplySettingAdapter
import com.cylemex.worker.ui.mine.adapter.ApplySettingItemEnum
import com.cylemex.worker.ui.mine.adapter.ApplySettingWrapItem
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.ui.tabs.component.SwitchProjectPopWindow
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.utils.GlobalUtil
import com.cylemex.worker.utils.ResponseHandler
import com.cylemex.worker.utils.afterLogin
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.dravadex.market.provider.view.BaseFragment

/**
 * 项目设置
 */
class ProjectAppFragment : BaseFragment() {
    companion object {
        fun newInstance(): ProjectAppFragment {
            return ProjectAppFragment()
        }
    }

    /**
     * Assigned only in initView; the lifecycle overrides and onSwitchItemClick all use it, so none
     * of them may run before initView.
     */
    private lateinit var mReactInstanceManager: ReactInstanceManager
    private var selectProjectPop: SwitchProjectPopWindow? = null
    /**
     * Obtained from the host activity, not the fragment, so commonList and mIsEdit are shared with
     * anything else that uses that activity's view model.
     */
    val viewModel: ApplySettingListViewModel by lazy {
        _mActivity.getViewModel(ApplySettingListViewModel::class.java)
    }
    /**
     * Holds only the entries kept by fillPostInfoList, and the same list object is passed to each
     * new SwitchProjectPopWindow.
     */
    var postInfoList: MutableList<PostInfo> = mutableListOf()

    /**
     * Built over viewModel.commonList; the click listener below works on the flat items produced
     * by convertList.
     */
    val mAdapter: RecyclerAdapter<ApplySettingWrapItem> by lazy {
        ApplySettingAdapter(viewModel.commonList).also {
            it.setListener(object : RecyclerAdapter.AdapterListenerImpl<ApplySettingWrapItem>() {
                override fun onItemClick(holder: RecyclerAdapter.ViewHolder<*>?, item: ApplySettingWrapItem) {
                    // TITLE rows ignore clicks; only CONTENT rows react.
                    if (item.itemType == ApplySettingItemEnum.CONTENT) {
                        // In edit mode a tap pins the app to the common list; otherwise it opens
                        // the app's scheme.
                        if (viewModel.mIsEdit.get()!!) {
                            // id and resId are asserted non-null; convertList copies both from the
                            // section children, so a child missing either one throws here.
                            val cItem = ApplySettingCommonListItem(
                                item.title,
                                item.icon,
                                item.id!!,
                                null,
                                item.resId!!
                            )
                            // Matching is by resId, so tapping an app that is already pinned does
                            // nothing and shows no message.
                            val list = viewModel.commonList.map { it.resId }
                            if (!list.contains(cItem.resId)) {
                                // The cap is seven. With six pinned, a tap adds a seventh; with
                                // seven pinned, the tap is refused with a toast.
                                if (viewModel.commonList.size >= 7) {
                                    "最多可添加7个首页应用，当前已达上限".showToast()
                                } else {
                                    viewModel.commonList.add(cItem)
                                    viewModel.onRefreshCommonAppListAdapter()
                                    // Marks the tapped item and redraws the grid so the added
                                    // state shows at once.
                                    item.isAddedToCommon = true
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            val scheme = item.scheme
                            // Apps without a scheme can't be opened here; a toast tells the user
                            // so.
                            if (scheme == null) {
                                "请在工书电脑端进行处理".showToast()
                            } else {
                                SchemeHelper.navigateWithScheme(scheme, _mActivity)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 切换项目
     */
    private val onSwitchItemClick: (PostInfo) -> Unit = {
        selectProjectPop?.dismiss()
        view?.findViewById<TextView>(R.id.tvProjectName)!!.text = it.fullName.let { s ->
            if (s.isNullOrEmpty()) {
                // The full name is preferred; for example, a null or "" fullName with name "A1"
                // shows "A1".
                it.name
            } else {
                s
            }
        }

        // 保存项目信息
        val projectInfo = SimpleProjectInfo(
            it.id,
            it.name,
            it.fullName,
            it.tenantId,
            true,
            it.companyId ?: "",
            it.positionIdNames,
            it.type,
            it.managementType,
            it.projectLeader,
            it.leaderPhone
        )
        WorkInfoManager.setCurrentProjectInfo(projectInfo)

        // 通知切换项目
        sendEvent(mReactInstanceManager.currentReactContext, "onProjectChange", it.id)

        startLoading()
        fetchData(it.id)
    }

    /**
     * Layout that must contain tvProjectName, ivIcon and recyclerView, which are looked up by id
     * below.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_project_app
    }

    override fun initView(root: View) {
        view?.findViewById<TextView>(R.id.tvProjectName)!!.text = WorkInfoManager.getProjectShortName()
        // The project name and the icon next to it both open the project picker.
        setOnClickListener(view?.findViewById(R.id.tvProjectName), view?.findViewById(R.id.ivIcon)) {
            showSelectProject()
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = GridLayoutManager(_mActivity, 4)
        view?.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = mAdapter
        // Observers are attached before initData fetches anything, so the first responses are not
        // missed.
        observeViewModel()
        // 打开rn时，通信
        val application = _mActivity.application
        // The cast requires the Application class to implement ReactApplication; otherwise it
        // throws ClassCastException.
        mReactInstanceManager = (application as ReactApplication).reactNativeHost.reactInstanceManager
    }

    override fun initData() {
        super.initData()
        startLoading()
        afterLogin(_mActivity) {

            // The fetch only runs when a current project with an id exists.
            WorkInfoManager.getCurrentProjectInfo()?.id?.let {

                startLoading()
                fetchData(it)
            }
        }
    }

    override fun loadFailed(msg: String?) {
        super.loadFailed(msg)
        // Falls back to a generic message when msg is null; the retry action fetches again for the
        // current project.
        showLoadErrorView(msg ?: GlobalUtil.getString(R.string.unknown_error)) {
            startLoading()
            WorkInfoManager.getCurrentProjectInfo()?.id?.let { fetchData(it) }
        }
    }

    override fun loadFinished() {
        super.loadFinished()
        // projectAppList also contains the title rows, so it is empty only when no section
        // produced any items.
        if (viewModel.projectAppList.isEmpty()) {
            view?.findViewById<RecyclerView>(R.id.recyclerView)!!.visibility = View.GONE
            showNoContentView("没有更多应用了")
        } else {
            view?.findViewById<RecyclerView>(R.id.recyclerView)!!.visibility = View.VISIBLE
        }
    }

    private fun observeViewModel() {
        viewModel.projectAppListLiveData.observe(viewLifecycleOwner) {
            // On failure the grid and viewModel.appList are emptied before the error view is
            // shown.
            val data = it.getOrNull()
            if (data == null) {
                mAdapter.clear()
                viewModel.appList.clear()

                loadFailed(ResponseHandler.getFailureTips(it.exceptionOrNull()))
            } else {
                mAdapter.replace(convertList(data))
                // The adapter's own item list is stored on the view model, so refreshRecyclerView
                // changes the same objects the grid displays.
                viewModel.projectAppList = mAdapter.items

                refreshRecyclerView()
                loadFinished()
            }
        }
        // A failure here also calls loadFailed, so either of the two requests can put the screen
        // into the error state.
        viewModel.projectByResCodeListLiveData.observe(viewLifecycleOwner) {
            val data = it.getOrNull()
            if (data == null) {
                postInfoList.clear()
                loadFailed(ResponseHandler.getFailureTips(it.exceptionOrNull()))
            } else {
                fillPostInfoList(data)
            }
        }
        viewModel.commonListLiveData.observe(viewLifecycleOwner) {
            if (it != null)
                // Only the failure callback does anything; success needs no work here.
                applyActionWithNetworkData(it, {

                }) { msg, _ ->
                    loadFailed(msg)
                }
        }
        viewModel.refreshAppListLiveData.observe(viewLifecycleOwner) {
            // Any refresh event redraws the whole grid rather than single rows.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Flattens sections into one title row followed by one content row per child. Sections with
     * null or empty children, or whose scheme contains "dataCenter", are dropped. For example,
     * sections A with two children and B with none give [TITLE A, CONTENT, CONTENT].
     */
    private fun convertList(list: List<WorkbenchSection>): List<ApplySettingWrapItem> {
        val temp = arrayListOf<ApplySettingWrapItem>()

        list.forEach { section ->
            section.children?.let {
                if (it.isNotEmpty() && (section.scheme == null || !section.scheme!!.contains("dataCenter"))) {

                    temp.add(
                        ApplySettingWrapItem(
                            ApplySettingItemEnum.TITLE,
                            null,
                            section.name,
                            null,
                            false,
                            null,
                            null,
                            null,
                            0,
                            0
                        )
                    )
                    it.forEach {
                        temp.add(
                            ApplySettingWrapItem(
                                ApplySettingItemEnum.CONTENT,
                                it.icon,
                                it.name,
                                null,
                                false,
                                it.id,
                                it.resId,
                                it.scheme,
                                0,
                                0
                            )
                        )
                    }
                }
            }
        }

        return temp
    }

    fun fillPostInfoList(list: List<PostInfo>?) {
        // A null list keeps the previous entries; a non-null list replaces them with only the
        // entries of the project identity type.
        if (list != null) {
            postInfoList.clear()
            postInfoList.addAll(list.filter { it.type == NewWorkTabFragment.PROJECT_IDENTITY_TYPE })
        }
    }

    /**
     * 刷新列表
     */
    fun refreshRecyclerView() {
        // Only runs in edit mode. It marks every item, title rows included, as being edited and
        // flags items already in commonList. It never clears isAddedToCommon.
        if (viewModel.mIsEdit.get()!!) {
            val commonList = viewModel.commonList.map { item -> item.resId }
            viewModel.projectAppList.forEach {
                it.isEdit = true
                if (commonList.contains(it.resId)) {
                    it.isAddedToCommon = true
                }
            }
            mAdapter.notifyDataSetChanged()
        }

    }

    private fun showSelectProject() {
        // 设置当前项目选中
        postInfoList.forEach {
            // Selection is recomputed on each open so the popup highlights the current project.
            it.isSelect = it.id == WorkInfoManager.getCurrentProjectInfo()?.id
        }
        // A new popup is built on every open, sharing postInfoList and the switch callback.
        selectProjectPop =
            SwitchProjectPopWindow(_mActivity, postInfoList, onSwitchItemClick)
        selectProjectPop?.showPopupWindow()
    }

    private fun fetchData(projectId: String) {
        // The app list is fetched by project id, while the project list is fetched by company id.
        viewModel.fetchProjectAppList("PROJECT", projectId)
        viewModel.fetchProjectByResCodeList(WorkInfoManager.getCompanyId() ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Forwards host resume and pause to the React instance so React Native follows the
        // fragment's lifecycle.
        mReactInstanceManager.onHostResume(_mActivity)
    }

    override fun onPause() {
        super.onPause()
        mReactInstanceManager.onHostPause(_mActivity)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // The React host is also paused when the fragment merely becomes invisible, not only when
        // onPause runs.
        mReactInstanceManager.onHostPause(_mActivity)
    }
}
