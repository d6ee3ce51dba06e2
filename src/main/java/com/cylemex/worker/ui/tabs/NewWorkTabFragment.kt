/*
 * Runs the home workbench tab: a pull-to-refresh RecyclerView whose sections are child adapters
 * joined in one ConcatAdapter. initView registers with EventBus, sets up the list and listeners,
 * and attaches LiveData observers. After login, initData reads the current company and identity
 * from WorkInfoManager and calls startLoading, which hides the list and requests the home details.
 * The details observer checks the returned identity, stores menus and identity globally, posts
 * EventBus events, starts the supervision requests, binds every section, and then adds or removes
 * sections by board type and permissions. Company changes, EventBus events, the identity popup,
 * pull-to-refresh and the refresh flag all go back into that fetch path.
 */
package com.cylemex.worker.ui.tabs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.logD
import com.cylemex.android.common.extension.setDrawable
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.worker.R
import com.cylemex.worker.logic.event.CommonApplyChangedEvent
import com.cylemex.worker.logic.event.DataCenterTabEvent
import com.cylemex.worker.logic.event.SupervisionChangedEvent
import com.cylemex.worker.logic.event.UpdateWorkbenchInfoEvent
import com.cylemex.worker.logic.model.ConfigManager
import com.cylemex.worker.logic.model.EntranceManager
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.HomeDetails
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.QuickEntrance
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.SuperviseCompany
import com.cylemex.worker.logic.model.bean.SuperviseProject
import com.cylemex.worker.logic.model.bean.TimelineEntryResp
import com.cylemex.worker.logic.model.bean.WorkbenchSection
import com.cylemex.worker.logic.viewmodel.NewWorkTabViewModel
import com.cylemex.worker.logic.viewmodel.NoticeViewModel
import com.cylemex.worker.logic.viewmodel.SelectProjectListViewModel
import com.cylemex.worker.ui.tabs.adapter.CommonFeaturesAdapter
import com.cylemex.worker.ui.tabs.adapter.CompanyBoardAdapter
import com.cylemex.worker.ui.tabs.adapter.CountdownAdapter
import com.cylemex.worker.ui.tabs.adapter.IdentityAdapter
import com.cylemex.worker.ui.tabs.adapter.ProjectBoardAdapter
import com.cylemex.worker.ui.tabs.adapter.ProjectDailyAdapter
import com.cylemex.worker.ui.tabs.adapter.SupervisionCompanyAdapter
import com.cylemex.worker.ui.tabs.adapter.SupervisionProjectAdapter
import com.cylemex.worker.ui.tabs.adapter.TodoAdapter
import com.cylemex.worker.ui.tabs.adapter.WorkEntryAdapter
import com.cylemex.worker.ui.tabs.component.SwitchProjectPopWindow
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.ui.work.SelectCompanyListActivity
import com.cylemex.worker.utils.GlobalUtil
import com.cylemex.worker.utils.PrefUtil
import com.cylemex.worker.utils.ResponseHandler
import com.cylemex.android.common.extension.getScreenWidth
import com.cylemex.worker.utils.afterLogin
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.RCTNativeAppEventEmitter
import com.dravadex.market.provider.view.BaseFragment
import kotlinx.android.synthetic.main.dialog_notice.view.*
import kotlinx.android.synthetic.main.fragment_new_tab_work.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  首页
 */
class NewWorkTabFragment : BaseFragment() {

