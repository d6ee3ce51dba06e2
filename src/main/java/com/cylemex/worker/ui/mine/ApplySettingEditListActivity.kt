/*
 * Shows an editor for the user's common-apps list, with the current common entries in a top grid
 * and all apps, grouped under titles, in a lower grid. Both lists are loaded through
 * ApplySettingListViewModel, which is also bound to the layout and to every row. Tapping a top row
 * removes it, and tapping an app row adds it, up to eight entries with no repeated id. These edits
 * stay local until tv_finish sends the resIds. On success the screen posts CommonApplyChangedEvent
 * and closes.
 */
package com.cylemex.worker.ui.mine

import android.content.Context
import android.content.Intent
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
import com.cylemex.worker.logic.model.bean.req.ApplySettingEditReq
import com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel
import com.cylemex.worker.ui.mine.adapter.ApplySettingAdapter
import com.cylemex.worker.ui.mine.adapter.ApplySettingItemEnum
import com.cylemex.worker.ui.mine.adapter.ApplySettingWrapItem
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.activity_apply_setting_list.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.onClick
import org.jetbrains.anko.toast

/**
 * 应用设置列表编辑页面
 *
 * 可以增加或删除常用列表的数据
 */
class ApplySettingEditListActivity : BaseDataBindingActivity<ActivityApplySettingListBinding>() {

    /**
     * Created lazily. The binding, the rows of both adapters and all three observers share this
     * one instance.
     */
    val mViewModel by lazy {
        getViewModel(this, ApplySettingListViewModel::class.java)
    }

    /**
     * Reused buffer for tiledList. It is cleared on each call, so mAdapter receives the same list
     * instance every time.
     */
    val resultList = mutableListOf<ApplySettingWrapItem>()

    /**
     * The common adapter's current data, whichever list arrived last. Removals and additions below
     * go through it, and it is handed to ApplySettingAdapter.
     */
    val mCommonList
        get() = mCommonAdapter.data

