/*
 * Shows the user's project list in an EnhanceRecyclerView backed by a lazily built data-binding
 * adapter. initView binds the view model and sets up the list; initData requests the first load
 * and observes the result, and pull-to-refresh repeats the same request. Each successful result
 * records canLoadMore and replaces the adapter contents, while a failure clears the rows and shows
 * the error view. The adapter is attached to the list only when the first successful result
 * arrives.
 */
package com.cylemex.worker.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.android.common.widget.divider.DividerItemDecoration
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityMineProjectBinding
import com.cylemex.worker.logic.model.bean.MineProjectListInfo
import com.cylemex.worker.logic.viewmodel.MineProjectViewModel
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter

class MineProjectActivity : BaseDataBindingActivity<ActivityMineProjectBinding>() {

    val mViewModel: MineProjectViewModel by lazy { getViewModel(MineProjectViewModel::class.java) }


    var mCanLoadMore = true

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MineProjectActivity::class.java))
        }
    }

    /**
     * Built on first use, which comes from setupDataToView or from the error path's clear().
     */
    val mAdapter: BaseRecyclerAdapter<MineProjectListInfo> by lazy {
        object : BaseRecyclerAdapter<MineProjectListInfo>() {
            /**
             * 绑定Holder
             */
            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                // After the base binding, the activity's view model is also set on each row so
                // item layouts can reach it; a holder without a binding is skipped by the safe
                // call.
                super.onBindViewHolder(holder, position) //默认绑定了int类型的br
                // 38: BR id of the item's view model variable
                holder.binding?.setVariable(38, mViewModel)
            }

            /**
             * 获取数据类的 BR 参数id
             * @return BR id
             */
            override fun getBR(): Int {
                return 18
            }

            override fun getItemViewType(position: Int, data: MineProjectListInfo?): Int {
                return R.layout.adapter_item_mine_project
            }
        }.apply {

            // Item clicks only show a toast; the holder and position arguments are unused.
            setOnItemClick { viewHolder, vertical ->
                toast("点击")
            }
        }
    }

    /**
     * 获取布局id
     */
    override fun getContentLayoutId(): Int = R.layout.activity_mine_project

    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        initRecycler()
    }

    override fun initData() {
        super.initData()
        mViewModel.fetchMineProjectList(false)
        observeViewModel()
    }

    /**
     * 观察数据变化
     */
    private fun observeViewModel() {
        mViewModel.mResultMineProjectListInfo.observe(this, Observer {
            it?.let {
                it.applyActionWithNetworkData({ data ->
                    mCanLoadMore = data.canLoadMore()
                    setupDataToView(data.list)
                }, { errorMessage, errorCode ->
                    mAdapter.clear()
                    findViewById<EnhanceRecyclerView>(R.id.recycler_mineproject_list).hideAllLoading()
                    findViewById<EnhanceRecyclerView>(R.id.recycler_mineproject_list).showErrorView(errorMessage)
                })
            }
        })
    }

    private fun initRecycler() {

        findViewById<EnhanceRecyclerView>(R.id.recycler_mineproject_list).layoutManager =
                LinearLayoutManager(findViewById<EnhanceRecyclerView>(R.id.recycler_mineproject_list).context, LinearLayoutManager.VERTICAL, false)
        // Refresh repeats the initial request with the same false argument.
        findViewById<EnhanceRecyclerView>(R.id.recycler_mineproject_list).setRefreshListener {
            mViewModel.fetchMineProjectList(false)
        }

        // Adds a DividerItemDecoration drawn in a fixed colour.
        findViewById<EnhanceRecyclerView>(R.id.recycler_mineproject_list).addItemDecoration(
                DividerItemDecoration(this, 1, 1,
                        Color.parseColor("#E5E5E5"))
        )

    }

    fun setupDataToView(list: List<MineProjectListInfo>?) {

        findViewById<EnhanceRecyclerView>(R.id.recycler_mineproject_list).hideAllLoading()

        mAdapter.replace(list)

        // The adapter is attached only once, on the first call; later calls just swap its data, so
        // a failure before any success clears an adapter that is not yet on the list.
        if (findViewById<EnhanceRecyclerView>(R.id.recycler_mineproject_list).adapter == null)
            findViewById<EnhanceRecyclerView>(R.id.recycler_mineproject_list).adapter = mAdapter
    }
}
