/*
 * Shows a paged list of assignments that supports pull-to-refresh, load-more and filtering by
 * to-do type, and opens an item's scheme when its row is tapped. initData fetches the first page
 * and then observes mResult. A success goes to setupDataToView, which replaces or appends rows,
 * and an error either toasts or shows the list's error view. mCodeList holds the selected filter
 * codes and is passed to every fetch, and mCanLoadMore, updated from each successful page, decides
 * whether scrolling to the end fetches again. The filter menu item opens a popup that is built on
 * first use and refetches from the first page with the chosen codes.
 */
package com.cylemex.worker.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityAssignmentListBinding
import com.cylemex.worker.function.OptionFilerListPopuWindow
import com.cylemex.worker.logic.model.ConfigManager
import com.cylemex.worker.logic.model.bean.AssignmentListResp
import com.cylemex.worker.logic.model.bean.TodoTypeInfo
import com.cylemex.worker.logic.model.bean.page.RNPageResp
import com.cylemex.worker.logic.viewmodel.AssignmentListViewModel
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter

/**
 * description ： 指派列表
 */
class AssignmentListActivity : BaseDataBindingActivity<ActivityAssignmentListBinding>() {

    /**
     * Set from each successful response's canLoadMore(); read through canLoadMore() by the
     * load-more listener.
     */
    var mCanLoadMore = true

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AssignmentListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Type codes chosen in the filter popup; empty until the user confirms a selection. The same
     * list goes to refresh, load-more and filter fetches, so paging keeps the current filter.
     */
    private val mCodeList = ArrayList<String>()
    val mViewModel by lazy {
        getViewModel(AssignmentListViewModel::class.java)
    }

