/*
 * Shows a dashboard for one project. It reads the project id and name from launch extras or routed
 * extras, asks NewDataCenterViewModel for a ProjectDataCenter, and fills the assessment, funding,
 * material, exception and footprint sections once the LiveData result arrives. Loading starts from
 * initData through startLoading, and the observer registered in initView turns each result into
 * loadFinished plus bindData, or into loadFailed with a retry. The horizontal bar charts need the
 * chart area's pixel width, which a global layout listener measures once, stores in shared
 * preferences and exposes through chartMaxFixedWidch. processIncome and bindDataToMaterial draw
 * the bars, either from bindData when that width is known or from the layout listener when it
 * arrives later; each bar turns values into pixels with getScale and moves its value to a LineText
 * through showTextLine when the text cannot fit inside.
 */
package com.cylemex.worker.ui.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.dp
import com.cylemex.android.common.extension.edit
import com.cylemex.android.common.extension.extraInt
import com.cylemex.android.common.extension.extraString
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.logD
import com.cylemex.android.common.extension.setDrawable
import com.cylemex.android.common.extension.sharedPreferences
import com.cylemex.android.common.extension.twoDecimal
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.function.OptionSelectListPopuWindow
import com.cylemex.worker.logic.model.bean.Distribute
import com.cylemex.worker.logic.model.bean.MaterialKanBan
import com.cylemex.worker.logic.model.bean.PopWindowDataShowBean
import com.cylemex.worker.logic.model.bean.ProjectDataCenter
import com.cylemex.worker.logic.model.bean.ProjectVO
import com.cylemex.worker.logic.viewmodel.NewDataCenterViewModel
import com.cylemex.worker.ui.data.adapter.CostDistributionAdapter
import com.cylemex.worker.ui.data.adapter.ExceptionAdapter
import com.cylemex.worker.ui.data.adapter.WorkFootprintAdapter
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.android.common.extension.dp2px
import com.cylemex.worker.utils.GlobalUtil
import com.cylemex.worker.widget.LineText
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_new_project_data_center.*

import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

class NewProjectDataCenterActivity : BaseActivity() {

