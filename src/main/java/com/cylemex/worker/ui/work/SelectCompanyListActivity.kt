/*
 * Shows a list of companies and lets the user pick one as the current company. initView sets up
 * the RecyclerView, and initData asks SelectCompanyListViewModel for the list and observes
 * mResult. Each result is passed to setupDataToView, which flags rows against the company stored
 * in WorkInfoManager and fills the adapter. A click on a row with an id clears the stored post and
 * project, stores the new company, returns id, name and tenant to the caller through setResult,
 * and finishes.
 */
package com.cylemex.worker.ui.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.databinding.HeaderCompanyListBinding
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.viewmodel.SelectCompanyListViewModel
import com.cylemex.worker.utils.addCommonItemDecoration
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import com.dravadex.market.provider.view.BaseFragment
import kotlinx.android.synthetic.main.activity_black_common_list.*
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * 选择所属单位
 */
class SelectCompanyListActivity : BaseActivity() {
    /**
     * Created on first access, which happens in fetchData during initData.
     */
    val mViewModel: SelectCompanyListViewModel by lazy { getViewModel(this, SelectCompanyListViewModel::class.java) }

    /**
     * Reads the adapter's data on first access; the !! throws if that data is null at that moment.
     */
    val mList: List<CompanyOrProjectItem> by lazy {
        mAdapter.data!!
    }
    var mData: ArrayList<CompanyOrProjectItem> = ArrayList()

    companion object {

        // Keys for the extras that the result Intent carries back to the caller's
        // onActivityResult.
        const val EXTRA_COMPANY_ID = "extraCompanyId"
        const val EXTRA_COMPANY_NAME = "extraProjectId"
        const val EXTRA_TENANT_ID = "extraTenantId"

        fun launch(context: Context) {
            val intent = Intent(context, SelectCompanyListActivity::class.java)
            context.startActivity(intent)
        }

        // Request code 0 is used for activity callers.
        fun launchForResult(activity: Activity) {
            val intent = Intent(activity, SelectCompanyListActivity::class.java)
            activity.startActivityForResult(intent, 0)
        }

        // Started through the fragment with request code 1, so the fragment's own onActivityResult
        // gets the result.
        fun launchForResult(fragment: BaseFragment) {
            val intent = Intent(fragment.context, SelectCompanyListActivity::class.java)
            fragment.startActivityForResult(intent, 1)
        }

        // Post and project are cleared before the company is set, so no old project stays paired
        // with the new company; block runs only after all three updates.
        fun setCompanyInfoAndClearProjectInfo(companyInfo: SimpleCompanyInfo, shouldNotify: Boolean = true, block: () -> Unit) {
            WorkInfoManager.setCurrentPostInfo(null)
            WorkInfoManager.setCurrentProjectInfo(null)
            WorkInfoManager.setCurrentCompanyInfo(companyInfo, shouldNotify)
            block.invoke()
        }
    }

    val mAdapter: BaseRecyclerAdapter<CompanyOrProjectItem> by lazy {
        SelectCompanyListAdapter().apply {
            // A row whose id is null is ignored, so nothing is returned and the screen stays open.
            setOnItemClick { item, _ ->
                item?.id?.let { companyId ->
                    setCompanyInfoAndClearProjectInfo(SimpleCompanyInfo(companyId, item.name, item.tenantId)) {
                        //通过setResult将选中的单位回传给上一个页面
                        val intent = Intent()
                        //将数据放入intent中
                        intent.putExtra(EXTRA_COMPANY_ID, companyId)
                        intent.putExtra(EXTRA_COMPANY_NAME, item.name)
                        intent.putExtra(EXTRA_TENANT_ID, item.tenantId)
                        // The result must be set before finish so the caller receives RESULT_OK
                        // with the extras.
                        setResult(RESULT_OK, intent)
                        // 按类缓存 Logger
                        val logger: Logger = loggerMap[SelectCompanyListAdapter::class.java]
                            ?: LoggerFactory.getLogger(SelectCompanyListAdapter::class.java).apply {
                                loggerMap[SelectCompanyListAdapter::class.java] = this
                            }
                        logger.error("companyId: $companyId")
                        finish()
                    }

                }
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_black_common_list
    }

    override fun initView() {
        super.initView()
        initRecycler()
    }

    override fun initData() {
        super.initData()
        fetchData()
        // LiveData gives a new observer the latest value, so a result that arrives before this
        // call is still delivered.
        observeViewModel()
    }

    private fun fetchData() {
        mViewModel.fetchCompanyList()
    }

    private fun observeViewModel() {
        mViewModel.mResult.observe(this, Observer {
            // A null emission is skipped.
            it?.applyActionWithNetworkData({
                setupDataToView(it)
            }, null)
        })
    }

    private fun initRecycler() {
        recycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(addCommonItemDecoration(context))
        }
    }

    /**
     * With current company id 5 and rows 5 and 8, row 5 gets needShowForwardIcon false and row 8
     * gets true; with no current company, every row with a non-null id gets true.
     */
    private fun setupDataToView(list: List<CompanyOrProjectItem>) {
        getCurrentSelectCompanyInfo().let { infoItem ->
            val map = list.map { item ->
                item.copy(needShowForwardIcon = item.id != infoItem?.id)
            }
            mAdapter.replace(map)
        }
        // The adapter is attached on the first result only; later results just replace its data.
        if (recycler.adapter == null) {
            recycler.adapter = mAdapter
        }
    }

    private fun addHeaderView() {
        val headerBinding = DataBindingUtil.inflate<HeaderCompanyListBinding>(
            layoutInflater,
            R.layout.header_company_list, recycler, false
        )
        headerBinding.company = getCurrentSelectCompanyInfo()
        // Applies the binding at once, so the header already shows the company when it is added.
        headerBinding.executePendingBindings()
        mAdapter.addHeaderView(headerBinding.root)
    }

    private fun getCurrentSelectCompanyInfo(): CompanyOrProjectItem? {
        // Returns null when no company is stored; otherwise the stored id fills both the first and
        // the third argument.
        return WorkInfoManager.getCurrentCompanyInfo()?.let {
            CompanyOrProjectItem(
                it.id,
                it.name,
                it.id,
                "",
                "",
                false,
                "",
                0
            )
        }
    }
}
