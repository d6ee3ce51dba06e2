/*
 * Shows a paged list of the worker's work footprint records with pull-to-refresh and load-more.
 * initView binds the view model and configures the recycler, then initData requests the first page
 * and observes the result. Each result goes through applyActionWithNetworkData: a success reaches
 * setupDataToView, and a failure becomes a toast or the error view. The flag mCanLoadMore is
 * written from each successful page and read by the load-more listener to decide whether to
 * request another page.
 */
package com.cylemex.worker.ui.work

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityWorkerInfoBinding
import com.cylemex.worker.logic.model.bean.MineWorkFootprintResp
import com.cylemex.worker.logic.model.bean.page.PageResp
import com.cylemex.worker.logic.viewmodel.WorkerInfoViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.activity_worker_info.*

class WorkerInfoActivity : BaseDataBindingActivity<ActivityWorkerInfoBinding>() {

    val mViewModel by lazy {
        getViewModel(WorkerInfoViewModel::class.java)
    }

    // Every row uses the same layout, and the view model is set on each row's binding so the item
    // layout can reach it.
    val mAdapter: BaseRecyclerAdapter<MineWorkFootprintResp> by lazy {
        (object : BaseRecyclerAdapter<MineWorkFootprintResp>() {
            override fun getItemViewType(position: Int, data: MineWorkFootprintResp?): Int {
                return R.layout.adapter_item_worker_info
            }

            override fun getBR(): Int {
                // data binding variable id of the item
                return 40
            }

            // The tv_team listener is set again on every bind, so a recycled row never keeps a
            // previous item's listener. Rows whose item is null get none.
            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // data binding variable id of the view model
                holder.binding?.setVariable(38, mViewModel)
                val model = getItem(position)

                if (model != null) {
                    val tvTeam = holder.itemView.findViewById<TextView>(R.id.tv_team)
                    tvTeam.setOnClickListener {
                        toast("点击")
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    }
                }
            }

        }).apply {
            setOnItemClick { _, _ ->

            }
        }
    }

    // Starts true so the first scroll to the end may request more before any page has arrived.
    var mCanLoadMore = true

    override fun getContentLayoutId(): Int = R.layout.activity_worker_info

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        initRecycler()
    }

    override fun initData() {
        super.initData()
        // Passing false requests the first page. Observing after the request still works, because
        // LiveData hands the latest value to an observer once it becomes active.
        mViewModel.fetchWorkFootprint(false)
        observeWorkViewModel()
    }

    private fun observeWorkViewModel() {
        // Observation is tied to this activity's lifecycle, so results stop arriving after it is
        // destroyed.
        mViewModel.mResultWorkFootprint.observe(this@WorkerInfoActivity) { resource ->
            resource ?: return@observe
            // On a first-page failure the list is cleared for the error view; a failed load-more
            // keeps the loaded pages.
            applyActionWithNetworkData(resource, onSuccess = { data ->
                mCanLoadMore = data.canLoadMore()
                setupDataToView(data)
            }, onError = { errorMsg, _ ->
                recycler_worker_info.hideAllLoading()
                if (mViewModel.mPageBean.curPage > 1) toast(errorMsg) else {
                    mAdapter.clear()
                    recycler_worker_info.showErrorView(errorMsg)
                }
            })
        }
    }

    private fun initRecycler() {
        recycler_worker_info.apply {
            layoutManager = LinearLayoutManager(this@WorkerInfoActivity, LinearLayoutManager.VERTICAL, false)
            // A refresh refetches the first page, and its result replaces the list instead of
            // appending to it.
            setRefreshListener {
                mViewModel.fetchWorkFootprint(false)
            }

            setupMoreListener(
                { _, _, _ ->
                    if (canLoadMore()) {
                        mViewModel.fetchWorkFootprint(true)
                    } else {
                        // With no further pages, the loading indicator is hidden instead of
                        // requesting, so it does not keep spinning.
                        recycler_worker_info.hideAllLoading()
                    }
                }, 1
            )
            setEmptyView("订单列表为空")
        }
    }

    // A load-more response is appended and any other response replaces the list. For example, page
    // 2 is added after page 1's rows, while a refresh leaves only the new first page. The adapter
    // is attached once, with the first delivered page.
    fun setupDataToView(pageResp: PageResp<List<MineWorkFootprintResp>>) {
        recycler_worker_info.hideAllLoading()
        //分页条件
        mCanLoadMore = pageResp.canLoadMore()
        //列表数据
        if (pageResp.isLoadMoreRequest()) {
            mAdapter.add(pageResp.list)
        } else {
            mAdapter.replace(pageResp.list)
        }

        //设置适配器
        if (recycler_worker_info.adapter == null) {
            recycler_worker_info.adapter = mAdapter
        }
    }

    private fun canLoadMore(): Boolean {
        return mCanLoadMore
    }

    companion object {
        /**
         * Starts the screen with no extras, since it loads everything itself.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, WorkerInfoActivity::class.java))
        }
    }

}
