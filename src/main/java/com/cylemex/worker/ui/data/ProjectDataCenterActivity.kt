/*
 * Shows one project's data-center screen. It reads a project id and name from the launching
 * intent, shows a loading placeholder, and asks DataCenterViewModel for the project summary and
 * for a supplier ranking. A summary result fills the data binding, a two-page chart pager and a
 * sideways grid of attendance teams; a failed one puts its message in the placeholder. Ranking
 * results arrive through a separately observed LiveData, and a picker in the list header refetches
 * them with another supplier type and rank type. Detail labels route by scheme URL with the
 * project id, and two help areas open dialogs filled from the bound data.
 */
package com.cylemex.worker.ui.data

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.extension.getDp
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.setDrawable
import com.cylemex.android.common.view.BaseDataBindingActivity
import com.cylemex.android.common.widget.EmptyView
import com.cylemex.worker.R
import com.cylemex.worker.databinding.ActivityProjectDataCenterBinding
import com.cylemex.worker.databinding.HeaderSupplierRankListBinding
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.AttendanceTeam
import com.cylemex.worker.logic.model.bean.DataCenterResp
import com.cylemex.worker.logic.model.bean.SupplierRank
import com.cylemex.worker.logic.viewmodel.DataCenterViewModel
import com.cylemex.worker.ui.data.fragments.MonthlyChartFragment
import com.cylemex.worker.ui.data.fragments.SummaryChartFragment
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.android.common.extension.getScreenWidth
import com.cylemex.worker.utils.addCommonItemDecoration
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter

class ProjectDataCenterActivity : BaseDataBindingActivity<ActivityProjectDataCenterBinding>() {
    companion object {
        private const val EXTRA_PROJECT_ID = "extraProjectId"
        private const val EXTRA_PROJECT_NAME = "extraProjectName"

        /**
         * Tab titles in pager order: the first goes with the summary chart fragment and the second
         * with the monthly one, as built in setupViewPage. Their count also sets the adapter's
         * page count.
         */
        private val OUTPUT_CHART_TITLES = arrayListOf("总产值", "按月产值")

        /**
         * Callers should start the screen through here, since the id and name are read back under
         * these same two keys by extraStringNotNull.
         */
        fun launch(context: Context, projectId: String, projectName: String) {
            val starter = Intent(context, ProjectDataCenterActivity::class.java)
            starter.putExtra(EXTRA_PROJECT_ID, projectId)
            starter.putExtra(EXTRA_PROJECT_NAME, projectName)
            context.startActivity(starter)
        }
    }

    private val mProjectId: String by extraStringNotNull(EXTRA_PROJECT_ID)
    private val mProjectName: String by extraStringNotNull(EXTRA_PROJECT_NAME)

    //产值图表
    private lateinit var mAdapter: OutputChartPagerAdapter

    //供应商排名
    val supplierTypes = listOf("租赁", "分包", "人工", "材料", "其他")
    /**
     * rankTypes is the picker's second column and supplierTypes the first. A pick's zero-based
     * positions are shifted by one before going to fetchSupplierRank, so list order decides the
     * numbers sent.
     */
    val rankTypes = listOf("合同金额", "结算金额", "付款金额", "应付金额")
    /**
     * Built on first use. It is attached to recycler_rank only when the first ranking result
     * arrives, together with its header.
     */
    private val mRankAdapter: BaseRecyclerAdapter<SupplierRank> by lazy {
        object : BaseRecyclerAdapter<SupplierRank>() {
            override fun getBR(): Int {
                return 15
            }

            override fun getItemViewType(position: Int, data: SupplierRank?): Int {
                return R.layout.item_supplier_rank
            }
        }.apply {
            setOnItemClick { _, _ ->
            }
        }
    }

    /**
     * Holds the attendance teams of the latest summary result. Like the rank adapter, it is
     * attached to its recycler once and afterwards only has its data replaced.
     */
    private val mAttendanceAdapter: BaseRecyclerAdapter<AttendanceTeam> by lazy {
        object : BaseRecyclerAdapter<AttendanceTeam>() {
            override fun getBR(): Int {
                return 15
            }

            override fun getItemViewType(position: Int, data: AttendanceTeam?): Int {
                return R.layout.item_attendance_team
            }
        }.apply {
            setOnItemClick { _, _ ->
            }
        }
    }

