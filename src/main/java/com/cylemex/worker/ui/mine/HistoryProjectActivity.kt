/*
 * Shows the user's history projects as a paged list with pull-to-refresh and load-more. initData
 * requests the first page and starts observing. The refresh listener reloads the first page, and
 * the load-more listener asks for the next page only while mCanLoadMore is true. Each successful
 * response updates mCanLoadMore and goes through setupDataToView, which appends a load-more page
 * or replaces the list otherwise, and attaches the adapter the first time.
 */
package com.cylemex.worker.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.divider.DividerItemDecoration
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityHistoryProjectBinding
import com.cylemex.worker.logic.model.bean.MineWorkFootprintResp
import com.cylemex.worker.logic.model.bean.page.PageResp
import com.cylemex.worker.logic.viewmodel.HistoryProjectViewModel
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.activity_history_project.*

class HistoryProjectActivity : BaseDataBindingActivity<ActivityHistoryProjectBinding>() {

    companion object {
        /**
         * Starts the screen without expecting a result.
         */
        fun launch(context: Context) {
            val intent = Intent(context, HistoryProjectActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 用于表示当前的列表是否可以加载更多数据的标记
     */
    var mCanLoadMore: Boolean = true

    /**
     * 使用委托把ViewModel和Activity绑定在一起
     */
    val mViewModel by lazy {
        getViewModel(HistoryProjectViewModel::class.java)
    }

    /**
     * 历史项目列表数据的Adapter
     */
    val mAdapter: BaseRecyclerAdapter<MineWorkFootprintResp> by lazy {
        // Every row uses the same layout, and tapping a row only shows a toast.
        object : BaseRecyclerAdapter<MineWorkFootprintResp>() {

            override fun getItemViewType(position: Int, data: MineWorkFootprintResp?): Int {
                return R.layout.adapter_item_histroy_project
            }

            override fun getBR(): Int {
                return 40
            }

            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // Besides whatever super binds, each row also receives the screen's view model as
                // a binding variable.
                holder.binding?.setVariable(
                    38,
                    mViewModel
                )
            }
        }.apply {
            this.setOnItemClick { _, _ ->
                this.toast("点击")
            }
        }
    }


    override fun getContentLayoutId(): Int {
        return R.layout.activity_history_project
    }


    override fun initData() {
        super.initData()
        // false asks for the first page; load-more passes true.
        mViewModel.fetchWorkFootprint(false)
        observeViewModel()
    }

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        initRecycler()
    }


    private fun observeViewModel() {
        mViewModel.mResultWorkFootprint.observe(this, {
            it?.let {
                // On a first-page error the rows are cleared, so the error view shows instead of
                // stale data; a failed load-more keeps them.
                it.applyActionWithNetworkData(
                    onSuccess = {
                        mCanLoadMore = it.canLoadMore()
                        setupDataToView(it)
                    },
                    onError = { msg, _ ->
                        recycler_historyproject_list.hideAllLoading()
                        if (mViewModel.mPageBean.curPage > 1) toast(msg) else {
                            mAdapter.clear()
                            recycler_historyproject_list.showErrorView(msg)
                        }
                    }
                )
            }
        })
    }

    private fun initRecycler() {
        recycler_historyproject_list.layoutManager =
            LinearLayoutManager(recycler_historyproject_list.context, RecyclerView.VERTICAL, false)
        // A refresh requests the first page, and the resulting replace in setupDataToView drops
        // every page loaded before it.
        recycler_historyproject_list.setRefreshListener {
            mViewModel.fetchWorkFootprint(false)
        }

        recycler_historyproject_list.setupMoreListener({ _,
                                                         _,
                                                         _ ->
            //加载更多的逻辑
            if (canLoadMore()) {
                //请求加载下一页的数据
                mViewModel.fetchWorkFootprint(true)
            } else {
                // With no further pages, only the loading indicator is hidden and no request is
                // made.
                recycler_historyproject_list.hideAllLoading()
            }
        }, 1)
        recycler_historyproject_list.setEmptyView("订单列表为空")
        recycler_historyproject_list.addItemDecoration(
            DividerItemDecoration(
                this,
                1,
                1,
                Color.parseColor("#E5E5E5")
            )
        )
    }

    // A load-more response is appended and anything else replaces the list: after a 10-row first
    // page and a 10-row next page the adapter holds 20 rows, and a refresh brings it back to the
    // new first page.
    private fun setupDataToView(pageResp: PageResp<List<MineWorkFootprintResp>>) {
        recycler_historyproject_list.hideAllLoading()
        mCanLoadMore = pageResp.canLoadMore()
        if (pageResp.isLoadMoreRequest()) {
            mAdapter.add(pageResp.list)
        } else {
            mAdapter.replace(pageResp.list)
        }
        // The adapter is attached on the first successful response, so until then the recycler has
        // no adapter.
        if (recycler_historyproject_list.adapter == null) {
            recycler_historyproject_list.adapter = mAdapter
        }
    }

    // Read by the load-more listener; mCanLoadMore is updated only from successful responses.
    private fun canLoadMore(): Boolean {
        return mCanLoadMore
    }
}
