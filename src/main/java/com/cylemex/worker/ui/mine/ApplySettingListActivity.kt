/*
 * Shows two four-column grids: a top grid of common shortcut entries and, below it, every entry
 * grouped under title rows. initData asks the view model for both lists, and the observers feed
 * mCommonAdapter and, after tiledList flattens the groups, mAdapter. The view model's mIsEdit flag
 * decides what clicks do: in edit mode a tap on a top item removes it and a tap on a content row
 * adds it to the top list; otherwise both navigate by scheme. tv_finish sends the resIds of the
 * top list to the server and, on success, posts a CommonApplyChangedEvent.
 */
package com.cylemex.worker.ui.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityApplySettingListBinding
import com.cylemex.worker.logic.event.CommonApplyChangedEvent
import com.cylemex.worker.logic.model.ApplySettingCommonListItem
import com.cylemex.worker.logic.model.ApplySettingListResp
import com.cylemex.worker.logic.model.EntranceManager
import com.cylemex.worker.logic.model.bean.req.ApplySettingEditReq
import com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel
import com.cylemex.worker.ui.mine.adapter.ApplySettingAdapter
import com.cylemex.worker.ui.mine.adapter.ApplySettingItemEnum
import com.cylemex.worker.ui.mine.adapter.ApplySettingWrapItem
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.activity_apply_setting_list.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.onClick
import org.jetbrains.anko.toast

/**
 * 应用-设置-常用功能-列表页面
 */
class ApplySettingListActivity : BaseDataBindingActivity<ActivityApplySettingListBinding>() {

