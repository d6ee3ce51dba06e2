/*
 * Shows the worker's certificates as a paged list that supports pull-to-refresh and load-more.
 * initData requests the first page and then starts observing mViewModel.mResult. Each successful
 * result goes to setupDataToView: a load-more page is appended, and any other page replaces the
 * rows. The result also updates mCanLoadMore, which decides whether reaching the bottom fetches
 * another page. The menu's add entry and item taps both open CertificateActivity, with different
 * arguments.
 */
package com.cylemex.worker.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.divider.DividerItemDecoration
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityCertificateListBinding
import com.cylemex.worker.logic.model.bean.CertificateListResp
import com.cylemex.worker.logic.model.bean.page.PageResp
import com.cylemex.worker.logic.viewmodel.CertificateListViewModel
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.activity_certificate_list.*

/**
 * 证书页面
 */
class CertificateListActivity : BaseDataBindingActivity<ActivityCertificateListBinding>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, CertificateListActivity::class.java))
        }
    }

    // Created lazily on first use, which is in initView when the binding receives it. The same
    // instance then serves the observer, the refresh and load-more listeners, and every bound row.
    val mViewModel by lazy {
        getViewModel(CertificateListViewModel::class.java)
    }

    // Copied from the latest page response's canLoadMore(). The load-more listener reads it
    // through canLoadMore() to choose between fetching the next page and just hiding the loading
    // indicator.
    var mCanLoadMore = true
    // Holds the most recently tapped item, which is then passed to CertificateActivity.
    var mCertificateListResp = CertificateListResp()


    override fun initView() {
        super.initView()
        binding.viewModel = mViewModel
        initRecycler();
    }

    override fun initData() {
        super.initData()
        // Passing false requests a fresh first page, so its result replaces the adapter contents
        // instead of being appended.
        mViewModel.fetchWorkerCertificateList(false)
        observeViewModel()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_certificate_add, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if(item?.itemId == R.id.certificate_add){
            // Passes 1 and an empty CertificateListResp, while item taps pass 2 and the tapped
            // item.
            CertificateActivity.launch(this, 1, CertificateListResp())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // When a new intent reaches this existing instance, the list reloads from the first page
        // and replaces the rows shown.
        mViewModel.fetchWorkerCertificateList(false)
    }

    /**
     * 观察ViewModel
     */
    private fun observeViewModel() {
        mViewModel.mResult.observe(this, { result ->
            result?.applyActionWithNetworkData({
                mCanLoadMore = it.canLoadMore()
                setupDataToView(it)
            }) { error, _ ->
                recycler_certificate_list.hideAllLoading()
                // If the view model's curPage is above 1 (for example 3), the rows already loaded
                // stay and only a toast appears. Otherwise the rows are cleared and the error view
                // takes their place.
                if (mViewModel.mPageBean.curPage > 1) toast(error) else {
                    mAdapter.clear()
                    recycler_certificate_list.showErrorView(error)
                }
            }
        })
    }

    /**
     * 初始化通用列表
     */
    private fun initRecycler() {
        recycler_certificate_list.apply {
            layoutManager = LinearLayoutManager(this@CertificateListActivity)
            setRefreshListener {
                mViewModel.fetchWorkerCertificateList(false)
            }
            setupMoreListener(
                { recyclerView, dx, dy ->
                    if (canLoadMore()) {
                        // Passing true marks this as a load-more request, so setupDataToView
                        // appends the response.
                        mViewModel?.fetchWorkerCertificateList(true)
                    } else {
                        // There are no further pages, so this only stops the loading indicator
                        // that the scroll started.
                        hideAllLoading()
                    }
                },
                1
            )
            setEmptyView("订单列表为空")
        }

        recycler_certificate_list.addItemDecoration(
            DividerItemDecoration(
                this@CertificateListActivity,
                1,
                1,
                Color.parseColor("#E5E5E5")
            )
        )
    }


    val mAdapter: BaseRecyclerAdapter<CertificateListResp> by lazy {
        object : BaseRecyclerAdapter<CertificateListResp>() {
            // data binding variable id for the item data
            override fun getBR(): Int {
                return 6
            }

            override fun getItemViewType(position: Int, t: CertificateListResp?): Int {
                return R.layout.adapter_item_certificate
            }

            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)

                // data binding variable id for the view model
                if (holder.binding != null) {
                    // Every row also receives the activity's view model, in addition to whatever
                    // super.onBindViewHolder binds.
                    holder.binding!!.setVariable(38, mViewModel)
                }
            }
        }.apply {
            setOnItemClick { data, pos ->
                if (data != null) {
                    mCertificateListResp = data
                    CertificateActivity.launch(this@CertificateListActivity, 2, mCertificateListResp)
                }
            }
        }
    }


    /**
     * 分页到View
     */
    private fun setupDataToView(pageResp: PageResp<List<CertificateListResp>>) {
        recycler_certificate_list.hideAllLoading()
        mCanLoadMore = pageResp.canLoadMore();
        // A load-more response is added after the existing rows. Any other response replaces them,
        // so refreshing never duplicates entries.
        if (pageResp.isLoadMoreRequest()) {
            mAdapter.add(pageResp.list)
        } else {
            mAdapter.replace(pageResp.list)
        }

        // The adapter is attached only on the first successful response, and later responses reuse
        // it. Until then the list has no adapter, even after the error path has cleared it.
        if (null == recycler_certificate_list.adapter) {
            recycler_certificate_list.setAdapter(mAdapter)
        }
    }

    override fun getContentLayoutId() = R.layout.activity_certificate_list

    private fun canLoadMore() = mCanLoadMore
}
