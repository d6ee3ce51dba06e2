/*
 * Shows the current company's data-center figures and two output charts, and reloads them when the
 * menu toggles a status between 0 and 1. Setup puts an empty view into its loading state, then
 * initData fetches through DataCenterViewModel. On success, the response, company name and status
 * are bound into the layout and the chart pager is rebuilt. On failure, the empty view shows the
 * error message. The mutable mStatus is shared by the menu handler, the request and the binding,
 * so it must be changed before fetchData is called.
 */
package com.cylemex.worker.ui.data

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.EmptyView
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityDataCenterBinding
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.DataCenterResp
import com.cylemex.worker.logic.viewmodel.DataCenterViewModel
import com.cylemex.worker.ui.data.ProjectDataCenterActivity.OutputChartPagerAdapter
import com.cylemex.worker.ui.data.fragments.MonthlyChartFragment
import com.cylemex.worker.ui.data.fragments.SummaryChartFragment
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DataCenterActivity : BaseDataBindingActivity<ActivityDataCenterBinding>() {

    companion object {
        /**
         * Tab titles in pager order: index 0 labels the summary chart and index 1 the monthly
         * chart, matching the fragment list built in setupViewPage.
         */
        private val OUTPUT_CHART_TITLES = arrayListOf("总产值", "按月产值")

        fun launch(context: Context) {
            context.startActivity(Intent(context, DataCenterActivity::class.java))
        }
    }

    private val mViewModel: DataCenterViewModel by lazy {
        getViewModel(DataCenterViewModel::class.java)
    }

    private lateinit var mAdapter: OutputChartPagerAdapter

    /**
     * Kept so the next rebuild can remove the previous listener; without this, each status toggle
     * would add one more listener to the tab layout.
     */
    private var mTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Held for the same reason as the tab listener, so each rebuild can detach the page listener
     * added by the one before.
     */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Status sent with every fetch and bound into the layout; only the values 0 and 1 are produced
     * here, by the change menu item.
     */
    var mStatus = 0

    override fun initView() {
        super.initView()
        // The empty view is tied to the top info and the scroll content and stays in loading state
        // until fetchData reports success or an error.
        findViewById<EmptyView>(R.id.placeHolder).let { emptyView ->
            emptyView.bind(
                findViewById(R.id.view_top_info),
                findViewById<ScrollView>(R.id.content_view)
            )
            emptyView.triggerLoading()
        }

        configLoadingWithViewModel(mViewModel)
        setTitle(WorkInfoManager.getCurrentCompanyInfo()?.name)
        findViewById<LinearLayout>(R.id.ll_finish_project).setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<LinearLayout>(R.id.ll_building_project).setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {
        super.initData()
        fetchData()
    }

    private fun fetchData(showLoading: Boolean = false) {
        // showLoading defaults to false because the first load already shows the empty view's
        // loading state; the menu toggle passes true. The result is observed with this activity as
        // the lifecycle owner.
        mViewModel.fetchDataCenterData(this, status = mStatus, showLoading = showLoading).observe(this) { result ->
            result?.applyActionWithNetworkData({ resp ->
                findViewById<EmptyView>(R.id.placeHolder).triggerOk()
                binding.companyName = WorkInfoManager.getCurrentCompanyInfo()?.name
                binding.data = resp
                binding.status = mStatus
                setupData(resp)
            }, { msg, _ ->
                findViewById<EmptyView>(R.id.placeHolder).triggerError(msg)
            })
        }
    }

    private fun setupData(data: DataCenterResp) {
        setupViewPage(data)
    }

    private fun setupViewPage(data: DataCenterResp) {
        // Drops the listener from any earlier response before a new one is added for this data.
        mTabSelectedListener?.let { findViewById<TabLayout>(R.id.tabLayout).removeOnTabSelectedListener(it) }
        mTabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    findViewById<ViewPager>(R.id.viewpager).setCurrentItem(tab.position, true)
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(mTabSelectedListener!!)

        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        mPageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        // Keeps the tab indicator in step when the user swipes between pages.
        mPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        viewPager.addOnPageChangeListener(mPageChangeListener!!)
        // The order must match OUTPUT_CHART_TITLES: summary first, monthly second.
        val listFragment = ArrayList<Fragment>()
        listFragment.add(SummaryChartFragment.newInstance(data.outputSummary.summaryList))
        listFragment.add(MonthlyChartFragment.newInstance(data.outputSummary.monthList))
        // A new adapter and new fragments are made on each successful fetch, so the charts show
        // the lists from the latest response.
        mAdapter = OutputChartPagerAdapter(
            supportFragmentManager,
            OUTPUT_CHART_TITLES,
            listFragment
        )
        findViewById<ViewPager>(R.id.viewpager).adapter = mAdapter
        // Runs last, after the adapter is set, so the tabs are filled from the adapter's titles.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewpager))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves into a throwaway bundle so no state is restored later
        super.onSaveInstanceState(Bundle())
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_data_center
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_data_center_change_status, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_change -> {
                // Any value other than 0 becomes 0. For example, 0 becomes 1, and a second tap
                // returns it to 0; each tap refetches with loading shown.
                mStatus = if (mStatus == 0) {
                    1
                } else {
                    0
                }
                fetchData(true)
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                true
            }
            else -> {
                // Other items go to the default handling; its result is kept so the tracking call
                // can run before it is returned.
                val b = super.onOptionsItemSelected(item)
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                return b
            }
        }
    }
}
