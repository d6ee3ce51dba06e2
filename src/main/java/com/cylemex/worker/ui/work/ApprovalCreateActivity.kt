/*
 * Shows approval entries in a four-column grid: each section from the view model becomes a
 * full-width title row followed by one single-column entry cell per child. initView installs the
 * grid layout manager, and initData asks the view model for entries and observes its result. A
 * successful result is flattened and copied into both mListItems and the adapter, while a failure
 * clears the adapter and shows the error message in place of the list.
 */
package com.cylemex.worker.ui.work

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityApprovalCreateBinding
import com.cylemex.worker.logic.model.bean.HomeWorkItemEnum
import com.cylemex.worker.logic.model.bean.HomeWrapItem
import com.cylemex.worker.logic.model.bean.QuickEntrance
import com.cylemex.worker.logic.model.bean.TitleItem
import com.cylemex.worker.logic.viewmodel.ApprovalCreateViewModel
import com.cylemex.worker.ui.tabs.adapter.HomeRecyclerAdapter
import kotlinx.android.synthetic.main.activity_approval_create.*

class ApprovalCreateActivity : BaseDataBindingActivity<ActivityApprovalCreateBinding>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ApprovalCreateActivity::class.java))
        }
    }

    val mViewModel by lazy { getViewModel(ApprovalCreateViewModel::class.java) }
    // Mirror of the adapter's rows; the span lookup indexes it by adapter position, so it must
    // change together with the adapter.
    val mListItems = mutableListOf<HomeWrapItem>()
    val mAdapter by lazy {
        HomeRecyclerAdapter()
    }

    val mLayoutManager by lazy {
        GridLayoutManager(this, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Sections A with two children and B with none give title A (4), two entries (1
                // each, sharing one row), then title B (4). The when lists every HomeWorkItemEnum
                // value, so a new value will not compile until it is given a span.
                override fun getSpanSize(position: Int): Int {
                    return when (mListItems[position].type) {
                        HomeWorkItemEnum.TITLE,
                        HomeWorkItemEnum.TODO,
                        HomeWorkItemEnum.DATA_HEADER -> 4
                        HomeWorkItemEnum.ENTRY -> 1
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        initRecycler()
    }

    override fun initData() {
        super.initData()
        fetchData()
        observeViewModel()
    }

    private fun fetchData() {
        mViewModel.fetchApprovalEntries()
    }

    private fun observeViewModel() {
        mViewModel.mResult.observe(this) {
            it?.applyActionWithNetworkData({ sections ->
                val list = sections.flatMap { section ->
                    val items = mutableListOf(HomeWrapItem(HomeWorkItemEnum.TITLE, title = TitleItem(section.name, false)))
                    // Null children leave the section as a title row alone.
                    val subItems = section.children?.map { item ->
                        HomeWrapItem(
                            HomeWorkItemEnum.ENTRY,
                            entrance = QuickEntrance("", item.icon, item.name, item.businessNum, item.name, item.scheme)
                        )
                    } ?: emptyList()
                    items += subItems
                    items
                }
                setListItems(list)
            }, { message, _ ->
                mAdapter.clear()
                recycler.hideAllLoading()
                recycler.showErrorView(message)
            })
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_approval_create
    }

    override fun isDarkMode(isDarkMode: Boolean): Boolean {
        return true
    }

    private fun initRecycler() {
        recycler.layoutManager = mLayoutManager
    }

    internal fun setListItems(items: List<HomeWrapItem>?) {
        with(recycler) {
            // A null list changes nothing; the adapter is set on the recycler only when the first
            // list arrives, so before then it has none.
            items?.let {
                mListItems.clear()
                mListItems += it
                mAdapter.replace(it)
                if (adapter == null) {
                    adapter = mAdapter
                }
            }
        }
    }
}