    companion object {
        const val TODOLIST_SCHEME = "app.worker://api.workbench.example/workBench/waitingTasks"    //待办列表
        const val PROJECTLIST_SCHEME = "app.worker://api.workbench.example/workBench/projectList"    //项目列表
        const val COUNTDOWN_LIST_SCHEME = "app.worker://api.workbench.example/countdown/Countdown"    //倒计时列表
        const val SAFETY_EXCEPTION_LIST_SCHEME = "app.worker://api.workbench.example/safety/safetyRiskProjectList"      //安全风险预警项目列表
        const val MANAGEMENT_EXCEPTION_LIST_SCHEME = "app.worker://api.workbench.example/exception/exceptionList"    //异常列表
        const val MANAGEMENT_ADVICE_LIST_SCHEME = "app.worker://api.workbench.example/manager/suggest"    //管理建议列表

        //公司身份
        const val COMPANY_IDENTITY_TYPE = 1
        //项目身份
        const val PROJECT_IDENTITY_TYPE = 2

        /**
         * Stored in PrefUtil under the key "hasBoardPermissionSp" rather than in memory, so it
         * outlives the fragment. The getter returns false until a details response has set it from
         * hasShowDataCenterTab().
         */
        var hasBoardPermissionSp: Boolean
            set(value) {
                PrefUtil.setValue(
                    "hasBoardPermissionSp",
                    value
                )
            }
            get() {
                return PrefUtil.getValue("hasBoardPermissionSp", false)
            }

        //用户数据权限为0的时候，不显示板块
        const val BOARD_POWER_NONE: Int = 0
        //用户在公司的权限下，显示公司版本
        const val BOARD_POWER_COMPANY: Int = 1
        //用户在项目的权限下，显示项目版本
        const val BOARD_POWER_PORJECT: Int = 2


        fun newInstance(): NewWorkTabFragment {
            return NewWorkTabFragment()
        }

        /**
         * 通知数据刷新中心
         */
        @Suppress("DEPRECATION")
        fun notifacationToDataCenterRefesh(context: Activity?, projectDataEdit: Boolean) {
            // A null activity means there is no application to reach the React host, so nothing is
            // emitted.
            if (context == null) return
            // The cast throws ClassCastException unless the application implements
            // ReactApplication.
            var reactNativeHost = (context.application as ReactApplication).reactNativeHost
            var reactInstanceManager = reactNativeHost.reactInstanceManager
            // The elvis return exits when the instance manager is null or has no current context,
            // so no event is sent before React has a context.
            var reactContext: ReactContext? = reactInstanceManager?.getCurrentReactContext() ?: return

            // Both branches emit the same "dataWillAppear" event. The payload is "projectDataEdit"
            // when projectDataEdit is true and an empty string otherwise; bindData passes false.
            if(projectDataEdit) {
                if (reactContext != null) {
                    reactContext.getJSModule(RCTNativeAppEventEmitter::class.java)
                        ?.emit("dataWillAppear", "projectDataEdit");
                }
            }else{
                if (reactContext != null) {
                    reactContext.getJSModule(RCTNativeAppEventEmitter::class.java)
                        ?.emit("dataWillAppear", "");
                }
            }
        }

        /**
         * 合并公司列表和项目列表的权限
         */
        fun mergeListPermissions(
            companyList: List<WorkbenchSection>?,
            projectList: List<WorkbenchSection>?
        ) {
            // The result is whichever list is non-null, or both joined. When both are null,
            // mAllMenus is set to null.
            var targetList: List<WorkbenchSection>?

            if (companyList == null) {
                logD("设置权限：", "projectList")
                targetList = projectList
            } else if (projectList == null) {
                logD("设置权限：", "companyList")
                targetList = companyList
            } else {
                logD("设置权限：", "projectList + companyList ")
                // Project entries come first. For example, projectList [A, B] and companyList [C]
                // give [A, B, C], a new list that leaves both inputs unchanged.
                targetList = projectList + companyList
            }

            WorkInfoManager.mAllMenus = targetList
        }

        /**
         * 把PostInfo转换成SimpleProjectInfo
         * 此处不保证转换出的对象和服务器的是一模一样
         */
        fun transitionToProjectInfo(postInfo: PostInfo): SimpleProjectInfo {
            // fullName is taken from postInfo.name, and name is taken from postInfo.fullName,
            // falling back to postInfo.name. A null companyId becomes an empty string, so the
            // result never carries a null companyId.
            return SimpleProjectInfo(
                id = postInfo.id,
                fullName = postInfo.name,
                name = postInfo.fullName ?: postInfo.name,
                tenantId = postInfo.tenantId,
                companyId = postInfo.companyId ?: ""
            )
        }
    }

    /**
     * Stays null until the first successful refreshRecyclerView. That null is how
     * refreshRecyclerView chooses between building the sections from scratch and adjusting the
     * existing ones.
     */
    private var mergeAdapter: ConcatAdapter? = null

    private var currentCompanyInfo: SimpleCompanyInfo? = null   //当前公司
    /**
     * Readable from outside but set only here. It is cleared to null on a company change, so the
     * next details request carries no identity and the server picks one.
     */
    var currentPostInfo: PostInfo? = null   //当前身份信息，包括公司和项目
        private set

    /**
     * Assigned only after a response passes the identity check. After a failed or rejected
     * response it keeps the previous value, which the `!!` in the supervision binders and
     * refreshRecyclerView rely on.
     */
    var homeDetails: HomeDetails? = null    //首页对象

    /**
     * Holds currentBoardType, which refreshRecyclerView, fetchSupervisionData and the section
     * binders all read to choose company or project sections.
     */
    private val viewModel: NewWorkTabViewModel by lazy {
        getViewModel(NewWorkTabViewModel::class.java)
    }
    private val projectListViewModel: SelectProjectListViewModel by lazy {
        getViewModel(SelectProjectListViewModel::class.java)
    }


    private val noticeViewModel: NoticeViewModel by lazy {
        getViewModel(NoticeViewModel::class.java)
    }


