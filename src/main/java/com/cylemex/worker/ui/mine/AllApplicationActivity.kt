/*
 * Shows every application on two pages: custom approvals, and either company or project apps. A
 * ViewPager2 and a CommonTabLayout are kept in step by position. Above them is a grid of "common"
 * apps that the user can edit. The view model holds commonList, three app lists and an edit flag.
 * In edit mode, tapping a grid item removes it and clears its added mark in the app lists, and
 * dragging reorders it. Saving sends the resIds in grid order; on success an "onCommonChange"
 * event goes to React Native and the screen closes. Host lifecycle calls are forwarded to the
 * ReactInstanceManager.
 */
package com.cylemex.worker.ui.mine

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.ApplySettingCommonListItem
import com.cylemex.worker.logic.model.TabEntity
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.req.ApplySettingEditReq
import com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel
import com.cylemex.worker.react.util.sendEvent
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import java.util.Collections
import org.jetbrains.anko.onClick

class AllApplicationActivity : BaseActivity() {
    companion object {
        const val IDENTITY_TYPE = "identity_type"

        /**
         * Starts this screen with the identity type stored as an Int extra under IDENTITY_TYPE.
         */
        fun launch(context: Context, identityType: Int) {
            val intent = Intent(context, AllApplicationActivity::class.java)
            intent.putExtra(IDENTITY_TYPE, identityType)
            context.startActivity(intent)
        }
    }

    //是否是公司级成员
    val isCompanyApp: Boolean by lazy {
        // Computed once on first access. If there is no current project info, the ?. call yields
        // null, which is not 1, so the screen uses the project variant.
        WorkInfoManager.getCurrentProjectInfo()?.type == 1
    }

    /**
     * Kept so onDestroy can unregister the same instance that initViewPager registered.
     */
    private var pageChangeCallback: PageChangeCallback? = null

    private val adapter: VpAdapter by lazy {
        val vpAdapter = VpAdapter(this)
        vpAdapter.addFragments(createFragments)
        vpAdapter
    }

    /**
     * Tab titles must follow the same order as createFragments, because tab selection and page
     * changes pass the position straight across without mapping.
     */
    private val createTitles: ArrayList<CustomTabEntity> by lazy {

        val list = arrayListOf<CustomTabEntity>()
        list.add(TabEntity("自定义审批"))
        list.add(TabEntity(if (isCompanyApp) "公司应用" else "项目应用"))
        list
    }

    // 动态创建要添加的Fragment
    private val createFragments: Array<Fragment> by lazy {
        // The second page follows isCompanyApp, matching the second tab title chosen in
        // createTitles.
        val fragment =
            if (isCompanyApp) CompanyAppFragment.newInstance() else ProjectAppFragment.newInstance()
        arrayOf<Fragment>(CustomApprovalFragment.newInstance(), fragment)
    }

    private val viewModel by lazy { getViewModel(this, ApplySettingListViewModel::class.java) }