    val mAdapter: BaseRecyclerAdapter<AssignmentListResp> by lazy {
        object : BaseRecyclerAdapter<AssignmentListResp>() {

            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val item = getItem(position)
                if (item != null) {
                    val tvLabel = holder.itemView.findViewById<TextView>(R.id.tv_label)
                    if (tvLabel != null) {
                        val backDrawable = tvLabel.background
                        if (backDrawable is GradientDrawable) {
                            // Color.parseColor throws on a string it cannot parse, so item.color
                            // must be a valid color string. Only a GradientDrawable background is
                            // recolored.
                            backDrawable.setColor(Color.parseColor(item.color))
                        }
                    }
                }
                holder.binding?.let {
                    // 绑定 viewModel 变量
                    it.setVariable(38, mViewModel)
                }
            }

            override fun getItemViewType(position: Int, data: AssignmentListResp?): Int =
                R.layout.adapter_item_assignment

            override fun getBR(): Int = 2

        }.apply {
            // A row without a scheme cannot be opened in the app, so the user gets a toast telling
            // them to handle it on the computer client.
            setOnItemClick { item, _ ->
                val url = item?.scheme
                if (url != null) {
                    SchemeHelper.navigateWithScheme(url, this@AssignmentListActivity)
                } else {
                    toast("请在工书电脑端进行处理")
                }
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_assignment_list
    }

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        initRecycler()
        // Looks up the toolbar inside the included toolbar layout and overrides its background
        // color for this screen.
        findViewById<View>(R.id.toolbar_layout).findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.color.primaryBackgroundColor)
    }

    override fun initData() {
        super.initData()
        // The first request is not a load-more and uses the still empty code list.
        mViewModel.fetchAssignmentList(false, mCodeList)
        observeViewModel()
    }

    private fun observeViewModel() {
        mViewModel.mResult.observe(this) { resource ->
            resource?.apply {
                // On an error past the first page (curPage > 1), the rows already shown are kept
                // and only a toast appears. On the first page, the adapter is cleared and the
                // error message replaces the list.
                applyActionWithNetworkData(onSuccess = {
                    mCanLoadMore = it.canLoadMore()
                    setupDataToView(it)
                }, onError = { msg, _ ->
                    findViewById<EnhanceRecyclerView>(R.id.recycler_assignment_list).hideAllLoading()
                    if (mViewModel.mPageBean.curPage > 1) toast(msg) else {
                        mAdapter.clear()
                        findViewById<EnhanceRecyclerView>(R.id.recycler_assignment_list).showErrorView(msg)
                    }
                })
            }
        }
    }

    val mOccupationList = ArrayList<TodoTypeInfo>()
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_assignment_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The filter item is consumed here with true. Every other item goes to the superclass, and
        // both paths report the tap to the analytics helper.
        if (item?.itemId == R.id.item_filter) {
            mSelectPopuwindow.showAsDropDown(findViewById(R.id.intput_popupwindow), 0, -1)
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        } else {
            val isSuper = super.onOptionsItemSelected(item)
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return isSuper
        }
    }

    private fun initRecycler() {
        findViewById<EnhanceRecyclerView>(R.id.recycler_assignment_list).apply {
            layoutManager = LinearLayoutManager(this@AssignmentListActivity, LinearLayoutManager.VERTICAL, false)
            // A refresh reloads the first page (false), and a load-more (true) is requested only
            // while the last response reported more pages; otherwise the loading indicator is just
            // hidden.
            setRefreshListener {
                mViewModel.fetchAssignmentList(false, mCodeList)
            }
            setupMoreListener({ _, _, _ ->
                if (canLoadMore()) {
                    mViewModel.fetchAssignmentList(true, mCodeList)
                } else {
                    hideAllLoading()
                }
            }, 1)
            setEmptyView("当前没有待办")
        }
    }

    /**
     * 设置数据到视图
     */
    private fun setupDataToView(pageResp: RNPageResp<List<AssignmentListResp>>) {
        findViewById<EnhanceRecyclerView>(R.id.recycler_assignment_list).hideAllLoading()
        mCanLoadMore = pageResp.canLoadMore()
        // 是加载更多
        if (pageResp.isLoadMoreRequest()) {
            mAdapter.add(pageResp.records)
        } else {
            mAdapter.replace(pageResp.records)
        }
        // The adapter is attached only on the first successful response. Later pages find it
        // already set and only update its data.
        if (findViewById<EnhanceRecyclerView>(R.id.recycler_assignment_list).adapter == null) {
            findViewById<EnhanceRecyclerView>(R.id.recycler_assignment_list).adapter = mAdapter
        }
    }

    private fun canLoadMore(): Boolean {
        return mCanLoadMore
    }

    /**
     * Built lazily on the first filter tap, so the to-do types are read from ConfigManager only
     * once, and later changes to them are not reflected. The click lambdas refer to this property,
     * but they only run on clicks, after the value exists.
     */
    private val mSelectPopuwindow: PopupWindow by lazy {
        // 获取全部待办类型
        mOccupationList.clear()
        // An "all" entry always comes first, before the configured types.
        mOccupationList.add(TodoTypeInfo("all", "", "全部"))
        ConfigManager.getTodoTypes()?.forEach {
            mOccupationList.add(it)
        }

        val height = when {
            // One row per four options, 50 per row plus 50. Example: "all" plus 5 types gives 6
            // options, ceil(6 / 4.0) = 2, and 2 * 50 + 50 = 150.
            mOccupationList.isNotEmpty() -> Math.ceil(mOccupationList.size / 4.0).toInt() * 50 + 50
            else -> 150
        }
        // Confirming replaces mCodeList with the chosen codes (or empties it when the list is
        // null), refetches from the first page and closes the popup. A background tap only closes
        // it.
        val mPopupView =
            OptionFilerListPopuWindow(mOccupationList, 22, R.layout.adapter_item_filter_popwindow, height, bgClick = {
                mSelectPopuwindow.dismiss()
            }, sureClick = { list ->
                mCodeList.clear()
                list?.forEach {
                    mCodeList.add(it)
                }
                mViewModel.fetchAssignmentList(false, mCodeList)
                mSelectPopuwindow.dismiss()
            })
        mPopupView.create(this)
    }
}