    private val countdownAdapter: CountdownAdapter by lazy {
        CountdownAdapter()
    }
    private val todoAdapter: TodoAdapter by lazy {
        TodoAdapter(this@NewWorkTabFragment)
    }
    private val commonFeaturesAdapter: CommonFeaturesAdapter by lazy {
        CommonFeaturesAdapter()
    }
    private val identityAdapter: IdentityAdapter by lazy {
        // Tapping the identity section opens the identity popup through showSelectProject.
        IdentityAdapter {
            showSelectProject()
        }
    }
    private val workEntryAdapter: WorkEntryAdapter by lazy {
        WorkEntryAdapter(this@NewWorkTabFragment)
    }
    private val projectDailyAdapter: ProjectDailyAdapter by lazy {
        ProjectDailyAdapter(this@NewWorkTabFragment)
    }
    private val projectBoardAdapter: ProjectBoardAdapter by lazy {
        ProjectBoardAdapter(this@NewWorkTabFragment)
    }
    private val companyBoardAdapter: CompanyBoardAdapter by lazy {
        CompanyBoardAdapter(this@NewWorkTabFragment)
    }
    private val supervisionProjectAdapter: SupervisionProjectAdapter by lazy {
        SupervisionProjectAdapter(this@NewWorkTabFragment)
    }
    private val supervisionCompanyAdapter: SupervisionCompanyAdapter by lazy {
        SupervisionCompanyAdapter(this@NewWorkTabFragment)
    }




    /**
     * Kept so onSwitchItemClick can dismiss the popup after a choice.
     */
    private var selectProjectPop: SwitchProjectPopWindow? = null
    /**
     * Set in fetchData and read by the details observer to log how long the request took.
     */
    private var startTime: Long = 0
    /**
     * The identity sent with the last details request. The observer compares it with the fallback
     * identity so that an identity the server keeps rejecting ends in the error view instead of
     * endless reloads.
     */
    private var requestedPostInfo: PostInfo? = null

    /**
     * Registered in initListener and removed in onDestroyView. It keeps the company and drops the
     * identity, so startLoading requests details for the company with no identity. The entrance
     * list it fetches is stored in EntranceManager by the mAllEntranceResult observer.
     */
    private var onCompanyInfoChange: (SimpleCompanyInfo?) -> Unit = { companyInfo: SimpleCompanyInfo? ->
        currentCompanyInfo = companyInfo
        currentPostInfo = null
        tvCompanyName.text = currentCompanyInfo?.name

        startLoading()
        projectListViewModel.fetchEntranceAllList()     //获取应用列表
    }

    /**
     * Changes only the local identity before reloading. WorkInfoManager is updated later, and only
     * if the server's response accepts this identity.
     */
    private val onSwitchItemClick: (PostInfo) -> Unit = { postInfo: PostInfo ->
        selectProjectPop?.dismiss()
        currentPostInfo = postInfo
        startLoading()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_new_tab_work
    }

    /**
     * The order matters: observeLiveData uses viewLifecycleOwner, so the observers are attached
     * here, once the view exists. EventBus registration here is paired with unregistering in
     * onDestroyView.
     */
    override fun initView(root: View) {
        EventBus.getDefault().register(this)

        initRecyclerView()
        initListener()
        observeLiveData()
    }


    override fun initData() {
        super.initData()
        // Everything inside runs only once afterLogin invokes the block, so a logged-out start
        // sends no request.
        _mActivity.afterLogin {
            currentCompanyInfo = WorkInfoManager.getCurrentCompanyInfo()
            currentPostInfo = WorkInfoManager.getCurrentPostInfo()

            // The `!!` means a logged-in session must have a current company in WorkInfoManager;
            // otherwise this throws.
            tvCompanyName.text = currentCompanyInfo!!.name
            startLoading()
        }
    }