    /**
     * The extra keys pair launch() with the extraString and extraInt delegates below. The scheme
     * constants are the routes opened by the "more" links and by the relevancy link span.
     */
    companion object {
        private const val EXTRA_PROJECT_ID = "extraProjectId"
        private const val EXTRA_PROJECT_NAME = "extraProjectName"
        private const val EXTRA_MANAGEMENT_TYPE = "managementType"
        private const val EXTRA_ISHEALTHY = "isHealthy"

        const val BUDGET_OUTER_SCHEME = "abc.worker://api.cnabc.com/material/budgetOuter"
        const val WORKBENCH_FOOTPRINT_SCHEME = "abc.worker://api.cnabc.com/workBench/footprint"
        const val EXCEPTION_PROJECT_LIST_SCHEME = "abc.worker://api.cnabc.com/exception/ProjectList"
        /**
         * Chart-area width in pixels, persisted under a fixed preferences key. The default 0 means
         * no width has been stored yet, which makes initListener register the measuring layout
         * listener.
         */
        var measureChartMaxFixedWidch: Int
            get() = sharedPreferences.getInt("measure_chart_max_fixed_widch", 0)
            set(value) {
                sharedPreferences.edit { putInt("measure_chart_max_fixed_widch", value) }
            }

        /**
         * Starts the screen with all four extras. isHealthy is later written back into the
         * project-list route by the change-project menu item.
         */
        fun launch(
            context: Context,
            projectId: String,
            projectName: String,
            managementType: String,
            isHealthy: Int
        ) {
            val intent = Intent(context, NewProjectDataCenterActivity::class.java).apply {
                putExtra(EXTRA_PROJECT_ID, projectId)
                putExtra(EXTRA_PROJECT_NAME, projectName)
                putExtra(EXTRA_MANAGEMENT_TYPE, managementType)
                putExtra(EXTRA_ISHEALTHY, isHealthy)
            }
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId() = R.layout.activity_new_project_data_center

    private val extraProjectId by extraString(EXTRA_PROJECT_ID)
    private val extraProjectName by extraString(EXTRA_PROJECT_NAME)
    private val extraManagementType by extraString(EXTRA_MANAGEMENT_TYPE)
    /**
     * Defaults to -1 when the extra is absent, and that -1 is then sent in the change-project
     * route's query.
     */
    private val extraIsHealthy by extraInt(EXTRA_ISHEALTHY, -1)

    /**
     * Filled in initView from extras named projectId, projectName and managementType, which a
     * scheme-based route supplies instead of the launch() keys.
     */
    @JvmField
    var projectId: String? = null
    @JvmField
    var projectName: String? = null
    @JvmField
    var managementType: String? = null
    /**
     * The routed value wins over the launch() extra. When both are null the !! throws, so the
     * screen needs one of the two launch paths.
     */
    internal val mProjectId: String
        get() = projectId ?: extraProjectId!!
    private val mProjectName: String
        get() = projectName ?: extraProjectName!!
    private val mManagementType: String
        get() = managementType ?: extraManagementType!!

    /**
     * Both offsets are set again before every popup show, so each popup opens 5 dp below and 138
     * dp to the left of its anchor icon.
     */
    private var xOffset: Int = 0
    private var yOffset: Int = 0

    /**
     * The order matters. The extras are read before the title is taken from mProjectName, the
     * adapters are attached before any data can bind, and the LiveData observer is registered
     * before initData triggers the first fetch.
     */
    override fun initView() {
        super.initView()
        ARouter.getInstance().inject(this)
        // No injector is generated for these fields (they carry no @Autowired): read the extras of
        // their names, as ARouter's autowiring does.
        intent.extras?.run {
            // Each getString passes the field's current value as its default, so a missing key
            // leaves the field as it was.
            projectId = getString("projectId", projectId)
            projectName = getString("projectName", projectName)
            managementType = getString("managementType", managementType)
        }
        title = mProjectName
        initRecycler()
        initListener()
        observeLiveData()
    }

    /**
     * The change-project item uses a custom action view, and Android does not route taps on an
     * action view to onOptionsItemSelected. The click listener below forwards those taps there by
     * hand.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_data_center_change_project, menu)
        val menuItem = menu?.findItem(R.id.item_change)
        val changeView =
            menuItem?.actionView?.findViewById<TextView>(R.id.tvChangeProject)
        changeView?.setDrawable(
            ContextCompat.getDrawable(this, R.mipmap.ic_data_center_change),
            19f,
            19f,
            0
        )
        changeView?.setOnClickListener {
            onOptionsItemSelected(menuItem)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.item_change) {
            // 跳转切换项目
            SchemeHelper.navigateWithScheme(
                "abc.worker://api.cnabc.com/workBench/projectList?$EXTRA_ISHEALTHY=${extraIsHealthy}",
                this
            )
            // Returning true marks the item as handled, so the base class does not process it
            // further.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData() {
        super.initData()
        startLoading()
    }

    /**
     * Hides the content before requesting data. loadFinished shows it again, and loadFailed keeps
     * it hidden behind the error view.
     */
    override fun startLoading() {
        super.startLoading()
        content_view.gone()
        fetchData()
    }

    override fun loadFailed(msg: String?) {
        super.loadFailed(msg)
        content_view.gone()
        // The retry action calls startLoading again, which repeats the hide-and-fetch cycle. A
        // null message falls back to the unknown_error string.
        showLoadErrorView(msg ?: GlobalUtil.getString(R.string.unknown_error)) { startLoading() }
    }

    override fun loadFinished() {
        super.loadFinished()
        content_view.visible()
    }

    private fun initListener() {
        // 更多异常界面
        includeException.findViewById<TextView>(R.id.tvMoreException).setOnClickListener {
            // Builds the exception-list route with the project name as the title parameter and the
            // project id as the projectId parameter.
            val titleParam = "title=$mProjectName"
            val projectIdParam = "projectId=$mProjectId"
            val scheme =
                "${EXCEPTION_PROJECT_LIST_SCHEME}?$titleParam&${projectIdParam}"
            SchemeHelper.navigateWithScheme(scheme, this)
        }
        // 更多足记
        includeWorkFootprint.findViewById<TextView>(R.id.tvMoreWorkFootPrint).setOnClickListener {
            val scheme = "${WORKBENCH_FOOTPRINT_SCHEME}?projectId=$mProjectId"
            SchemeHelper.navigateWithScheme(scheme, this)
        }
        if (measureChartMaxFixedWidch == 0) {
            // 首次进入时测量图表可用的最大宽度并保存
            includeFunding.findViewById<View>(R.id.includeExpenses)
                .findViewById<View>(R.id.viewMeasureResidue).run {
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The content is hidden while loading: wait for a pass that lays the
                            // chart area out.
                            if (width == 0) return
                            // Removed before doing any work, so the measurement and redraw run
                            // only once.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // Sets both the instance field that chartMaxFixedWidch reads and the
                            // persisted companion value. Later launches therefore skip this
                            // listener, and bindData can draw the bars directly.
                            measureChartMaxFixedWidch = width
                            Companion.measureChartMaxFixedWidch = width
                            // If the data arrived first, bindData skipped the bars because the
                            // width was 0, and these calls draw them now. If it has not arrived,
                            // projectDataCenter is null and both calls do nothing; bindData then
                            // draws the bars itself, since the width is known by then.
                            processIncome()
                            bindDataToMaterial()
                        }
                    })
                }
        }
        // Opens the project-data popup over the rows that bindDataPopProjectData put in
        // mPopProjectDataList.
        includeAssess.findViewById<ImageView>(R.id.tvIcon05).setOnClickListener {
            yOffset = 5.dp
            xOffset = (-138).dp
            mProjectDataShowPopuwindow.showAsDropDown(
                includeAssess.findViewById<ImageView>(R.id.tvIcon05),
                xOffset,
                yOffset
            )
        }
        // ivLabel12 is made visible only for joint projects that have other owed items, so this
        // popup shows the mOtherList rows built in bindDataToFunding.
        includeFunding.findViewById<View>(R.id.includeArrearsPayment)
            .findViewById<ImageView>(R.id.ivLabel12).setOnClickListener {
                yOffset = 5.dp
                xOffset = (-138).dp
                mOtherShowPopuwindow.showAsDropDown(
                    includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                        .findViewById<ImageView>(R.id.ivLabel12),
                    xOffset,
                    yOffset
                )
            }
    }

    private val exceptionAdapter by lazy { ExceptionAdapter() }
    private val workFootprintAdapter: WorkFootprintAdapter by lazy { WorkFootprintAdapter() }
    /**
     * Created lazily because it needs the pie chart view inside the included layout. initRecycler
     * is the first code to touch it.
     */
    private val costDistributionAdapter by lazy {
        val pieChart: PieChart = includeFunding.findViewById<View>(R.id.includePaid)
            .findViewById(R.id.pieChart)
        CostDistributionAdapter(pieChart)
    }

    private fun initRecycler() {
        val recyclerViewException =
            includeException.findViewById<RecyclerView>(R.id.recyclerViewException)
        recyclerViewException.layoutManager = LinearLayoutManager(this)
        recyclerViewException.adapter = exceptionAdapter
        recyclerViewException.setHasFixedSize(true)

        val recyclerViewWorkFootprint =
            includeWorkFootprint.findViewById<RecyclerView>(R.id.recyclerViewWorkFootprint)
        recyclerViewWorkFootprint.layoutManager = LinearLayoutManager(this)
        recyclerViewWorkFootprint.adapter = workFootprintAdapter
        recyclerViewWorkFootprint.setHasFixedSize(true)

        val rvCostPieChartItem = includeFunding.findViewById<View>(R.id.includePaid)
            .findViewById<RecyclerView>(R.id.rvCostPieChartItem)
        // The cost legend under the pie chart lays out five items per row.
        val gridLayoutManager = GridLayoutManager(this, 5)
        rvCostPieChartItem.layoutManager = gridLayoutManager
        rvCostPieChartItem.adapter = costDistributionAdapter
        rvCostPieChartItem.setHasFixedSize(true)
    }

    /**
     * Read by the two popups below. bindDataPopProjectData fills the first list and the joint
     * branch of bindDataToFunding fills the second.
     */
    private val mPopProjectDataList = ArrayList<PopWindowDataShowBean>()
    private val mOtherList = ArrayList<PopWindowDataShowBean>()

    /**
     * The lazy delegate creates the window on the first tap of its anchor icon, not at startup.
     * The row click callback does nothing.
     */
    private val mProjectDataShowPopuwindow: PopupWindow by lazy {
        OptionSelectListPopuWindow(
            mPopProjectDataList,
            21,
            R.layout.item_pop_project_center,
            155,
            true
        ) { _, _ ->
            // The rows show title and content through the item layout's popWindowDataBean binding.
        }.create(this)
    }

    private val mOtherShowPopuwindow: PopupWindow by lazy {
        OptionSelectListPopuWindow(
            mOtherList,
            21,
            R.layout.item_pop_project_center,
            155,
            true
        ) { _, _ ->
            // The rows show title and content through the item layout's popWindowDataBean binding.
        }.create(this)
    }

    private fun observeLiveData() {
        // A null result is ignored. Otherwise applyActionWithNetworkData sends it to the success
        // lambda, which shows the content before binding, or to the failure lambda with the
        // message.
        mViewModel.mResult.observe(this) {
            it ?: return@observe
            it.applyActionWithNetworkData({ data ->
                loadFinished()
                bindData(data)
            }, { msg, _ ->
                loadFailed(msg)
            })
        }
    }

    private fun fetchData() {
        // The management type counts as true only when it equals "1". Null or any other value
        // sends false.
        mViewModel.fetchDataCenterData(mProjectId, "1" == mManagementType)
    }

    /**
     * Kept so that processIncome and bindDataToMaterial, which take no arguments, can later run
     * from the layout listener on the last bound result.
     */
    private var projectDataCenter: ProjectDataCenter? = null

    private val mViewModel by lazy { getViewModel(NewDataCenterViewModel::class.java) }

    @SuppressLint("SetTextI18n")
    internal fun bindData(data: ProjectDataCenter) {
        this.projectDataCenter = data
        bindDataToAssess(data)
        bindDataToFunding(data)
        if (chartMaxFixedWidch > 0) {
            processIncome()
            bindDataToMaterial()
        }
        bindDataToException(data)
        bindDataToWorkFootprint(data)
        bindDataPopProjectData(data)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDataToAssess(data: ProjectDataCenter) {
        // Uses the capital block of jointProjects when that is present, otherwise the one of
        // directlyProjects. When neither exists, nothing in the section changes.
        var capitalHealth: ProjectVO? =
            data.directlyProjects?.capital?.takeIf { data.directlyProjects != null }
        data.jointProjects?.let {
            capitalHealth = data.jointProjects!!.capital
        }

        capitalHealth?.run {
            includeAssess.findViewById<TextView>(R.id.tvText02).text = dateExplainStr
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the colors in the result must be valid color strings.
            includeAssess.findViewById<TextView>(R.id.tvText02).textColor =
                Color.parseColor(dateExplainColor)
            includeAssess.findViewById<TextView>(R.id.tvText04).text = capitalHealthy.toString()
            includeAssess.findViewById<TextView>(R.id.tvText04).textColor =
                Color.parseColor(capitalStatusColor)
            // Joins the schedule explanation and the capital status text into one summary
            // sentence.
            includeAssess.findViewById<TextView>(R.id.tvText05).text =
                "项目工期进度${dateExplainStr}，资金健康度${capitalStatusStr}"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDataPopProjectData(data: ProjectDataCenter) {
        var capitalHealth: ProjectVO? =
            data.directlyProjects?.capital?.takeIf { data.directlyProjects != null }
        data.jointProjects?.let {
            capitalHealth = data.jointProjects!!.capital
        }
        capitalHealth?.run {
            mPopProjectDataList.add(PopWindowDataShowBean("剩余工期/天", surplusDays.toString()))
            mPopProjectDataList.add(PopWindowDataShowBean("项目工期/天", totalDays.toString()))
            mPopProjectDataList.add(PopWindowDataShowBean("产值完成率", "$proportion%"))
            mPopProjectDataList.add(PopWindowDataShowBean("理论成本为", "${theoreticalCost}万"))
            mPopProjectDataList.add(PopWindowDataShowBean("实际成本为", "${actualCost}万"))
            mPopProjectDataList.add(PopWindowDataShowBean("成本节约为", "${costSaving}万"))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDataToFunding(data: ProjectDataCenter) {

        if (data.directlyProjects != null) {
            val directlyProjects = data.directlyProjects!!

            includeFunding.findViewById<ConstraintLayout>(R.id.clHeader).visible()
            includeFunding.findViewById<ConstraintLayout>(R.id.clAvailableFunds).gone()
            includeFunding.findViewById<View>(R.id.divider01).visible()
            includeFunding.findViewById<View>(R.id.viewLineOptional).gone()
            includeFunding.findViewById<TextView>(R.id.tvText02).text =
                directlyProjects.capital.costSaving.toString()
            // A null costSavingsPercent shows "--". Otherwise the value is multiplied by 100 and
            // prefixed with costSavingsPercentStr, so 0.1234 becomes that prefix, then 12.34 as
            // formatted by twoDecimal, then %.
            includeFunding.findViewById<TextView>(R.id.tvText03).text =
                directlyProjects.funds.costSavingsPercent?.toDouble()?.let {
                    "${directlyProjects.funds.costSavingsPercentStr}${(it * 100).twoDecimal()}%"
                } ?: "--"
            includeFunding.findViewById<TextView>(R.id.tvText03).textColor =
                Color.parseColor(directlyProjects.funds.costSavingsPercentColor)
            // A cost saving of exactly 0 counts as overspend, because only values above 0 select
            // the health icon.
            includeFunding.findViewById<ImageView>(R.id.ivStatus).imageResource =
                if (directlyProjects.funds.costSavings > 0) R.mipmap.ic_financial_health_status
                else R.mipmap.ic_financial_overspend_status
            includeFunding.findViewById<TextView>(R.id.tvText06).text =
                directlyProjects.funds.bookProfit.toString()
            includeFunding.findViewById<TextView>(R.id.tvText09).text =
                directlyProjects.funds.engineeringIncome.toString()
            includeFunding.findViewById<TextView>(R.id.tvText12).text =
                directlyProjects.funds.totalPayment.toString()
            includeFunding.findViewById<TextView>(R.id.tvText15).text =
                directlyProjects.funds.actualProfit.toString()
            includeFunding.findViewById<TextView>(R.id.tvText18).text =
                directlyProjects.funds.outputAmount.toString()
            includeFunding.findViewById<TextView>(R.id.tvText21).text =
                directlyProjects.funds.settlementAmount.toString()
            // The sign and the magnitude go to separate views. An otherBalance of -3.5 shows "-"
            // and 3.5, and 0 also gets "-", because only values above 0 get "+".
            includeFunding.findViewById<TextView>(R.id.tvText22).text =
                if (directlyProjects.funds.otherBalance > 0) "+" else "-"
            includeFunding.findViewById<TextView>(R.id.tvText24).text =
                Math.abs(directlyProjects.funds.otherBalance).toString()

            includeFunding.findViewById<View>(R.id.includeExpenses).visible()
            includeFunding.findViewById<View>(R.id.includePaid).visible()
            // The pie chart and the legend adapter both receive distribute.data, so the slices and
            // the legend rows come from the same list.
            setupPieChart(directlyProjects.distribute)
            costDistributionAdapter.setData(directlyProjects.distribute.data)

            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<Group>(R.id.groupJointOperation).gone()
            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<Group>(R.id.groupDirectly).visible()
            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<TextView>(R.id.tvValue01).text =
                directlyProjects.owned.ownedEngineeringFunds.toString()
            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<TextView>(R.id.tvValue02).text =
                directlyProjects.owned.unpaidSettlementFunds.toString()
            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<TextView>(R.id.tvValue03).text =
                directlyProjects.owned.ownedInvoiceFunds.toString()
        } else {
            includeFunding.findViewById<ConstraintLayout>(R.id.clHeader).gone()
            includeFunding.findViewById<ConstraintLayout>(R.id.clAvailableFunds).visible()
            includeFunding.findViewById<View>(R.id.divider01).gone()
            includeFunding.findViewById<View>(R.id.viewLineOptional).visible()

            // This branch needs jointProjects to be present; the !! throws when a result carries
            // neither project block.
            val jointProjects = data.jointProjects!!
            includeFunding.findViewById<TextView>(R.id.tvText02).text =
                jointProjects.capital.costSaving.toString()
            includeFunding.findViewById<TextView>(R.id.tvText03).text =
                jointProjects.funds.costSavingsPercent?.toDouble()?.let {
                    "${jointProjects.funds.costSavingsPercentStr}${(it * 100).twoDecimal()}%"
                } ?: "--"
            includeFunding.findViewById<TextView>(R.id.tvText03).textColor =
                Color.parseColor(jointProjects.funds.costSavingsPercentColor)
            includeFunding.findViewById<ImageView>(R.id.ivStatus).imageResource =
                if (jointProjects.funds.costSavings > 0) R.mipmap.ic_financial_health_status
                else R.mipmap.ic_financial_overspend_status

            includeFunding.findViewById<TextView>(R.id.tvText06Optional).text =
                jointProjects.funds.availableFunds.toString()
            includeFunding.findViewById<TextView>(R.id.tvText09Optional).text =
                jointProjects.funds.bookProfit.toString()
            includeFunding.findViewById<TextView>(R.id.tvText12Optional).text =
                jointProjects.funds.intercourseFunds.toString()


            includeFunding.findViewById<TextView>(R.id.tvText06).text =
                jointProjects.funds.bookProfit.toString()
            includeFunding.findViewById<TextView>(R.id.tvText09).text =
                jointProjects.funds.engineeringIncome.toString()
            includeFunding.findViewById<TextView>(R.id.tvText12).text =
                jointProjects.funds.totalPayment.toString()
            includeFunding.findViewById<TextView>(R.id.tvText15).text =
                jointProjects.funds.actualProfit.toString()
            includeFunding.findViewById<TextView>(R.id.tvText18).text =
                jointProjects.funds.outputAmount.toString()
            includeFunding.findViewById<TextView>(R.id.tvText21).text =
                jointProjects.funds.settlementAmount.toString()
            includeFunding.findViewById<TextView>(R.id.tvText22).text =
                if (jointProjects.funds.otherBalance > 0) "+" else "-"
            includeFunding.findViewById<TextView>(R.id.tvText24).text =
                Math.abs(jointProjects.funds.otherBalance).toString()

            includeFunding.findViewById<View>(R.id.includeExpenses).gone()
            includeFunding.findViewById<View>(R.id.includePaid).gone()

            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<Group>(R.id.groupDirectly).gone()
            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<Group>(R.id.groupJointOperation).visible()
            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<TextView>(R.id.tvValue11).text =
                jointProjects.owned.ownedEngineeringFunds.toString()
            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<TextView>(R.id.tvValue12).text =
                jointProjects.owned.unpaidSettlementFunds.toString()
            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<TextView>(R.id.tvValue13).text =
                jointProjects.owned.ownedInvoiceFunds.toString()
            includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                .findViewById<TextView>(R.id.tvValue14).text =
                jointProjects.owned.otherOwnedFunds.toString()
            // The info icon and its popup rows appear only when there are other owed items. Each
            // row's title wraps the item's subjectName, and its value is the amount as text.
            if (jointProjects.owned.otherOwnedList.isNotEmpty()) {
                includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                    .findViewById<ImageView>(R.id.ivLabel12).visibility = View.VISIBLE
                mOtherList.addAll(
                    jointProjects.owned.otherOwnedList.map {
                        PopWindowDataShowBean(
                            "欠收${it.subjectName}/万元",
                            it.amount.toString()
                        )
                    },
                )
            } else {
                includeFunding.findViewById<View>(R.id.includeArrearsPayment)
                    .findViewById<ImageView>(R.id.ivLabel12).visibility = View.GONE
            }
        }
    }

    /**
     * Draws the income and cost bar groups of the direct-project expenses section. It reads only
     * directlyProjects, so it does nothing for joint projects. Each group scales against the
     * largest of its three bars, so the longest bar fills the chart width.
     */
    internal fun processIncome() {
        projectDataCenter?.directlyProjects?.income?.let { income ->
            val includeExpenses = includeFunding.findViewById<View>(R.id.includeExpenses)
            includeExpenses.findViewById<TextView>(R.id.tvValue02).text =
                "${(income.outputCompletePercent * 100).twoDecimal()}%"
            includeExpenses.findViewById<TextView>(R.id.tvValue12).text =
                "${(income.incomePercent * 100).twoDecimal()}%"

            val contractCost = income.contractCost
            val outputAmount = income.outputAmount
            val engineeringIncome = income.engineeringIncome
            val otherIncome = income.otherIncome

            // The third bar stacks engineering income and other income, so their sum competes for
            // the maximum. Example: contract 500, output 300, income 200 plus 150 gives a maximum
            // of 500; with a 600 px chart the scale is 1.2, so the contract bar is 600 px and the
            // output bar 360 px.
            val additionRight = engineeringIncome + otherIncome
            val maxValue: Double = Math.max(contractCost, Math.max(outputAmount, additionRight))
            Log.d(TAG, "-------------01，maxUIWidth:${chartMaxFixedWidch},maxValue:${maxValue},scale: ${getScale(maxValue)}-------------")
            Log.d(TAG, "合同价:${income.contractCost},审定产值:${income.outputAmount},已收入金额:${income.engineeringIncome},${income.otherIncome}")
            bindDataChartText(
                maxValue = maxValue,
                textView = includeExpenses.findViewById(R.id.tvValue01),
                lineText = includeExpenses.findViewById(R.id.lineText01),
                fieldValue = contractCost
            )
            bindDataChartText(
                maxValue = maxValue,
                textView = includeExpenses.findViewById(R.id.tvValue11),
                lineText = includeExpenses.findViewById(R.id.lineText02),
                fieldValue = outputAmount
            )
            // isMaterial false drops the purchased and unpurchased prefixes, so both segments show
            // bare numbers.
            bindDataChartText(
                maxValue = maxValue,
                leftTextView = includeExpenses.findViewById(R.id.tvValue21),
                leftLineText = includeExpenses.findViewById(R.id.lineText03),
                rightTextView = includeExpenses.findViewById(R.id.tvValue22),
                rightLineText = includeExpenses.findViewById(R.id.lineText03s),
                leftFieldValue = engineeringIncome,
                rightFieldValue = otherIncome,
                isMaterial = false
            )
        }

        projectDataCenter?.directlyProjects?.cost?.let { cost ->
            val includeExpenses = includeFunding.findViewById<View>(R.id.includeExpenses)
            includeExpenses.findViewById<TextView>(R.id.tvValue52).text =
                "${(cost.settlementRatio * 100).twoDecimal()}%"
            includeExpenses.findViewById<TextView>(R.id.tvValue62).text =
                "${(cost.paymentRatio * 100).twoDecimal()}%"

            val budgetAmount = cost.budgetAmount
            val settlementAmount = cost.settlementAmount
            val engineeringPayment = cost.engineeringPayment
            val otherPayment = cost.otherPayment
            // Same layout as the income group: budget, settlement, and a stacked bar of
            // engineering payment plus other payment, all scaled by the largest of the three.
            val additionRight = engineeringPayment + otherPayment
            val maxValue: Double =
                Math.max(budgetAmount, Math.max(settlementAmount, additionRight))

            Log.d(TAG, "-------------02，maxUIWidth:${chartMaxFixedWidch},maxValue:${maxValue},scale: ${getScale(maxValue)}-------------")
            Log.d(TAG, "预算价: ${cost.budgetAmount},已结算金额:${cost.settlementAmount},已支付费用:${cost.engineeringPayment},${cost.otherPayment}")
            bindDataChartText(
                maxValue = maxValue,
                textView = includeExpenses.findViewById(R.id.tvValue51),
                lineText = includeExpenses.findViewById(R.id.lineText04),
                fieldValue = budgetAmount
            )
            bindDataChartText(
                maxValue = maxValue,
                textView = includeExpenses.findViewById(R.id.tvValue61),
                lineText = includeExpenses.findViewById(R.id.lineText05),
                fieldValue = settlementAmount
            )
            bindDataChartText(
                maxValue = maxValue,
                leftTextView = includeExpenses.findViewById(R.id.tvValue71),
                leftLineText = includeExpenses.findViewById(R.id.lineText06),
                rightTextView = includeExpenses.findViewById(R.id.tvValue72),
                rightLineText = includeExpenses.findViewById(R.id.lineText06s),
                leftFieldValue = engineeringPayment,
                rightFieldValue = otherPayment,
                isMaterial = false
            )
        }

    }

    /**
     * Draws the material section, or hides it when materialKanBan is null. Two warning blocks are
     * each chosen by a two-flag code. The count bars and the cost bars are then drawn, each pair
     * scaled to its own maximum.
     */
    internal fun bindDataToMaterial() {
        projectDataCenter?.materialKanBan?.let { it ->
            includeMaterial.visible()
            val budgetCount: Int = it.budgetCount
            val budgetProcurementCount: Int = it.budgetProcurementCount
            val budgetNoProcurementCount: Int = it.budgetNoProcurementCount
            val procurementCount: Int = it.procurementCount
            // Reads the same budgetProcurementCount field as budgetProcurementCount above, so the
            // purchased segments of both count bars have the same length.
            val budgetProcurementCountByProcurement: Int = it.budgetProcurementCount
            val procurementNoBudgetCount: Int = it.procurementNoBudgetCount

            // Encodes the warnings as flags: 1 when more was procured than budgeted, 2 when
            // stayCorrelate is above zero. Example: procurementCount 12 against budgetCount 10,
            // with stayCorrelate 4, gives 1 + 2 = 3, which shows both labels.
            val left =
                when (procurementCount > budgetCount) {
                    true -> 1
                    else -> 0
                }
            val right =
                when (it.stayCorrelate > 0) {
                    true -> 2
                    else -> 0
                }
            when (left + right) {
                0 -> includeMaterial.findViewById<Group>(R.id.group).gone()
                1 -> {
                    includeMaterial.findViewById<Group>(R.id.group).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel17).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel18).gone()
                }
                2 -> {
                    //只显示未确认文案
                    includeMaterial.findViewById<Group>(R.id.group).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel18).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel17).gone()
                    // Called after tvLabel17's visibility has been set, because
                    // setRelevancySpannableText numbers its sentence 1 or 2 from that visibility.
                    setRelevancySpannableText(it)
                }
                3 -> { //两条文案都显示
                    includeMaterial.findViewById<Group>(R.id.group).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel17).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel18).visible()
                    setRelevancySpannableText(it)
                }

            }
            includeMaterial.findViewById<TextView>(R.id.tvLabel24).text = "$budgetCount"
            includeMaterial.findViewById<TextView>(R.id.tvLabel34).text = "$procurementCount"

            // The longer of the two stacked count bars sets the scale. Example: 30 purchased plus
            // 10 unpurchased against 30 plus 25 gives a maximum of 55.
            val maxValue: Double = Math.max(
                budgetProcurementCount + budgetNoProcurementCount,
                budgetProcurementCountByProcurement + procurementNoBudgetCount
            ).toDouble()
            Log.d(TAG, "-------------03，maxUIWidth:${chartMaxFixedWidch},maxValue:${maxValue},scale: ${getScale(maxValue)}-------------")
            Log.d(TAG, "计划材料总数 >>> 已采购:${it.budgetProcurementCount},未采购:${it.budgetNoProcurementCount}")
            bindDataChartText(
                maxValue = maxValue,
                leftTextView = includeMaterial.findViewById(R.id.tvValue01),
                leftLineText = includeMaterial.findViewById(R.id.lineText01),
                rightTextView = includeMaterial.findViewById(R.id.tvValue21),
                rightLineText = includeMaterial.findViewById(R.id.lineText01s),
                leftFieldValue = budgetProcurementCount.toDouble(),
                rightFieldValue = budgetNoProcurementCount.toDouble(),
                isKeepDecimal = false
            )
            Log.d(TAG, "实采材料总数 >>> 已采购:${it.budgetProcurementCount},未采购:${it.procurementNoBudgetCount}")
            bindDataChartText(
                maxValue = maxValue,
                leftTextView = includeMaterial.findViewById(R.id.tvValue11),
                leftLineText = includeMaterial.findViewById(R.id.lineText02),
                rightTextView = includeMaterial.findViewById(R.id.tvValue31),
                rightLineText = includeMaterial.findViewById(R.id.lineText02s),
                leftFieldValue = budgetProcurementCountByProcurement.toDouble(),
                rightFieldValue = procurementNoBudgetCount.toDouble(),
                isKeepDecimal = false
            )

            // Each amount is divided by 10000 before it is compared, formatted or sized, so 125000
            // becomes 12.5.
            val budgetPrice = it.budgetPrice / 10000
            val purchaseCostBudget = it.purchaseCostBudget / 10000
            val notPurchaseCostBudget = it.notPurchaseCostBudget / 10000
            val purchasePrice = it.purchasePrice / 10000
            val purchasePriceBudget = it.purchasePriceBudget / 10000
            val purchasePriceNotBudget = it.purchasePriceNotBudget / 10000
            // Same flag scheme for spending. Flag 1 is set when planned purchases spent more than
            // their planned cost. Flag 2 is set when unplanned purchases spent more than the cost
            // of planned but unpurchased items.
            val left2 =
                when (purchasePriceBudget > purchaseCostBudget) {
                    true -> 1
                    else -> 0
                }
            val right2 =
                when (purchasePriceNotBudget > notPurchaseCostBudget) {
                    true -> 2
                    else -> 0
                }
            when (left2 + right2) {
                0 -> includeMaterial.findViewById<Group>(R.id.groupCopy).gone()
                1 -> {
                    includeMaterial.findViewById<Group>(R.id.groupCopy).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel17Copy).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel18Copy).gone()
                }
                2 -> {
                    includeMaterial.findViewById<Group>(R.id.groupCopy).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel18Copy).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel17Copy).gone()
                    // In case 2 only this line shows, so it is numbered 1; in case 3 it follows
                    // tvLabel17Copy and is numbered 2. tvLabel17Copy's text is never set in this
                    // method.
                    includeMaterial.findViewById<TextView>(R.id.tvLabel18Copy).text =
                        "1.计划外已采购材料支出大于计划未采购材料成本，可能导致成本超支"
                }
                3 -> { //两条文案都显示
                    includeMaterial.findViewById<Group>(R.id.groupCopy).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel17Copy).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel18Copy).visible()
                    includeMaterial.findViewById<TextView>(R.id.tvLabel18Copy).text =
                        "2.计划外已采购材料支出大于计划未采购材料成本，可能导致成本超支"
                }
            }
            includeMaterial.findViewById<TextView>(R.id.tvLabel24Copy).text =
                "${budgetPrice.twoDecimal()}"
            includeMaterial.findViewById<TextView>(R.id.tvLabel34Copy).text =
                "${purchasePrice.twoDecimal()}"

            // Both cost bars share one scale: the larger of planned cost (purchased plus
            // unpurchased) and actual spending (planned plus unplanned).
            val maxValue2 = Math.max(
                purchaseCostBudget + notPurchaseCostBudget,
                purchasePriceBudget + purchasePriceNotBudget
            )
            Log.d(TAG, "-------------04，maxUIWidth:${chartMaxFixedWidch},maxValue:${maxValue2},scale: ${getScale(maxValue2)}-------------")
            Log.d(TAG, "计划成本 >>> 已采购:${purchaseCostBudget},未采购:${notPurchaseCostBudget}")
            bindDataChartText(
                maxValue = maxValue2,
                leftTextView = includeMaterial.findViewById(R.id.tvValue01Copy),
                leftLineText = includeMaterial.findViewById(R.id.lineText03),
                rightTextView = includeMaterial.findViewById(R.id.tvValue21Copy),
                rightLineText = includeMaterial.findViewById(R.id.lineText03s),
                leftFieldValue = purchaseCostBudget,
                rightFieldValue = notPurchaseCostBudget,
            )

            Log.d(TAG, "实际支出 >>> 已采购:${purchasePriceBudget},未采购:${purchasePriceNotBudget}")
            bindDataChartText(
                maxValue = maxValue2,
                leftTextView = includeMaterial.findViewById(R.id.tvValue11Copy),
                leftLineText = includeMaterial.findViewById(R.id.lineText04),
                rightTextView = includeMaterial.findViewById(R.id.tvValue31Copy),
                rightLineText = includeMaterial.findViewById(R.id.lineText04s),
                leftFieldValue = purchasePriceBudget,
                rightFieldValue = purchasePriceNotBudget,
            )

        } ?: includeMaterial.gone()
    }

    /**
     * Shown only for direct projects. The let sets the title count from countSum and hands at most
     * the first three items to the adapter. The check after it then sets visibility from whether
     * listVO has items, so an empty list hides the section even though the let showed it.
     */
    private fun bindDataToException(data: ProjectDataCenter) {
        if (data.directlyProjects != null) {
            data.projectExceptions?.let { projectExceptions ->
                includeException.visible()
                includeException.findViewById<TextView>(R.id.tvTitle).text =
                    "异常(${projectExceptions.countSum})"
                exceptionAdapter.setData(projectExceptions.listVO.take(3))
            }
            if (!(data.projectExceptions?.listVO.isNullOrEmpty()))
                includeException.visible()
            else
                includeException.gone()
        } else {
            includeException.gone()
        }
    }

    /**
     * Same pattern for footprints: at most three records are shown, and only for direct projects
     * whose records list is not empty.
     */
    private fun bindDataToWorkFootprint(data: ProjectDataCenter) {
        if (data.directlyProjects != null) {
            data.workFootprint?.let {
                includeWorkFootprint.visible()
                workFootprintAdapter.setData(it.records.take(3))
            }
            if (!(data.workFootprint?.records.isNullOrEmpty()))
                includeWorkFootprint.visible()
            else
                includeWorkFootprint.gone()

        } else {
            includeWorkFootprint.gone()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupPieChart(distribute: Distribute) {
        val pieList = ArrayList<PieEntry>()
        val colors = listOf(
            Color.parseColor("#56DB38"),
            Color.parseColor("#38DBA0"),
            Color.parseColor("#0BBF7E"),
            Color.parseColor("#54B6F3"),
            Color.parseColor("#0289DC"),
            Color.parseColor("#1B3AAE"),
            Color.parseColor("#570895"),
            Color.parseColor("#665CFF"),
            Color.parseColor("#AF5CFF"),
            Color.parseColor("#E391F8"),
            Color.parseColor("#DB3F38"),
            Color.parseColor("#FFA87D"),
            Color.parseColor("#F5E653"),
            Color.parseColor("#F6AE1E"),
            Color.parseColor("#A84A33")
        )
        distribute.data.forEach { pieList.add(PieEntry(it.value.toFloat())) }
        val pieDataSet = PieDataSet(pieList, "")
        pieDataSet.sliceSpace = 2f
        pieDataSet.colors = colors
        pieDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toDouble().twoDecimal()}%"
            }
        }
        // Places the value labels outside their slices, joined to them by value lines in the color
        // set on the next line.
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.valueLineColor = Color.parseColor("#0289DC")
        configPieChart()
        includeFunding.findViewById<View>(R.id.includePaid)
            .findViewById<PieChart>(R.id.pieChart).centerText = "总额\n${distribute.totalPayment}"
        includeFunding.findViewById<View>(R.id.includePaid)
            .findViewById<PieChart>(R.id.pieChart).data = PieData().apply {
            dataSet = pieDataSet
        }
        // invalidate makes the chart redraw with the new data set.
        includeFunding.findViewById<View>(R.id.includePaid)
            .findViewById<PieChart>(R.id.pieChart).invalidate()
    }

    private fun configPieChart() {
        includeFunding.findViewById<View>(R.id.includePaid)
            .findViewById<PieChart>(R.id.pieChart).run {
                // The extra offsets leave room around the ring for the outside labels. Rotation is
                // turned off so the slices stay where they are drawn, while tap highlighting stays
                // on.
                setExtraOffsets(20f, 15f, 20f, 15f)
                setUsePercentValues(true)
                setDrawSlicesUnderHole(false)
                holeRadius = 80f
                transparentCircleRadius = 80f
                description.isEnabled = false
                setDrawCenterText(true)
                rotationAngle = 0f
                isDrawHoleEnabled = true
                rotationAngle = 0f
                isRotationEnabled = false
                isHighlightPerTapEnabled = true
                legend.isEnabled = false
            }
    }

    /**
     * Floor width in pixels, used for a bar whose text is wider than the whole chart. A bar at or
     * below this width always moves its value to the line label.
     */
    private val chartMinFixedWidch by lazy { dp2px(5f) }

    /**
     * Copies the stored width when the activity is constructed. The layout listener overwrites it
     * when it measures.
     */
    internal var measureChartMaxFixedWidch = Companion.measureChartMaxFixedWidch

    /**
     * Read on each use, so the width measured after the data has arrived is the one getScale and
     * the width checks in bindDataChartText use.
     */
    private val chartMaxFixedWidch get() = measureChartMaxFixedWidch

    /**
     * Pixels per unit of value. Example: a 600 px chart and a maxValue of 300 give 2 px per unit.
     * A maxValue of 0 makes the scale infinite.
     */
    private fun getScale(maxValue: Double) = chartMaxFixedWidch / maxValue

    /**
     * Setting layoutParams again requests a layout, so the view takes its new width on the next
     * pass.
     */
    private fun TextView.setWidth_(width: Int) {
        val params = layoutParams
        params.width = width
        layoutParams = params
    }

    /**
     * Sizes one bar. The value is scaled to pixels and the text is measured at its natural width.
     * The bar gets the scaled width unless its text is wider than the whole chart, in which case
     * it shrinks to the floor width. The text stays inside only when the bar is wider than the
     * floor and at least as wide as the text; otherwise the value moves to a LineText on the
     * right. With scale 2, a value of 150 gives a 300 px bar that holds 80 px of text, while 20
     * gives 40 px and uses the line label.
     */
    private fun bindDataChartText(
        maxValue: Double,//最大值
        textView: TextView,
        lineText: LineText,
        fieldValue: Double,
    ) {
        val scale = getScale(maxValue)
        val computeFieldValue = fieldValue * scale
        val fieldString = "${fieldValue.twoDecimal()}"
        textView.text = fieldString

        // measure(0, 0) passes unspecified size specs, so measuredWidth is the width the text
        // needs on one line.
        textView.measure(0, 0)
        // 组件自身的宽度
        val measuredWidth = textView.measuredWidth
        Log.d(TAG, "measuredWidth=${measuredWidth},computeFieldValue=${computeFieldValue}")

        val finalWidth =
            if (measuredWidth <= chartMaxFixedWidch)
                computeFieldValue.toInt()
            else chartMinFixedWidch

        Log.d(TAG, "TextView.width=${finalWidth}")
        textView.setWidth_(finalWidth)

        if (finalWidth > chartMinFixedWidch && computeFieldValue >= measuredWidth) {
            logD(TAG, "textView_fieldValue:${fieldString}")
            textView.text = fieldString
            lineText.gone()
        } else {
            showTextLine(lineText, fieldString, textView, 1)
            logD(TAG, "showTextLine_fieldValue:${fieldString}")
        }
        // 没有值时隐藏两者
        if (fieldValue == 0.0) {
            // Runs last, so a zero value hides both views even when the branches above showed a
            // label.
            lineText.gone()
            textView.gone()
        }

    }

    /**
     * Sizes a stacked bar of two segments. Each segment takes its scaled width, reduced to its
     * text's measured width when the scaled width is larger, or the floor width when the text is
     * wider than the chart. The left label goes inside when it fits, otherwise below (direction
     * 2). If the two texts together are wider than the chart, the right label goes below
     * (direction 3); otherwise it stays inside when its scaled width exceeds its text, and goes to
     * the right (direction 1) when it does not.
     */
    private fun bindDataChartText(
        maxValue: Double,//最大值
        leftTextView: TextView,
        leftLineText: LineText,
        rightTextView: TextView,
        rightLineText: LineText,
        leftFieldValue: Double,
        rightFieldValue: Double,
        isKeepDecimal: Boolean = true,
        isMaterial: Boolean = true
    ) {
        val scale = getScale(maxValue)
        val computeLeftFieldValue = leftFieldValue * scale
        val computeRightFieldValue = rightFieldValue * scale
        val leftFieldString =
            "${if (isMaterial) "已采购:" else ""}${if (isKeepDecimal) leftFieldValue.twoDecimal() else leftFieldValue.toInt()}"
        leftTextView.text = leftFieldString

        leftTextView.measure(0, 0)
        val measuredLeftWidth = leftTextView.measuredWidth
        Log.d(TAG, "measuredLeftWidth=${measuredLeftWidth},computeLeftFieldValue=${computeLeftFieldValue}")

        val rightFieldString =
            "${if (isMaterial) "未采购:" else ""}${if (isKeepDecimal) rightFieldValue.twoDecimal() else rightFieldValue.toInt()}"
        rightTextView.text = rightFieldString

        rightTextView.measure(0, 0)
        val measuredRightWidth = rightTextView.measuredWidth
        Log.d(TAG, "measuredRightWidth=${measuredRightWidth},computeRightFieldValue=${computeRightFieldValue}")

        val finalLeftWidth =
            if (measuredLeftWidth <= chartMaxFixedWidch)
                // Example with scale 2: a left value of 150 gives 300 px against 90 px of text, so
                // the segment takes 90 px; a value of 30 gives 60 px and keeps that width.
                if (computeLeftFieldValue > measuredLeftWidth)
                    measuredLeftWidth
                else computeLeftFieldValue.toInt()
            else chartMinFixedWidch

        val finalRightWidth =
            if (measuredRightWidth <= chartMaxFixedWidch)
                if (computeRightFieldValue > measuredRightWidth)
                    measuredRightWidth
                else computeRightFieldValue.toInt()
            else chartMinFixedWidch
        Log.d(TAG, "leftTextView.width=${finalLeftWidth}")
        Log.d(TAG, "rightTextView.width=${finalRightWidth}")
        leftTextView.setWidth_(finalLeftWidth)
        rightTextView.setWidth_(finalRightWidth)

        if (finalLeftWidth > chartMinFixedWidch && computeLeftFieldValue >= measuredLeftWidth) {
            leftTextView.text = leftFieldString
            leftLineText.gone()
        } else {
            showTextLine(leftLineText, leftFieldString, leftTextView, 2)
        }
        // Compares text widths, not bar widths. When the two labels cannot sit side by side within
        // the chart, the right one moves below its segment.
        if (measuredLeftWidth + measuredRightWidth > chartMaxFixedWidch) {
            showTextLine(rightLineText, rightFieldString, rightTextView, 3)
        } else {
            if (computeRightFieldValue > measuredRightWidth) {
                rightTextView.text = rightFieldString
                rightLineText.gone()
            } else showTextLine(rightLineText, rightFieldString, rightTextView, 1)
        }
        // 没有值时隐藏两者
        if (leftFieldValue == 0.0) {
            leftLineText.gone()
            leftTextView.gone()
        }
        if (rightFieldValue == 0.0) {
            rightLineText.gone()
            rightTextView.gone()
        }
    }

    /**
     * Moves a value out of its bar: the bar text is cleared, and the LineText is shown with the
     * value and constrained to the bar. Direction 1 puts it level with the bar, on its right.
     * Directions 2 and 3 put it under the bar, left-aligned, and differ only in the mode passed to
     * setLineMode. Any other direction only clears the bar text and shows the label.
     */
    private fun showTextLine(
        lineText: LineText,
        text: String,
        chartText: TextView,
        direction: Int
    ) {
        chartText.text = ""
        lineText.visible()
        lineText.setText(text)
        when (direction) {
            1 -> {
                val layoutParams = lineText.layoutParams as ConstraintLayout.LayoutParams
                // The constraints are changed on the existing params object and assigned back, so
                // the ConstraintLayout applies them on the next layout.
                layoutParams.topToTop = chartText.id
                layoutParams.leftToRight = chartText.id
                lineText.layoutParams = layoutParams
                lineText.setLineMode(1)
            }
            2 -> {
                val layoutParams = lineText.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = chartText.id
                layoutParams.leftToLeft = chartText.id
                lineText.layoutParams = layoutParams
                lineText.setLineMode(2)
            }
            3 -> {
                val layoutParams = lineText.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = chartText.id
                layoutParams.leftToLeft = chartText.id
                lineText.layoutParams = layoutParams
                lineText.setLineMode(3)
            }
            else -> {}
        }
    }

    /**
     * Builds the second warning: a numbered sentence with the unconfirmed count, followed by a
     * clickable link phrase. The number is 2 when tvLabel17 is visible above it, otherwise 1.
     */
    private fun setRelevancySpannableText(it: MaterialKanBan) {
        val tvLabel17 = includeMaterial.findViewById<TextView>(R.id.tvLabel17)
        val tvLabel18 = includeMaterial.findViewById<TextView>(R.id.tvLabel18)
        val order = if (tvLabel17.visibility == View.VISIBLE) 2 else 1
        val prefix =
            "${order}.仍有${it.stayCorrelate.toInt()}种材料未确认，是否可以关联至计划材料，"
        val budgetOuterPrefix =
            "此项目总计采购预算外材料${it.procurementNoBudgetCount}种，其中${it.hasCorrelate}种已关联至预算材料，还剩${it.stayCorrelate.toInt()}种需要确定是否可以关联至预算材料。"
        val suffix = "点此去关联"
        val builder = SpannableStringBuilder(prefix + suffix)
        // Both spans cover only the suffix, from the end of the prefix to the end of the text, so
        // only the link phrase is colored and tappable.
        builder.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#0289DC")
            ),
            prefix.length,
            (prefix + suffix).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                SchemeHelper.navigateWithScheme(
                    "$BUDGET_OUTER_SCHEME?projectId=$mProjectId&title=$budgetOuterPrefix",
                    this@NewProjectDataCenterActivity
                )
            }
        }
        builder.setSpan(
            clickableSpan,
            prefix.length,
            (prefix + suffix).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        tvLabel18.movementMethod = LinkMovementMethod.getInstance()
        tvLabel18.text = builder
    }

}