    /**
     * Grid adapter for commonList. Every item uses one layout and also gets the view model bound,
     * so the item layout can read edit state from it.
     */
    val commonAdapter: BaseRecyclerAdapter<ApplySettingCommonListItem> by lazy {
        object : BaseRecyclerAdapter<ApplySettingCommonListItem>() {
            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // binding variable id of the view model
                holder.binding?.setVariable(38, viewModel)
            }

            override fun getBR(): Int {
                return 1
            }

            override fun getItemViewType(position: Int, data: ApplySettingCommonListItem?): Int {
                return R.layout.adapter_item_apply_setting_common_content
            }
        }.apply {
            // Tapping removes the item and notifies the shifted range so later items rebind. For
            // example, with 5 items, tapping position 1 leaves 4, so notifyItemRangeChanged(1, 3)
            // covers the three items that moved up.
            setOnItemClick { item, position ->
                viewModel.commonList.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, viewModel.commonList.size - position)

                // Each of the three lists clears the mark on its first resId match only, then
                // stops. Each matched list triggers its own refresh, so there can be up to three
                // refreshes per tap.
                for (appItem in viewModel.appList) {
                    if (appItem.resId == item?.resId) {
                        appItem.isAddedToCommon = false
                        viewModel.onRefreshAppListAdapter()
                        break
                    }
                }
                for (appItem in viewModel.customAppList) {
                    if (appItem.resId == item?.resId) {
                        appItem.isAddedToCommon = false
                        viewModel.onRefreshAppListAdapter()
                        break
                    }
                }
                for (appItem in viewModel.projectAppList) {
                    if (appItem.resId == item?.resId) {
                        appItem.isAddedToCommon = false
                        viewModel.onRefreshAppListAdapter()
                        break
                    }
                }
                // The removal may have emptied the list, so the tip and grid visibility must be
                // checked again.
                setListEmptyTips()
            }
        }
    }

    /**
     * onResume, onPause and onDestroy call this, so they depend on initView having assigned it
     * first.
     */
    internal lateinit var mReactInstanceManager: ReactInstanceManager

    override fun getContentLayoutId(): Int {
        return R.layout.activity_all_applications
    }

    /**
     * The application must implement ReactApplication, or the cast throws.
     */
    override fun initView() {
        super.initView()
        initTitle()
        initViewPager()
        initRecyclerView()
        observeViewModel()

        mReactInstanceManager =
            (application as ReactApplication).reactNativeHost.reactInstanceManager
    }

    /**
     * Company members load the common list without a project id; everyone else passes the current
     * one. The result arrives through commonListLiveData in observeViewModel.
     */
    override fun initData() {
        super.initData()
        if (isCompanyApp) {
            viewModel.fetchApplySettingCommonList()
        } else {
            viewModel.fetchApplySettingCommonList(WorkInfoManager.getProjectId())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pageChangeCallback?.let { findViewById<ViewPager2>(R.id.viewPager)?.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null

        // Tells React Native this host activity is gone, pairing with onHostResume and onHostPause
        // below.
        mReactInstanceManager.onHostDestroy(this)
    }

    override fun onResume() {
        super.onResume()
        mReactInstanceManager.onHostResume(this)
    }

    override fun onPause() {
        super.onPause()
        mReactInstanceManager.onHostPause(this)
    }

    private fun initTitle() {
        findViewById<TextView>(R.id.tvNavigateBefore).text = "取消"
        findViewById<TextView>(R.id.tvTitle).text = "全部应用"
        findViewById<TextView>(R.id.tvRightText).text = "添加常用"
        findViewById<TextView>(R.id.tvRightText).visible()
        findViewById<ImageView>(R.id.ivNavigateBefore).onClick { finish() }
        findViewById<TextView>(R.id.tvNavigateBefore).onClick {
            // Cancel leaves edit mode without sending anything and loads the saved common list
            // again, so the cancelled edits are dropped. This button is visible only while editing.
            editOperate(false)
            initData()
        }
        findViewById<TextView>(R.id.tvRightText).onClick {
            // Saving sends resIds in the current commonList order, so drag order is what gets
            // stored. Loading starts here and ends in the editLiveData observer through
            // loadFinished or loadFailed.
            if (isEditStatus()) {//更新数据
                startLoading()
                val codeList = viewModel.commonList.map { it.resId }
                if (isCompanyApp) {
                    viewModel.fetchApplySettingEdit(
                        ApplySettingEditReq(
                            codeList
                        )
                    )
                } else {
                    viewModel.fetchApplySettingEdit(
                        ApplySettingEditReq(
                            codeList,
                            WorkInfoManager.getProjectId()
                        )
                    )
                }
            } else {//开启编辑页
                // editOperate shows both the tip and the grid, so setListEmptyTips must run right
                // after to keep only one of them.
                editOperate(true)
                setListEmptyTips()
            }
        }
    }

    private fun initRecyclerView() {
        // Four columns, so drag moves can go across as well as up and down.
        findViewById<RecyclerView>(R.id.recyclerViewCommon).layoutManager =
            GridLayoutManager(this, 4)

        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Dragging is allowed in all four directions. Swipe flags are 0, so no item is
                // swiped away even though isItemViewSwipeEnabled returns true, and onSwiped stays
                // empty.
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
                    0
                )
            }

            override fun onMove(
                r: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // ItemTouchHelper reports a long drag as a chain of neighbour moves. Dragging from
                // 0 to 2 calls onMove(0,1) then onMove(1,2), so pairwise swaps carry the item step
                // by step.
                val fromPosition = viewHolder.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                Collections.swap(viewModel.commonList, fromPosition, toPosition)
                commonAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return true
            }
        }).attachToRecyclerView(findViewById(R.id.recyclerViewCommon))
    }

    private fun initViewPager() {

        // Only two pages exist, so a limit of 1 keeps the other page alive while one is shown.
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 1
        findViewById<ViewPager2>(R.id.viewPager).adapter = adapter

        // Tab clicks drive the pager here; pager swipes drive the tab through PageChangeCallback,
        // so both sides stay in sync by position.
        findViewById<CommonTabLayout>(R.id.tabLayout).setTabData(createTitles)
        findViewById<CommonTabLayout>(R.id.tabLayout).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                findViewById<ViewPager2>(R.id.viewPager)?.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // 不关联TabLayout,直接在代码里监听viewpager的滑动，然后通知CommonTabLayout进行切换.
        pageChangeCallback = PageChangeCallback()
        findViewById<ViewPager2>(R.id.viewPager)?.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    private fun observeViewModel() {
        // Only the success branch binds data; the failure callback does nothing, so the grid keeps
        // whatever it showed before.
        viewModel.commonListLiveData.observe(this) {
            it?.let { response ->
                applyActionWithNetworkData(response, {
                    bindDataToRecyclerView(it)
                }, { _, _ ->
                })
            }
        }
        // Redraws the whole grid and rechecks the empty tip whenever the view model signals a
        // change to the common list.
        viewModel.refreshCommonAppListLiveData.observe(this) {
            commonAdapter.notifyDataSetChanged()
            setListEmptyTips()
        }

        //编辑
        viewModel.editLiveData.observe(this) {
            it?.let { response ->
                applyActionWithNetworkData(response, {
                    // On success the loading state is closed, React Native is notified with an
                    // empty payload, and the activity finishes. A failure keeps the screen open in
                    // edit mode.
                    loadFinished()
                    "常用功能编辑成功~!".showToast()
                    sendEvent(mReactInstanceManager.currentReactContext, "onCommonChange", "")
                    finish()
                }, { msg, _ ->
                    loadFailed(msg)
                    "常用功能编辑失败~!".showToast()
                })
            }
        }
    }

    /**
     * viewModel.commonList is set from commonAdapter.data, which tap removal and drag swaps then
     * change. The adapter is attached only on the first bind; data!! throws if replace left it
     * null.
     */
    fun bindDataToRecyclerView(list: List<ApplySettingCommonListItem>) {
        commonAdapter.replace(list)

        viewModel.commonList = commonAdapter.data!!
        if (findViewById<RecyclerView>(R.id.recyclerViewCommon).adapter == null) {
            findViewById<RecyclerView>(R.id.recyclerViewCommon).adapter = commonAdapter
        }
        setListEmptyTips()
    }

    /**
     * Outside edit mode both the tip and the grid are hidden. In edit mode exactly one is shown:
     * the tip when the list is empty or null, otherwise the grid.
     */
    fun setListEmptyTips() {
        if (!isEditStatus()) {
            findViewById<TextView>(R.id.tvNoContent).gone()
            findViewById<RecyclerView>(R.id.recyclerViewCommon).gone()
        }

        if (commonAdapter.data.isNullOrEmpty()) {
            if (isEditStatus()) {
                findViewById<TextView>(R.id.tvNoContent).visible()
                findViewById<RecyclerView>(R.id.recyclerViewCommon).gone()
            }
        } else {
            if (isEditStatus()) {
                findViewById<TextView>(R.id.tvNoContent).gone()
                findViewById<RecyclerView>(R.id.recyclerViewCommon).visible()
            }
        }
    }

    /**
     * The right-button label set here is also the state that isEditStatus reads, so the label and
     * the edit mode cannot drift apart.
     */
    fun editOperate(isEdit: Boolean) {
        findViewById<TextView>(R.id.tvRightText).text = if (isEdit) "完成" else "添加常用"
        findViewById<TextView>(R.id.tvTitle).text = if (isEdit) "添加常用应用" else "全部应用"
        findViewById<TextView>(R.id.tvNavigateBefore).visibility =
            if (isEdit) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.llTopTips).visibility =
            if (isEdit) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.recyclerViewCommon).visibility =
            if (isEdit) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvNoContent).visibility =
            if (isEdit) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.rlBootomTips).visibility =
            if (isEdit) View.VISIBLE else View.GONE
        findViewById<View>(R.id.dividerOne).visibility = if (isEdit) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivNavigateBefore).visibility =
            if (!isEdit) View.VISIBLE else View.GONE
        // Entering edit mode marks each app as added or not by commonList. Leaving it clears only
        // the edit flag on each app.
        if (isEdit) {
            // Apps are matched to the common list by resId, so an app counts as added only if its
            // resId is in commonList at this moment.
            val codeList = viewModel.commonList.map { it.resId }
            viewModel.mIsEdit.set(true)
            viewModel.appList.onEach {
                it.isEdit = true
                it.isAddedToCommon = codeList.contains(it.resId)
            }
            viewModel.customAppList.onEach {
                it.isEdit = true
                it.isAddedToCommon = codeList.contains(it.resId)
            }
            viewModel.projectAppList.onEach {
                it.isEdit = true
                it.isAddedToCommon = codeList.contains(it.resId)
            }
            viewModel.onRefreshAppListAdapter()
        } else {
            viewModel.mIsEdit.set(false)
            viewModel.appList.onEach {
                it.isEdit = false
            }
            viewModel.customAppList.onEach {
                it.isEdit = false
            }
            viewModel.projectAppList.onEach {
                it.isEdit = false
            }
            viewModel.onRefreshAppListAdapter()
        }
    }

    /**
     * Edit state has no field of its own. It is read from the right button's label, so the text
     * compared here must match the label that editOperate(true) sets. If they differ, saving and
     * the empty-tip logic both break.
     */
    private fun isEditStatus(): Boolean {
        return findViewById<TextView>(R.id.tvRightText).text == "完成"
    }

    /**
     * Mirrors page swipes onto the tab strip; positions map one to one with createTitles.
     */
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            findViewById<CommonTabLayout>(R.id.tabLayout)?.currentTab = position
        }
    }

    /**
     * Fragments are built up front, and createFragment returns those same instances by position
     * instead of making new ones.
     */
    inner class VpAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        private val fragments: MutableList<Fragment> = ArrayList()

        /**
         * Appends in array order, which sets each fragment's page position.
         */
        fun addFragments(fragment: Array<Fragment>) {
            fragments.addAll(fragment)
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