    /**
     * Undoes initListener and initView. Without it, the company-change listener and EventBus would
     * still reach this fragment after its views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        WorkInfoManager.removeOnCompanyInfoChangeListener(onCompanyInfoChange)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Set by updateRefeshFlag and consumed on the next onSupportVisible, which delays a requested
     * reload until the tab is shown.
     */
    private var isRefeshPage = false
    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarBackground(R.color.colorPrimary)       //状态栏颜色
        if(isRefeshPage){
            // Calls the base startLoading, not this class's override, so the list stays visible
            // while fetchData runs. The flag is cleared so that later visibility changes do not
            // reload again.
            super.startLoading()
            fetchData()
            isRefeshPage = false
        }
    }

    /**
     * Both events run on the main thread and trigger a full reload, hiding the list until the
     * details arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonApplyChangedEvent) {
        startLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateWorkbenchInfoEvent) {
        startLoading()
    }

    /**
     * Each call hides the list and starts a new details request. The list becomes visible again
     * only through loadFinished.
     */
    override fun startLoading() {
        super.startLoading()
        recyclerView.gone()

        fetchData()
    }

    /**
     * A null message falls back to the unknown_error string. The retry action on the error view
     * calls startLoading again.
     */
    override fun loadFailed(msg: String?) {
        super.loadFailed(msg)
        recyclerView.gone()

        showLoadErrorView(msg ?: GlobalUtil.getString(R.string.unknown_error)) {
            startLoading()
        }
    }

    override fun loadFinished() {
        super.loadFinished()
        recyclerView.visible()
    }

    private fun initListener() {
        WorkInfoManager.addOnCompanyInfoChangeListener(onCompanyInfoChange)

        tvCompanyName.setOnClickListener {
            SelectCompanyListActivity.launchForResult(this)   //选择公司
        }

        // Pull-to-refresh calls fetchData directly, so the current list stays on screen. The
        // spinner is turned off in the details observer on both success and failure.
        swipeRefreshLayout.setOnRefreshListener {
            fetchData()
        }
    }

    private fun initRecyclerView() {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(_mActivity, R.color.colorPrimary))
        recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        // Tells the RecyclerView its size does not depend on adapter content, which lets it skip
        // full relayouts when items change.
        recyclerView.setHasFixedSize(true)
    }

    /**
     * 刷新UI
     * 只要权限没有变化的话，就不会完全刷新。
     */
    private fun refreshRecyclerView() {
        // These four head sections are always present and always first. The list's size, 4, is the
        // insert position for supervision sections, so they land right after the work entries and
        // before any board section.
        var headAdapters = arrayListOf<RecyclerView.Adapter<*>>(
            todoAdapter, commonFeaturesAdapter, identityAdapter, workEntryAdapter )

        // First build: sections are appended in order, supervision first, then board. The `!!` on
        // homeDetails holds because bindData runs only after homeDetails is assigned.
        if(null == mergeAdapter){

            mergeAdapter = ConcatAdapter(headAdapters)

            //监理公司权限
            if(viewModel.currentBoardType == BOARD_POWER_COMPANY
                && homeDetails?.hasCompanySupervisePermission()!!){
                mergeAdapter?.addAdapter(supervisionCompanyAdapter)
            }

            //监理项目权限
            if(viewModel.currentBoardType == BOARD_POWER_PORJECT
                && homeDetails?.hasProjectSupervisePermission()!!){
                mergeAdapter?.addAdapter(supervisionProjectAdapter)
            }

            //数据看板权限
            if(viewModel.currentBoardType == BOARD_POWER_COMPANY
                && homeDetails?.boardPermission!!){
                // Company mode adds one board section. Project mode adds the daily log section and
                // then the project board, in that order.
                mergeAdapter?.addAdapter(companyBoardAdapter)
            }else if(viewModel.currentBoardType == BOARD_POWER_PORJECT
                && homeDetails?.boardPermission!!){
                mergeAdapter?.addAdapter(projectDailyAdapter)
                mergeAdapter?.addAdapter(projectBoardAdapter)
            }
            // The adapter is attached only on the first build. Later calls change this same
            // ConcatAdapter in place.
            recyclerView.adapter = mergeAdapter
        }else{
            //没有权限的时候移除监理板块
            if(viewModel.currentBoardType == BOARD_POWER_NONE){
                // With no board permission, both supervision sections are removed.
                // ConcatAdapter.removeAdapter returns false for an adapter it does not hold, so
                // removing absent sections is harmless.
                mergeAdapter?.removeAdapter(supervisionProjectAdapter)
                mergeAdapter?.removeAdapter(supervisionCompanyAdapter)
                //权限变化的时候调整监理板块
            }else if(viewModel.currentBoardType == BOARD_POWER_COMPANY){
                mergeAdapter?.run {
                    if(homeDetails!!.hasCompanySupervisePermission()){
                        if(!adapters.contains(supervisionCompanyAdapter)){
                            addAdapter(headAdapters.size, supervisionCompanyAdapter)
                        }
                    }else{
                        removeAdapter(supervisionCompanyAdapter)
                    }
                    // Company mode never shows project supervision, so it is removed whatever the
                    // permission is.
                    removeAdapter(supervisionProjectAdapter)
                }
            }else if(viewModel.currentBoardType == BOARD_POWER_PORJECT){
                mergeAdapter?.run {
                    if(homeDetails!!.hasProjectSupervisePermission()){
                        if(!adapters.contains(supervisionProjectAdapter)){
                            addAdapter(headAdapters.size, supervisionProjectAdapter)
                        }
                    }else{
                        removeAdapter(supervisionProjectAdapter)
                    }
                    removeAdapter(supervisionCompanyAdapter)
                }
            }

            //没有权限的时候移除板块
            if(viewModel.currentBoardType == BOARD_POWER_NONE){
                mergeAdapter?.removeAdapter(companyBoardAdapter)
                mergeAdapter?.removeAdapter(projectDailyAdapter)
                mergeAdapter?.removeAdapter(projectBoardAdapter)
                //权限变化的时候调整板块
            }else if(viewModel.currentBoardType == BOARD_POWER_COMPANY){
                mergeAdapter?.run {
                    if(homeDetails!!.boardPermission){
                        if(!adapters.contains(companyBoardAdapter)){
                            // Board sections are appended at the end, so they always follow any
                            // supervision section inserted at position 4.
                            addAdapter(companyBoardAdapter)
                        }
                    }else{
                        removeAdapter(companyBoardAdapter)
                    }
                    removeAdapter(projectDailyAdapter)
                    removeAdapter(projectBoardAdapter)
                }
            }else if(viewModel.currentBoardType == BOARD_POWER_PORJECT){
                mergeAdapter?.run {
                    if(homeDetails!!.boardPermission){
                        // Each check runs separately, so the daily section is added before the
                        // project board when both are missing, matching the order of the first
                        // build.
                        if(!adapters.contains(projectDailyAdapter)){
                            addAdapter(projectDailyAdapter)
                        }
                        if(!adapters.contains(projectBoardAdapter)){
                            addAdapter(projectBoardAdapter)
                        }
                    }else{
                        removeAdapter(projectDailyAdapter)
                        removeAdapter(projectBoardAdapter)
                    }

                    removeAdapter(companyBoardAdapter)
                }
            }

            // All sections are rebound because bindData has just put new data into every adapter,
            // even where the set of sections did not change.
            mergeAdapter?.notifyDataSetChanged()

            //滚动到顶部
            recyclerView.post {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    private fun observeLiveData() {
        //观察用户详情
        viewModel.detailLiveData.observe(viewLifecycleOwner, Observer { result ->
            logD(TAG, String.format("%d ms", System.currentTimeMillis() - startTime).run {
                "请求网络耗时： $this"
            })
            // Start time for the render-duration log at the end of this observer.
            val time = System.currentTimeMillis()
            val homeDetails = result.getOrNull()
            if (null == homeDetails) {
                swipeRefreshLayout.isRefreshing = false
                // The failure text comes from the exception in the result. Only the list is
                // hidden; homeDetails keeps its previous value.
                loadFailed(ResponseHandler.getFailureTips(result.exceptionOrNull()))
                return@Observer
            }
            // The refresh spinner is cleared on both the failure and the success path.
            swipeRefreshLayout.isRefreshing = false

            // The server's postInfo counts as valid only if an entry with the same id and name is
            // in postInfoList. Otherwise the page reloads with a replacement identity, or shows the
            // error view when no different replacement is available, and
            // homeDetails and WorkInfoManager keep their previous values until a response passes
            // this check.
            currentPostInfo = homeDetails.postInfo   //真实的当前身份

            //判断当前身份是否过期
            val postInfoList = homeDetails.postInfoList?.filter{
                // Both id and name must match. For example, a server postInfo with id p1 and name
                // X, where the list holds p1 only with name Y, filters to empty and counts as
                // expired.
                it.id == currentPostInfo?.id && it.name == currentPostInfo?.name
            }
            if(postInfoList.isNullOrEmpty()){
                logD(TAG, "身份已过期")
                //重新选择一个身份，优先选择项目身份
                currentPostInfo = homeDetails.postInfoList?.filter {
                    it.type == PROJECT_IDENTITY_TYPE
                }?.firstOrNull() ?: homeDetails.postInfoList?.firstOrNull()

                // Suppose the request was sent with identity A, and the server rejects it but A is
                // also the fallback. Reloading would send A again forever, so this shows the
                // generic error instead. A null fallback also ends here.
                if (null == currentPostInfo || (currentPostInfo?.id == requestedPostInfo?.id
                            && currentPostInfo?.name == requestedPostInfo?.name)) {
                    loadFailed(null)
                    return@Observer
                }
                // The fallback goes out as the new request identity, because fetchData copies
                // currentPostInfo into requestedPostInfo.
                startLoading()  //身份不对，重新加载
                return@Observer
            }

            this@NewWorkTabFragment.homeDetails = homeDetails

            // The identity and project are stored globally only after the check passes, so other
            // screens never see a rejected identity.
            WorkInfoManager.setCurrentPostInfo(homeDetails.postInfo)
            WorkInfoManager.setCurrentProjectInfo(homeDetails.projectInfo)

            //设置全局的CurrentPostInfo
            currentPostInfo = homeDetails.postInfo

            hasBoardPermissionSp = homeDetails.hasShowDataCenterTab()   //记录公司是否开启数据看板
            // Identity types 1 and 2 equal BOARD_POWER_COMPANY and BOARD_POWER_PORJECT, so the
            // identity's type directly selects the sections. The `!!` throws if the response has
            // no postInfo or no type. This must run before fetchSupervisionData and bindData,
            // which read it.
            viewModel.currentBoardType = homeDetails.postInfo?.type!!   //设置当前模式（0：没权限,1:公司模式，2：项目模式）

            //储存公司权限列表，project权限列表，全部权限列表
            homeDetails.companyMenus?.let {
                WorkInfoManager.mCompanyMenus = it
            }
            homeDetails.projectMenus?.let {
                WorkInfoManager.mProjectMenus = it
            }
            mergeListPermissions(WorkInfoManager.mCompanyMenus, WorkInfoManager.mProjectMenus)

            //储存各种待办事项的类型
            homeDetails.todoTypeInfos?.let {
                ConfigManager.setTodoTypes(it)
            }

            // Other EventBus subscribers learn whether the data center tab and supervision are
            // available; this fragment only posts these events.
            EventBus.getDefault().post(DataCenterTabEvent(homeDetails.hasShowDataCenterTab()))    //通知当前公司是否有权限打开数据中心
            EventBus.getDefault().post(SupervisionChangedEvent(    //通知是否有监理权限
                homeDetails.hasAnySupervisePermission()
            ))

            //获取监理的数据
            fetchSupervisionData(homeDetails)

            bindData(homeDetails)
            // Shows the list again after it was hidden by startLoading; for pull-to-refresh it
            // simply stays visible.
            loadFinished()
            logD(TAG, String.format("%d ms", (System.currentTimeMillis() - time)).run {
                "UI渲染耗时： $this"
            })
        })

        // A failed result puts only the company supervision section into its failed state; the
        // rest of the page is unaffected.
        viewModel.sperviseCompanyLiveData.observe(viewLifecycleOwner, Observer {
            val superviseCompany = it.getOrNull()
            if(null == superviseCompany){
                supervisionCompanyAdapter.loadFailed()
                return@Observer
            }
            bindDataToSupervisionCompanyAdapter(superviseCompany)
            supervisionCompanyAdapter.loadFinished()
        })
        // Same handling as the company observer, applied to the project supervision section.
        viewModel.sperviseProjectLiveData.observe(viewLifecycleOwner, Observer {
            val superviseProject = it.getOrNull()
            if(null == superviseProject){
                supervisionProjectAdapter.loadFailed()
                return@Observer
            }
            bindDataToSupervisionProjectAdapter(superviseProject)
            supervisionProjectAdapter.loadFinished()

        })
        // Answers fetchSupervisionStatusEdit, which showed the base loading state before posting
        // the edit.
        viewModel.sperviseEditLiveData.observe(viewLifecycleOwner, Observer {
            val entity = it.getOrNull()
            //当post失败、没网的时候
            if (null == entity) {
                ResponseHandler.getFailureTips(it.exceptionOrNull()).showToast()
                return@Observer
            }
            // On success, onSupportVisible is called again; it refetches only when isRefeshPage is
            // set, and otherwise just reapplies the status bar color.
            if (entity?.code == Resource.SUCCESS_CODE) {
                if(null != homeDetails){
                    //重新获取一次
                    this.onSupportVisible()
                }
            } else {
                entity?.msg?.showToast()
                // Ends the loading state that fetchSupervisionStatusEdit started, after showing
                // the server's message.
                loadFinished()
            }
        })


        //获取所有的应用
        projectListViewModel.mAllEntranceResult.observe(viewLifecycleOwner, Observer {
            // Stores the full entrance list globally; this is how a company change refreshes the
            // available entrances.
            it?.applyActionWithNetworkData({
                EntranceManager.setEntrances(it)
            })
        })

        //获取消息
        noticeViewModel.mResult.observe(viewLifecycleOwner, Observer {
            it?.applyActionWithNetworkData({
                // Shows one dialog per unread forced-reminder notice, so several unread notices
                // open several dialogs. The empty error callback ignores failures.
                it.filter { it.read.not() }.forEach {
                    showNoticeDialog(it)
                }
            }, { _, _ -> })
        })
    }

    /**
     * Runs only after login. It records the start time and the identity being requested, then
     * sends the details, unread-count and forced-reminder requests. The `!!` requires a current
     * company.
     */
    private fun fetchData() {
        _mActivity.afterLogin {
            startTime = System.currentTimeMillis()

            requestedPostInfo = currentPostInfo
            // currentPostInfo may be null here, after a company change, which sends the request
            // without an identity.
            viewModel.fetchDetails(currentCompanyInfo!!, currentPostInfo)
            viewModel.fetchMessageUnread()

            noticeViewModel.fetchForceRemindMessage()
        }
    }

    /**
     * 获取监理公司和监理项目的数据
     */
    fun fetchSupervisionData(homeDetails: HomeDetails) {
        // Company mode with company supervision permission loads the company list. Project mode
        // with project permission loads the list for the current identity's id. In every other
        // case the supervision adapters are left untouched.
        if(viewModel.currentBoardType == BOARD_POWER_COMPANY
            && homeDetails.hasCompanySupervisePermission()){
            supervisionCompanyAdapter.startLoading()
            viewModel.fetchSuperviseCompany()
        }else if(viewModel.currentBoardType == BOARD_POWER_PORJECT
            && homeDetails.hasProjectSupervisePermission()){
            supervisionProjectAdapter.startLoading()
            viewModel.fetchSuperviseProject(currentPostInfo!!.id)
        }
    }

    /**
     * 修改集团/项目 的监理检查状态
     */
    fun fetchSupervisionStatusEdit(code: String, status: Int, projectId: String?) {
        // Shows the base loading state without hiding the list. sperviseEditLiveData ends it or
        // reloads.
        super.startLoading()

        // projectId is sent only when present. For example, code "c", status 1 and a null
        // projectId give a map with only code and state "1".
        if(null == projectId){
            viewModel.fetchSuperviseEdit(mapOf(
                "code" to code
                , "state" to status.toString()
            ))
        }else{
            viewModel.fetchSuperviseEdit(mapOf(
                "code" to code
                , "state" to status.toString()
                , "projectId" to projectId
            ))
        }
    }

    /**
     * Every adapter receives its data before refreshRecyclerView decides which sections to show,
     * so newly added sections already hold current data.
     */
    private fun bindData(homeDetails: HomeDetails) {
        bindDataToTitle(homeDetails)
        bindDataToTodoAdapter(homeDetails)
        bindDataToCommonFeaturesAdapter(homeDetails)
        bindDataToIdentityAdapter(homeDetails)
        bindDataToEntryInfo(homeDetails)
        bindDataToProjectDailyAdapter(homeDetails)
        bindDataToProjectBoardAdapter(homeDetails)
        bindDataToCompanyBoardAdapter(homeDetails)

        //整个UI全部刷新
        refreshRecyclerView()

        //数据中心请求刷新
        notifacationToDataCenterRefesh(_mActivity, false)
    }

    /**
     * 设置标题UI
     */
    private fun bindDataToTitle(homeDetails: HomeDetails) {
        // A null companyList leaves the title unchanged. With two or more companies the title
        // shows a switch icon and opens company selection; with one company it is disabled and
        // shows no icon.
        homeDetails.companyList?.apply {
            if (this.size > 1) {
                tvCompanyName.text = currentCompanyInfo?.name
                tvCompanyName.setDrawable(
                    ContextCompat.getDrawable(
                        _mActivity,
                        R.mipmap.ic_switch
                    ), 16f, 14f, 2
                )
                tvCompanyName.isEnabled = true
            } else {
                tvCompanyName.text = currentCompanyInfo?.name
                tvCompanyName.setCompoundDrawables(null, null, null, null)
                tvCompanyName.isEnabled = false
            }
        }
    }

    /**
     * 设置倒计时UI
     */
    private fun bindDataToCountdownAdapter(homeDetails: HomeDetails) {
        homeDetails.countdownItem?.apply {
            countdownAdapter.setData(_mActivity, this, 0)
        }
    }

    /**
     * 设置待办事项ui
     */
    private fun bindDataToTodoAdapter(homeDetails: HomeDetails) {
        homeDetails.todoItems?.apply {
            // Only the first record is passed, together with the total count, so the adapter gets
            // at most one item. The `!!` requires siteCirclePermission in the response.
            val total = this.total
            val todoList = this.records.take(1)
            val partake = homeDetails.partake
            val siteCirclePermission = homeDetails.siteCirclePermission!!

            todoAdapter.setData(_mActivity, todoList, total, partake, siteCirclePermission)
        }
    }

    /**
     * 设置常用项UI
     */
    private fun bindDataToCommonFeaturesAdapter(homeDetails: HomeDetails) {
        // The `!!` throws if the response has no siteCirclePermission.
        val siteCirclePermission = homeDetails.siteCirclePermission!!
        commonFeaturesAdapter.setData(siteCirclePermission)
    }

    /**
     * 设置身份项
     */
    private fun bindDataToIdentityAdapter(homeDetails: HomeDetails) {
        val postInfoList = homeDetails.postInfoList
        // Clears the identity section on a null or empty list, so it never shows identities left
        // over from an earlier response.
        if (postInfoList.isNullOrEmpty()) {
            identityAdapter.clear()
        } else {
            identityAdapter.setData(currentPostInfo, homeDetails.postInfoList)
        }
    }

    /**
     * 设置工作入口UI
     */
    private fun bindDataToEntryInfo(homeDetails: HomeDetails) {
        //工作
        homeDetails.commonAppDetail?.apply {
            // A fixed entry labeled "全部" is always appended after the common entries. For example,
            // 3 quick entrances give 4 items.
            val entries = ArrayList<QuickEntrance>().apply {
                addAll(commonUsed.quickEntrances)
                //硬编码-添入"全部"
                add(
                    QuickEntrance(
                        "0",
                        "",
                        "全部",
                        0,
                        "",
                        "",
                        "-1"
                    )
                )
            }
            workEntryAdapter.setData(entries, allRemindNum, numShowType)
        }
    }

    /**
     * 集团 专业检查数据
     */
    private fun bindDataToSupervisionCompanyAdapter(superviseCompany: List<SuperviseCompany>){
        // The mode and permission are checked again when the response arrives, so data that no
        // longer matches the current mode is dropped. The `!!` requires homeDetails.
        if (viewModel.currentBoardType == BOARD_POWER_COMPANY) {
            if (homeDetails!!.hasCompanySupervisePermission()) {
                supervisionCompanyAdapter.setData(superviseCompany)
            }
        }
    }

    /**
     * 项目 专业检查数据
     */
    private fun bindDataToSupervisionProjectAdapter(superviseProject: List<SuperviseProject>){
        // Project counterpart of the company check above, with the same `!!` requirement on
        // homeDetails.
        if (viewModel.currentBoardType == BOARD_POWER_PORJECT) {
            if (homeDetails!!.hasProjectSupervisePermission()) {
                supervisionProjectAdapter.setData(superviseProject)
            }
        }
    }

    /**
     * 公司的数据中心填充
     */
    private fun bindDataToCompanyBoardAdapter(homeDetails: HomeDetails){
        // Binds only in company mode with board permission, and only when the board and its cards
        // are both non-null; otherwise the adapter keeps its earlier data.
        if (viewModel.currentBoardType == BOARD_POWER_COMPANY) {
            if (homeDetails.boardPermission) {
                //公司数据看板
                homeDetails.companyBoard?.apply {
                    this.cards?.apply {
                        companyBoardAdapter.setData(this)
                    }
                }
            }
        }
    }

    /**
     * 项目的数据看板填充
     */
    private fun bindDataToProjectBoardAdapter(homeDetails: HomeDetails){
        if (viewModel.currentBoardType == BOARD_POWER_PORJECT) {
            if (homeDetails.boardPermission) {
                //项目数据看板
                homeDetails.projectBoard?.apply {
                    // cards is passed as is, so the adapter can receive null when the board exists
                    // without cards.
                    projectBoardAdapter.setData(this.cards)
                }
            }
        }
    }

    /**
     * 项目施工日志填充
     */
    private fun bindDataToProjectDailyAdapter(homeDetails: HomeDetails){

        if (viewModel.currentBoardType == BOARD_POWER_PORJECT) {
            if (homeDetails.boardPermission) {
                //项目施工日志
                homeDetails.projectDaily?.apply {
                    // The single daily item is wrapped in a one-element list for the adapter.
                    projectDailyAdapter.setData(arrayListOf(this))
                }
            }
        }
    }

    /**
     * Marks as selected the identity whose id and companyId both match the current one. The `!!`
     * throws if there is no current identity. A null list shows no popup. The cast passes the
     * response's own list to the popup.
     */
    fun showSelectProject() {
        homeDetails?.postInfoList?.let {
            it.forEach {
                it.isSelect =
                    it.id == this.currentPostInfo?.id!! && it.companyId == this.currentPostInfo?.companyId!!
            }
            selectProjectPop =
                SwitchProjectPopWindow(
                    _mActivity,
                    it as MutableList<PostInfo>,
                    onSwitchItemClick
                )
            selectProjectPop?.showPopupWindow()
        }

    }

    /**
     * 弹出公告
     */
    fun showNoticeDialog(response:TimelineEntryResp) {
        // The dialog is not cancelable, so it closes only through its two buttons. Opening the
        // notice marks it read with fetchReadMessage, while closing it calls
        // fetchReadForceRemindMessage.
        val view = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_notice, null)
        view.tvMessage.text = response.message.content.title
        val dialog = AlertDialog.Builder(_mActivity, R.style.AlertDialogStyle)
            .setCancelable(false)
            .setView(view).create()
        view.tvShowNotice.setOnClickListener {
            //跳转到公告对应的页面
            SchemeHelper.navigateWithScheme(response.message.content.scheme, _mActivity)

            //标记为已读
            noticeViewModel.fetchReadMessage(response.sequenceId)

            dialog.dismiss()
        }
        view.ivClose.setOnClickListener {
            dialog.dismiss()
            noticeViewModel.fetchReadForceRemindMessage(response.sequenceId)
        }
        dialog.show()

        // The width is set after show(), which applies the size once the dialog window exists. For
        // example, a 1080-pixel screen gives an 810-pixel width.
        dialog.window?.let {
            it.attributes = dialog.window?.attributes?.apply {
                width = (getScreenWidth() * 0.75).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Requests a deferred reload: the next onSupportVisible refetches the details and then clears
     * the flag.
     */
    fun updateRefeshFlag(){
        this.isRefeshPage = true
    }
}