    /**
     * Starts the screen with no extras, so it always loads both lists from scratch.
     */
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ApplySettingListActivity::class.java))
        }
    }

    /**
     * Created on first access; its mIsEdit flag is read by both click handlers and by the bound
     * layouts.
     */
    val mViewModel: ApplySettingListViewModel by lazy {
        getViewModel(ApplySettingListViewModel::class.java)
    }

    /**
     * Reused by tiledList on every load; the edit toggles walk this same list to set each row's
     * isEdit.
     */
    val resultList: MutableList<ApplySettingWrapItem> = mutableListOf()

    /**
     * Read again from the adapter on each access, so add and remove act directly on the data the
     * top grid shows; while it is null, removals are skipped.
     */
    val mCommonList: MutableList<ApplySettingCommonListItem>?
        get() = mCommonAdapter.data

    val mCommonAdapter: BaseRecyclerAdapter<ApplySettingCommonListItem> by lazy {
        object : BaseRecyclerAdapter<ApplySettingCommonListItem>() {
            /**
             * Every item shares one layout, so the view type is that layout's id.
             */
            override fun getItemViewType(position: Int, item: ApplySettingCommonListItem?): Int {
                return R.layout.adapter_item_apply_setting_common_content
            }

            //条目数据的绑定变量 id
            override fun getBR(): Int = 1

            /**
             * The base call binds the item first; the item layout then also gets the view model,
             * so it can react to the edit flag.
             */
            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                //绑定 ViewModel 到条目布局
                holder.binding?.setVariable(38, mViewModel)
            }
        }.apply {
            // pos is the adapter position, which matches the index in mCommonList because both
            // read the same data.
            setOnItemClick { item, pos ->
                //如果是编辑模式此时点击为删除功能
                val isEdit = mViewModel.mIsEdit.get()!!
                if (isEdit) {
                    //删除当前项
                    mCommonList?.let {
                        it.removeAt(pos)
                        notifyItemRemoved(pos)
                        // Rows after the removed one shift down by one, so they are rebound. With
                        // 5 items and pos 1, the new size is 4 and rows 1 to 3 are refreshed.
                        notifyItemRangeChanged(pos, it.size - pos)
                    }
                } else {
                    // An item without a scheme cannot be opened here and only shows the toast.
                    item?.scheme?.apply {
                        // Company entrances open their scheme directly. Other entrances go through
                        // the permission-project route, with the scheme and resId placed unencoded
                        // in its query.
                        if (EntranceManager.IsCompanyEntrance(item.resId)) {
                            SchemeHelper.navigateWithScheme(this, this@ApplySettingListActivity)
                        } else {
                            SchemeHelper.navigateWithScheme(
                                    "app.worker://api.example/select/permissionProject?" +
                                            "routeUrl=${this}&resId=${item.resId}",
                                    this@ApplySettingListActivity
                            )
                        }
                    } ?: toast("请在工书电脑端进行处理")
                }
            }

        }
    }

    val mAdapter: RecyclerAdapter<ApplySettingWrapItem> by lazy {
        // Built from the top list's data as it is at first access, which happens only after the
        // first load result arrives.
        ApplySettingAdapter(mCommonList).apply {
            setListener(object : RecyclerAdapter.AdapterListenerImpl<ApplySettingWrapItem>() {
                override fun onItemClick(holder: RecyclerAdapter.ViewHolder<*>?, item: ApplySettingWrapItem) {
                    // Title rows ignore clicks.
                    if (item.itemType == ApplySettingItemEnum.CONTENT) {
                        //如果是编辑模式此时点击为添加到常用功能
                        if (mViewModel.mIsEdit.get() == true) {
                            //标题+图标+id+跳转+代码 备用
                            val commonItem = ApplySettingCommonListItem(item.title, item.icon, item.id
                                    ?: "", item.scheme, item.resId
                                    ?: "", item.num, item.numShowType)
                            //添加到常用列表
                            mCommonList?.let { list ->
                                if (!list.map { it.resId }.contains(commonItem.resId) && list.size < 7) {
                                    // Adds only when no existing item has the same resId and fewer
                                    // than 7 are present. With 6 items the 7th is added. With 7, a
                                    // new resId gets the limit toast.
                                    list.add(commonItem)
                                } else if (!list.contains(commonItem) && list.size >= 7) {
                                    // This branch checks whole-item equality, not resId. So at 7
                                    // items, an entry whose resId is already present but whose
                                    // fields differ also gets the limit toast, not the duplicate
                                    // one.
                                    toast("添加常用超过7个,删除后再进行添加~!")
                                } else {
                                    toast("已添加成常用,勿重复添加")
                                }
                            } ?: mCommonList?.add(commonItem)
                            // The top grid is fully refreshed whether or not anything was added.
                            mCommonAdapter.notifyDataSetChanged()
                        } else {
                            // Navigation needs both values: a null scheme shows the toast, and a
                            // null resId does nothing.
                            item.scheme?.let { scheme ->
                                item.resId?.let { resId ->
                                    if (EntranceManager.IsCompanyEntrance(resId)) {
                                        SchemeHelper.navigateWithScheme(scheme, this@ApplySettingListActivity)
                                    } else {
                                        SchemeHelper.navigateWithScheme("app.worker://api.example/select/permissionProject?" +
                                                "routeUrl=$scheme&resId=$resId", this@ApplySettingListActivity)
                                    }
                                }
                            } ?: toast("请在工书电脑端进行处理")
                        }
                    }
                }
            })
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_apply_setting_list

    override fun initView() {
        super.initView()
        // Binding the view model and resetting the flag before initRecycler means the screen
        // always opens in view mode.
        binding.viewModel = mViewModel
        mViewModel.mIsEdit.set(false)
        initRecycler()
        //模式转换
        tv_edit.onClick {
            mViewModel.mIsEdit.set(true)
            //本页面所有列表均展示删除按钮
            resultList.forEach { it.isEdit = true }
            // A full refresh is needed so every row redraws with its new isEdit value.
            mAdapter.notifyDataSetChanged()
        }
        tv_finish.onClick {
            // The flag is cleared before the request. The grid leaves edit mode even if saving
            // fails, and the error only shows a toast.
            mViewModel.mIsEdit.set(false)
            // The resIds keep the current order of the top grid, so that order is what gets
            // submitted. An empty grid still sends an empty list.
            val resIdList = mCommonList?.map {
                it.resId
            }
            resIdList?.let { mViewModel.fetchApplySettingEdit(ApplySettingEditReq(it)) }
            //本页面所有列表均不展示任何按钮
            resultList.forEach { it.isEdit = false }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        super.initData()
        // Both requests start before the observers are attached. LiveData hands an observer its
        // latest value when it becomes active, so a result that arrives early is still shown.
        mViewModel.fetchApplySettingCommonList()
        mViewModel.fetchApplyList()
        observeViewModel()
    }

    private fun observeViewModel() {
        // On failure the top grid is emptied rather than left with stale items.
        mViewModel.commonListLiveData.observe(this, Observer { resource ->
            resource?.applyActionWithNetworkData({
                //常用功能
                //刷新顶部布局
                setupDataToTopView(it)
            },
                    onError = { _, _ -> mCommonAdapter.clear() }
            )
        })
        // The grouped response is flattened into resultList before it is handed to mAdapter.
        mViewModel.appListLiveData.observe(this, Observer { resource ->
            resource?.applyActionWithNetworkData({
                //列表内容
                val wrapData = tiledList(it)
                //刷新列表
                setupDataToView(wrapData)
            },
                    onError = { _, _ -> mAdapter.clear() }
            )
        })
        // Only success posts the event, for listeners elsewhere; this screen's grid already shows
        // the edited list.
        mViewModel.editLiveData.observe(this, Observer { resource ->
            resource?.applyActionWithNetworkData({
                //提交成功刷新常用布局
                EventBus.getDefault().post(CommonApplyChangedEvent())
            },
                    onError = { _, _ -> toast("常用功能编辑失败~!") }
            )
        })
    }


    /**
     * Flattens each group into one title row followed by its content rows. Two groups with 3 and 2
     * children give 7 rows. Rows replace the contents of `resultList`, and that same list is
     * returned. The edit toggles later walk this list.
     */
    fun tiledList(it: List<ApplySettingListResp>): List<ApplySettingWrapItem> {
        // Clearing first keeps rows from an earlier load from piling up.
        resultList.clear()
        //拼装成带标题的集合
        it.forEach { listItem ->
            //添加标题
            val title = ApplySettingWrapItem(
                    ApplySettingItemEnum.TITLE,
                    null,
                    listItem.label,
                    null,
                    false,
                    null,
                    null,
                    null,
                    0,
                    0
            )
            // A title row carries only the group label, with no id, scheme or count.
            resultList.add(title)
            listItem.list.forEach { child ->
                //添加内容
                val contentItem = ApplySettingWrapItem(
                        ApplySettingItemEnum.CONTENT,
                        child.icon,
                        child.name,
                        child.groupName,
                        false,
                        child.id,
                        child.resId,
                        child.scheme,
                        child.num,
                        child.numShowType
                )
                resultList.add(contentItem)
            }
        }
        // The caller gets resultList itself, not a copy.
        return resultList
    }

    /**
     * 初始化常用功能列表和应用列表
     */
    private fun initRecycler() {
        //Grid列表
        recycler_apply_setting_common_list.layoutManager =
                object : GridLayoutManager(this@ApplySettingListActivity, 4) {
                    //重写 canScrollVertically() 方法 false:禁止垂直滚动 true:恢复垂直滚动
                    override fun canScrollVertically(): Boolean {
                        // Vertical scrolling is turned off so the grid does not scroll on its own
                        // inside the page.
                        return false
                    }
                }

        //Grid列表
        recycler_apply_setting_list.layoutManager =
                object : GridLayoutManager(this@ApplySettingListActivity, 4) {
                    //重写 canScrollVertically() 方法 false:禁止垂直滚动 true:恢复垂直滚动
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
        // Fixed size and disabled nested scrolling apply to both grids, so they lay out and scroll
        // with the page.
        recycler_apply_setting_common_list.setHasFixedSize(true)
        recycler_apply_setting_common_list.isNestedScrollingEnabled = false
        recycler_apply_setting_list.setHasFixedSize(true)
        recycler_apply_setting_list.isNestedScrollingEnabled = false
    }

    /**
     * The data is replaced first. The adapter is attached only on the first load, and later loads
     * reuse it.
     */
    fun setupDataToTopView(list: List<ApplySettingCommonListItem>) {
        mCommonAdapter.replace(list)
        if (recycler_apply_setting_common_list.adapter == null) {
            recycler_apply_setting_common_list.adapter = mCommonAdapter
        }
    }

    /**
     * Same order as the top grid: fill the data, then attach mAdapter once.
     */
    fun setupDataToView(list: List<ApplySettingWrapItem>) {
        mAdapter.replace(list)
        if (recycler_apply_setting_list.adapter == null) {
            recycler_apply_setting_list.adapter = mAdapter
        }
    }
}