    /**
     * Backs the top grid. Tapping a row removes it at once, but the server sees the change only
     * when tv_finish sends the list.
     */
    val mCommonAdapter: BaseRecyclerAdapter<ApplySettingCommonListItem> by lazy {
        object : BaseRecyclerAdapter<ApplySettingCommonListItem>() {
            // data binding variable id of the item
            override fun getBR(): Int = 1

            override fun getItemViewType(position: Int, data: ApplySettingCommonListItem?): Int {
                return R.layout.adapter_item_apply_setting_common_content
            }

            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // data binding variable id of the view model
                holder.binding?.setVariable(38, mViewModel)
            }

        }.apply {
            // Rows after the removed one are rebound so their positions stay current. For example,
            // removing index 2 of 6 items leaves size 5, and indices 2 to 4 are refreshed.
            setOnItemClick { _, position ->
                mCommonList?.apply {
                    removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, size - position)
                }
            }
        }
    }

    /**
     * Backs the lower grid. It is given mCommonList so its rows can be compared with the current
     * common set.
     */
    val mAdapter: RecyclerAdapter<ApplySettingWrapItem> by lazy {
        ApplySettingAdapter(mCommonList).apply {
            setListener(object : RecyclerAdapter.AdapterListenerImpl<ApplySettingWrapItem>() {
                override fun onItemClick(
                    holder: RecyclerAdapter.ViewHolder<*>?,
                    applySettingWrapItem: ApplySettingWrapItem
                ) {
                    // Only CONTENT rows become common items, because TITLE rows are built with no
                    // id or resId. tiledList fills both fields for content rows from child.id and
                    // child.resId.
                    if (applySettingWrapItem.itemType == ApplySettingItemEnum.CONTENT) {
                        val item = ApplySettingCommonListItem(
                            applySettingWrapItem.title,
                            applySettingWrapItem.icon,
                            applySettingWrapItem.id!!,
                            null,
                            applySettingWrapItem.resId!!
                        )
                        mCommonList?.apply {
                            // An item is added only when no entry shares its id and fewer than
                            // eight are present. With eight entries, a new item shows the limit
                            // toast, while tapping one already present does nothing.
                            if (!map { it.id }.contains(item.id) && size < 8) {
                                add(item)
                            } else if (!contains(item) && size >= 8) {
                                toast("添加常用超过8个,删除后再进行添加~!")
                            }
                        } ?: kotlin.run {
                            mCommonList?.add(item)
                        }
                    }
                    // Runs on every click, including title rows, so the top grid redraws after any
                    // add.
                    mCommonAdapter.notifyDataSetChanged()
                }
            })
        }
    }


    override fun getContentLayoutId(): Int = R.layout.activity_apply_setting_list

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        // Switches the shared view model into edit mode before either list is bound.
        mViewModel.mIsEdit.set(true)
        initRecycler()
        // Sends the resIds in the order they currently appear. The screen stays open until
        // editLiveData reports a result.
        tv_finish.onClick {
            mCommonList?.apply {
                val list = map { it.resId }
                mViewModel.fetchApplySettingEdit(ApplySettingEditReq(list))
            }
        }
    }

    override fun initData() {
        super.initData()
        // Both fetches start before the observers attach. LiveData still delivers a value that was
        // set earlier to a new observer.
        mViewModel.fetchApplySettingCommonList()
        mViewModel.fetchApplyList()
        observeViewModel()
    }

    private fun observeViewModel() {
        mViewModel.commonListLiveData.observe(this) {
            // On error the top grid is emptied rather than left showing earlier rows.
            it?.applyActionWithNetworkData(
                onSuccess = {
                    setupDataToTopView(it)
                }, onError = { errMsg, errCode ->
                    mCommonAdapter.clear()
                }
            )
        }

        mViewModel.appListLiveData.observe(this) {
            it?.applyActionWithNetworkData(
                onSuccess = {
                    setupDataToView(it.tiledList())
                }, onError = { errMsg, errCode ->
                    mAdapter.clear()
                }
            )
        }

        // On failure the local edits are kept, so the user can tap finish again.
        mViewModel.editLiveData.observe(this) {
            it?.applyActionWithNetworkData(
                onSuccess = {
                    toast("常用功能编辑成功~!")
                    EventBus.getDefault().post(CommonApplyChangedEvent())
                    finish()
                }, onError = { errMsg, errCode ->
                    toast("常用功能编辑失败~!")
                }
            )
        }
    }

    /**
     * Flattens the groups: each group gives one TITLE row with its label, then one CONTENT row per
     * child. For example, groups of 2 and 3 apps give 7 rows.
     */
    private fun List<ApplySettingListResp>.tiledList(): MutableList<ApplySettingWrapItem> {
        resultList.clear()
        forEach {
            resultList.add(ApplySettingWrapItem(ApplySettingItemEnum.TITLE, null, it.label, null, true, null, null))
            it.list.forEach { child ->
                resultList.add(ApplySettingWrapItem(ApplySettingItemEnum.CONTENT, child.icon, child.name, child.groupName,
                    true, child.id, child.resId, child.scheme, child.num, child.numShowType))
            }
        }

        return resultList
    }

    private fun initRecycler() {
        // Both grids use four columns and report that they cannot scroll vertically, so neither
        // grid scrolls by itself.
        recycler_apply_setting_common_list.layoutManager =
            object : GridLayoutManager(this, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        recycler_apply_setting_list.layoutManager =
            object : GridLayoutManager(this, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        recycler_apply_setting_common_list.setHasFixedSize(true)
        recycler_apply_setting_common_list.isNestedScrollingEnabled = false
        recycler_apply_setting_list.setHasFixedSize(true)
        recycler_apply_setting_list.isNestedScrollingEnabled = false
    }

    fun setupDataToTopView(list: List<ApplySettingCommonListItem>) {
        // The adapter is attached only when the first data arrives. Later calls just replace its
        // rows.
        mCommonAdapter.replace(list)
        if (recycler_apply_setting_common_list.adapter == null) {
            recycler_apply_setting_common_list.adapter = mCommonAdapter
        }
    }

    fun setupDataToView(list: MutableList<ApplySettingWrapItem>) {
        // Receives resultList itself, so later loads refill the same list object.
        mAdapter.replace(list)
        if (recycler_apply_setting_list.adapter == null) {
            recycler_apply_setting_list.adapter = mAdapter
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ApplySettingEditListActivity::class.java))
        }
    }
}
