/*
 * Lists the companies of the current user, highlights the tapped one and tells the React Native
 * JavaScript side about the change through a device event named "onCompanyChange" that carries the
 * company id. initData requests the list and observes the result. Each delivery goes through
 * setupDataToView, which replaces the adapter data and attaches the adapter the first time. A tap
 * resets the isSelect flags on the adapter's list, resubmits that list to redraw the rows, then
 * emits the event.
 */
package com.cylemex.worker.ui.work

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityWorkbenchCompanyListBinding
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem
import com.cylemex.worker.logic.viewmodel.WorkBenchCompanyListViewModel
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter

class CompanyListActivity : BaseDataBindingActivity<ActivityWorkbenchCompanyListBinding>() {


    companion object {

        fun launch(context: Context) {
            val intent = Intent(context, CompanyListActivity::class.java)
            context.startActivity(intent)
        }

    }

    val mViewModel: WorkBenchCompanyListViewModel by lazy {
        getViewModel(WorkBenchCompanyListViewModel::class.java)
    }


    /**
     * Read lazily on the first tap, so it holds the list object the adapter has at that moment; !!
     * throws if the adapter has no data.
     */
    val mList: List<CompanyOrProjectItem> by lazy { mAdapter.data!! }

    var mData: ArrayList<CompanyOrProjectItem> = ArrayList()


    val mAdapter: BaseRecyclerAdapter<CompanyOrProjectItem> by lazy {
        object : BaseRecyclerAdapter<CompanyOrProjectItem>() {
            // data binding variable id of the item layout
            override fun getBR(): Int = 7

            override fun getItemViewType(position: Int, data: CompanyOrProjectItem?): Int = R.layout.item_workbench_company_list

        }.apply {
            // Tapping position 2 of four rows sets isSelect true only at index 2 and false at
            // indices 0, 1 and 3.
            setOnItemClick { item, position ->
                mList?.forEachIndexed { index, companyOrProject ->
                    companyOrProject.isSelect = position == index
                }

                // Resubmits the same list so the rows redraw with the new flags.
                this@CompanyListActivity.setupDataToView(mList as ArrayList<CompanyOrProjectItem>)

                if (item != null) {
                    // The current React context can be null if the React Native instance has not
                    // been created yet.
                    sendEvent((application as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext, "onCompanyChange", item.companyId)
                }
            }
        }
    }

    private fun sendEvent(reactContext: ReactContext?, eventName: String?, params: String?) {
        // With no React context the event is dropped without an error.
        if(reactContext ==null)return;
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params);
    }


    override fun getContentLayoutId(): Int = R.layout.activity_workbench_company_list


    override fun initView() {
        super.initView()

        initRecycler()
    }

    override fun initData() {
        super.initData()

        mViewModel.fetchCompanyUserList()

        observeViewModel()
    }


    private fun observeViewModel() {
        mViewModel.mResultCompanyUserList.observe(this) {
            it?.applyActionWithNetworkData({
                setupDataToView(it)
            }, null)
        }
    }

    private fun setupDataToView(list: List<CompanyOrProjectItem>) {

        // The data is replaced before the adapter is attached, so on the first call the adapter
        // already holds its items.
        mAdapter.replace(list)

        if (findViewById<EnhanceRecyclerView>(R.id.company_list).adapter == null) {
            findViewById<EnhanceRecyclerView>(R.id.company_list).adapter = mAdapter
        }
    }


    private fun initRecycler() {
        val companyList = findViewById<EnhanceRecyclerView>(R.id.company_list)
        // Vertical and not reversed, so the first company appears at the top.
        companyList.layoutManager = LinearLayoutManager(companyList.context, LinearLayoutManager.VERTICAL, false)
    }

}