    /**
     * The columns are independent (no linked data, third column null), so any supplier type can
     * pair with any rank type, and both start at their first entry. Example: picking the second
     * supplier type and the second rank type calls fetchSupplierRanks(2, 2).
     */
    private val mSupplierTypePicker by lazy {
        OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    fetchSupplierRanks(options1+1, options2+1)//默认位置从1开始~
                })
                .setOptionsSelectChangeListener { options1, options2, options3 ->

                }
                .build<String>().apply {
                    setNPicker(supplierTypes, rankTypes, null)
                    setSelectOptions(0, 0)
                }
    }

    /**
     * The attendance grid uses two spans in horizontal orientation, so teams fill two rows and the
     * list scrolls sideways.
     */
    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recycler_rank).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_rank).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recycler_rank).addItemDecoration(addCommonItemDecoration(this))
        findViewById<RecyclerView>(R.id.recycler_attendance_teams).layoutManager = GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
    }

    /**
     * The placeholder is bound to content_view and starts in its loading state. It leaves that
     * state only when fetchData gets a success (triggerOk) or an error (triggerError). The screen
     * title is the project name from the intent.
     */
    override fun initView() {
        super.initView()
        (findViewById<EmptyView>(R.id.placeHolder)).bind(findViewById<NestedScrollView>(R.id.content_view))
        findViewById<EmptyView>(R.id.placeHolder).triggerLoading()
        title = mProjectName
        initRecycler()
        initListener()
    }

    private val mViewModel by lazy { getViewModel(DataCenterViewModel::class.java) }

    /**
     * The id is read from the intent once here and captured by every click lambda. Each detail
     * label routes through SchemeHelper to a scheme URL carrying that id as its projectId query
     * parameter.
     */
    private fun initListener() {
        val projectId = mProjectId
        findViewById<TextView>(R.id.tv_label_detail_output_value).setOnClickListener { view ->
            SchemeHelper.navigateWithScheme("abc.worker://api.example/dataCenter/productionList?projectId=$projectId", view.context)
        }
        findViewById<TextView>(R.id.tv_label_detail_supplier).setOnClickListener { view ->
            SchemeHelper.navigateWithScheme("abc.worker://api.example/dataCenter/supplierList?projectId=$projectId", view.context)
        }
        findViewById<TextView>(R.id.tv_label_detail_input_output_statistical).setOnClickListener { view ->
            SchemeHelper.navigateWithScheme("abc.worker://api.example/dataCenter/balanceRecord?projectId=$projectId", view.context)
        }
        findViewById<TextView>(R.id.tv_label_detail_invoice).setOnClickListener { view ->
            SchemeHelper.navigateWithScheme("abc.worker://api.example/dataCenter/invoiceList?projectId=$projectId", view.context)
        }
        findViewById<TextView>(R.id.tv_label_detail_attendance).setOnClickListener { view ->
            SchemeHelper.navigateWithScheme("abc.worker://api.example/attendance/teamList?projectId=$projectId", view.context)
        }

        // tv_bid_price and tv_day get a help icon drawn beside them. The bid-price label opens its
        // dialog on tap, while the duration dialog is opened from the two project layouts below
        // rather than from tv_day.
        findViewById<TextView>(R.id.tv_bid_price).setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tips_help), 10f, 10f, 2)
        findViewById<TextView>(R.id.tv_bid_price).setOnClickListener { view ->
            showBidPriceDialog()
        }

        findViewById<TextView>(R.id.tv_day).setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tips_help), 10f, 10f, 2)
        findViewById<LinearLayout>(R.id.ll_building_project).setOnClickListener { view ->
            showProjectPriceDialog()
        }
        findViewById<LinearLayout>(R.id.ll_finish_project).setOnClickListener { view ->
            showProjectPriceDialog()
        }
    }

    /**
     * fetchData observes the LiveData it gets back. The first ranking request goes out with both
     * types null before observeLiveData subscribes; a LiveData hands its latest value to an
     * observer once it is active, so a result set before then is still shown.
     */
    override fun initData() {
        super.initData()
        fetchData()
        fetchSupplierRanks()
        observeLiveData()
    }

    private fun observeLiveData() {
        mViewModel.mResultSupplierRankList.observe(this, Observer {
            // Each ranking result replaces the adapter content with copies whose index is the
            // one-based position as text, e.g. the third entry gets "3".
            it?.applyActionWithNetworkData({ data ->
                mRankAdapter.replace(data.list.mapIndexed { index, rank ->
                    rank.copy(index = (index + 1).toString())
                })
                // The adapter and header are attached only on the first result. Later results from
                // the picker just replace the items, so the header and its picker listener are
                // added once.
                if (findViewById<RecyclerView>(R.id.recycler_rank).adapter == null) {
                    findViewById<RecyclerView>(R.id.recycler_rank).adapter = mRankAdapter
                    DataBindingUtil.inflate<HeaderSupplierRankListBinding>(layoutInflater, R.layout.header_supplier_rank_list, findViewById<RecyclerView>(R.id.recycler_rank), false)
                            .apply {
                                // Applies the header binding at once, before its root is handed to
                                // the adapter.
                                executePendingBindings()
                                this.tvChangeSupplierType.setOnClickListener { v ->
                                    mSupplierTypePicker.show()
                                }
                            }.also {
                                mRankAdapter.addHeaderView(it.root)
                            }
                }
            })
        })
    }

    /**
     * 供应商排名数据
     */
    private fun fetchSupplierRanks(supplierType:Int? = null, rankType:Int? = null) {
        // Null for both means no supplier or rank type is given, as on the first load; the picker
        // passes one-based values. The result is delivered to mResultSupplierRankList, not
        // returned here.
        mViewModel.fetchSupplierRank(supplierType, rankType)
    }

    private fun fetchData() {
        // On success, hides the placeholder, binds the data and builds the pager; on failure,
        // shows msg in the placeholder.
        mViewModel.fetchDataCenterData(this, mProjectId).observe(this, Observer {
            it?.applyActionWithNetworkData({ data ->
                findViewById<EmptyView>(R.id.placeHolder).triggerOk()
                binding.data = data
                // projectName comes from WorkInfoManager's current project, not from the name in
                // the intent, and is null when getCurrentProjectInfo returns null.
                binding.projectName = WorkInfoManager.getCurrentProjectInfo()?.name
                setupData(data)
                mAttendanceAdapter.replace(data.attendanceSummary.teams)
                // Attached once; later results only replace the team list.
                if (findViewById<RecyclerView>(R.id.recycler_attendance_teams).adapter == null) {
                    findViewById<RecyclerView>(R.id.recycler_attendance_teams).adapter = mAttendanceAdapter
                }
            }, { msg, _ ->
                findViewById<EmptyView>(R.id.placeHolder).triggerError(msg)
            })
        })
    }

    private fun setupData(data : DataCenterResp) {
        setupViewPage(data);

    }

    /**
     * Each successful summary result builds a new adapter from that result's summaryList and
     * monthList and sets it on the pager.
     */
    private fun setupViewPage(data : DataCenterResp) {
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // A tab tap moves the pager with animation, and the page-change listener moves the tab
            // in turn, keeping both in step. The tap is also reported to
            // SensorsDataAutoTrackHelper.
            override fun onTabSelected(tab: TabLayout.Tab) {
                findViewById<ViewPager>(R.id.viewpager).setCurrentItem(tab.getPosition(), true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

        });
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tabLayout)));
        val list = listOf<Fragment>(
                SummaryChartFragment.newInstance(data.outputSummary.summaryList),
                MonthlyChartFragment.newInstance(data.outputSummary.monthList)
        )
        mAdapter = OutputChartPagerAdapter(supportFragmentManager, OUTPUT_CHART_TITLES, list)
        findViewById<ViewPager>(R.id.viewpager).adapter = mAdapter;
        // setupWithViewPager takes tab texts from getPageTitle, so the tabs show
        // OUTPUT_CHART_TITLES.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager));

    }

    /**
     * 产值图表 Adapter. A state adapter removes the pages of a replaced adapter, so a new result's
     * fragments are shown rather than the old ones found again by their tags.
     */
    class OutputChartPagerAdapter(fm: FragmentManager, val titles: List<String>, val fragments: List<Fragment>) : FragmentStatePagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        /**
         * Returns the prebuilt instance, so each page position maps to one entry of fragments.
         * getCount uses titles, so both lists must have the same length.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return titles.size
        }

    }

    /**
     * Created on the first showBidPriceDialog call and kept; later calls reuse it.
     */
    private var dialogBidPrice: AlertDialog? = null
    /**
     * Values are written into the dialog view only when it is first built, so later calls show the
     * figures bound at that time, not those of later results. Example: a bidPrice of 1234.5 is
     * shown as 1234.50 followed by the 万元 unit.
     */
    fun showBidPriceDialog() {
        if(dialogBidPrice == null) {
            val tipsDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tips_help, null)
            tipsDialogView.findViewById<TextView>(R.id.tvTitle).setText("工程造价")
            tipsDialogView.findViewById<TextView>(R.id.tvContentA).setText("工程中标价")
            tipsDialogView.findViewById<TextView>(R.id.tvContentAValue).setText("${"%.2f".format(binding.data?.incomeSummary?.bidPrice)}万元")
            tipsDialogView.findViewById<TextView>(R.id.tvContentB).setText("联系单变更费用")
            tipsDialogView.findViewById<TextView>(R.id.tvContentBValue).setText(binding.data?.incomeSummary?.contactListAmount)
            tipsDialogView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { view ->
                dialogBidPrice?.dismiss()
            }

            dialogBidPrice = AlertDialog.Builder(this, R.style.AlertDialogStyle)
                    .setCancelable(false)
                    .setView(tipsDialogView)
                    .create()
            // The window attributes are changed after show(): the width becomes the screen width
            // less two margins of 40f.getDp(), and the height wraps the content.
            dialogBidPrice?.show()
            dialogBidPrice?.window?.attributes = dialogBidPrice?.window?.attributes?.apply {
                width = getScreenWidth() - (40f.getDp() * 2).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }else{
            // An existing dialog is dismissed and shown again, so a repeated call still ends with
            // it on screen.
            dialogBidPrice?.dismiss()
            dialogBidPrice?.show()
        }
    }

    /**
     * Like dialogBidPrice, built once and reused; either project layout opens it.
     */
    private var dialogProjectPrice: AlertDialog? = null

    fun showProjectPriceDialog() {
        if(dialogProjectPrice == null) {
            val tipsDialogView = LayoutInflater.from(this@ProjectDataCenterActivity).inflate(R.layout.dialog_tips_help, null)
            tipsDialogView.findViewById<TextView>(R.id.tvTitle).setText("工期")
            tipsDialogView.findViewById<TextView>(R.id.tvContentA).setText("合同工期")
            // constructionDays goes in through a string template, so a null value, or missing
            // data, shows as "null天".
            tipsDialogView.findViewById<TextView>(R.id.tvContentAValue).setText("${binding.data?.balanceSummary?.constructionDays}天")
            tipsDialogView.findViewById<TextView>(R.id.tvContentB).setText("联系单变更工期")
            tipsDialogView.findViewById<TextView>(R.id.tvContentBValue).setText(binding.data?.balanceSummary?.contactListDays)
            // With setCancelable(false), back presses and outside taps do not close the dialog;
            // this icon dismisses it.
            tipsDialogView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { view ->
                dialogProjectPrice?.dismiss()
            }

            dialogProjectPrice = AlertDialog.Builder(this, R.style.AlertDialogStyle)
                    .setCancelable(false)
                    .setView(tipsDialogView)
                    .create()
            dialogProjectPrice?.show()
            dialogProjectPrice?.window?.attributes = dialogProjectPrice?.window?.attributes?.apply {
                width = getScreenWidth() - (40f.getDp() * 2).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }else{
            dialogProjectPrice?.dismiss()
            dialogProjectPrice?.show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super writes its state into a new Bundle that is then dropped, so nothing the superclass
        // saves, such as fragment state, ends up in outState.
        super.onSaveInstanceState(Bundle())
    }

    /**
     * This layout supplies both the views found by id and ActivityProjectDataCenterBinding.
     */
    override fun getContentLayoutId() = R.layout.activity_project_data_center
}
