/*
 * Shows a monthly cost and income board for one project, whose id and name come from the launch
 * extras. The month is kept twice: mCurrentTime is the key sent with requests, and
 * mCurrentDisplayTime is the label shown to the user. Every month change, whether from the picker
 * or the next and previous buttons, ends in setCurrentData, which updates the label and asks the
 * view model for that month. initData registers loading, starts the first fetch and observes
 * mViewModel.mLiveData. Each overview it delivers goes to setDataToView, which redraws the bar
 * chart, the two summary pie charts and four detail pie charts; the detail charts are cached by
 * index so they are added to the layout only once.
 */
package com.cylemex.worker.ui.board

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.roundIntStrElsePlaceHolder
import com.cylemex.android.common.extension.twoDecimal
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.MonthlyCost
import com.cylemex.worker.logic.model.bean.MonthlyIncome
import com.cylemex.worker.logic.model.bean.MonthlyProjectOverview
import com.cylemex.worker.logic.viewmodel.MonthlyProjectBoardViewModel
import com.cylemex.worker.ui.board.bean.PieExtraDesc
import com.cylemex.worker.ui.board.view.DetailPieChart
import com.cylemex.worker.utils.MPChartUtils
import com.cylemex.worker.utils.ifNotNull
import com.cylemex.worker.widget.LegendView
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Meant to be opened through launch, which puts both extras that mProjectId and mProjectName read.
 */
class MonthlyProjectBoardActivity : BaseActivity() {

    /**
     * Created on first access; configLoadingWithViewModel in initData is the first use, so loading
     * is tied to this same instance that later fetches and delivers data.
     */
    val mViewModel by lazy {
        getViewModel(MonthlyProjectBoardViewModel::class.java)
    }

    /**
     * Request key for the shown month in the year-dash-month pattern, starting at the device's
     * current month; changeCurrentDate parses it with mFormat, so it must always be written in
     * that same pattern.
     */
    private var mCurrentTime: String = SimpleDateFormat("yyyy-MM").format(Date())

    /**
     * This starts as the current month in label form and changes when a month is picked or
     * stepped.
     */
    private var mCurrentDisplayTime: String? = SimpleDateFormat("yyyy年MM月").format(Date())

    /**
     * Project id sent with every fetch; name is only shown in the toolbar.
     */
    val mProjectId by extraStringNotNull(EXTRA_PROJECT_ID)
    val mProjectName by extraStringNotNull(EXTRA_PROJECT_NAME)

    /**
     * Built on the first tap of the month label; setType shows only the year and month columns,
     * and a confirmed pick is routed through setCurrentData like the step buttons.
     */
    private val mTimePicker: TimePickerView by lazy {
        TimePickerBuilder(
            this@MonthlyProjectBoardActivity,
            object : OnTimeSelectListener {
                // Both helpers use the same patterns as mFormat and mDisplayFormat, so a picked
                // month can later be parsed and stepped by changeCurrentDate.
                private fun getFormatTime(date: Date) = SimpleDateFormat("yyyy-MM").format(date)

                private fun getDisplayFormatTime(date: Date) = SimpleDateFormat("yyyy年MM月").format(date)

                // The picked date is turned into both forms at once so the key and the label never
                // refer to different months.
                override fun onTimeSelect(date: Date, v: View) {
                    val formatTime = getFormatTime(date)
                    val displayFormatTime = getDisplayFormatTime(date)
                    setCurrentData(formatTime, displayFormatTime)
                }
            }
        )// 年月日时分秒的显示与否
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .isDialog(true)
            .addOnCancelClickListener {
                // Cancelling only records the click with the analytics helper; the month stays
                // unchanged.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            .build().apply {
                // Only when the picker has a dialog: its container becomes full width (-1 is match
                // parent) and wrap-content high (-2), anchored to the bottom.
                dialog?.let { dialog ->
                    val params = FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)
                    params.leftMargin = 0
                    params.rightMargin = 0
                    dialogContainerLayout.layoutParams = params
                    dialog.window?.let {
                        it.setWindowAnimations(R.style.picker_view_slide_anim)
                        it.setGravity(Gravity.BOTTOM)
                        // A dim amount of 0.1 keeps the board behind the picker mostly visible.
                        it.setDimAmount(0.1f)
                    }
                }
            }
    }

    /**
     * Single path for a month change: both fields are stored before fetching so the next step
     * starts from the new month, and the result returns through observeLiveData rather than from
     * this call.
     */
    private fun setCurrentData(formatTime: String, displayTime: String) {
        mCurrentDisplayTime = displayTime
        mCurrentTime = formatTime
        findViewById<TextView>(R.id.tv_select_month).text = displayTime
        fetchData(formatTime)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_board_detail
    }

    /**
     * The label shows the starting month before any data arrives.
     */
    override fun initView() {
        super.initView()
        setupTitle()
        findViewById<TextView>(R.id.tv_select_month).text = mCurrentDisplayTime
        findViewById<TextView>(R.id.tv_select_month).setOnClickListener {
            mTimePicker.show(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // changeCurrentDate only rewrites the two fields; they are then passed to setCurrentData,
        // which shows the label and fetches, and ifNotNull is needed because mCurrentDisplayTime
        // is nullable.
        findViewById<TextView>(R.id.tv_next_month).setOnClickListener {
            changeCurrentDate(1)
            ifNotNull(mCurrentTime, mCurrentDisplayTime) { time, display ->
                setCurrentData(time, display)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Same path as the next button with a step of minus one month.
        findViewById<TextView>(R.id.tv_previous_month).setOnClickListener {
            changeCurrentDate(-1)
            ifNotNull(mCurrentTime, mCurrentDisplayTime) { time, display ->
                setCurrentData(time, display)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Used by changeCurrentDate both to parse the current key and to format the new one, so the
     * pattern must match mCurrentTime.
     */
    val mFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM") }
    val mDisplayFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy年MM月") }

    /**
     * Despite the parameter name, the value is added to Calendar.MONTH, so the year rolls over: a
     * December key stepped by 1 becomes January of the next year. The method does not fetch or
     * touch views.
     */
    private fun changeCurrentDate(delayDays: Int) {
        val date = mFormat.parse(mCurrentTime)
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MONTH, delayDays)
        val newDate = calendar.time
        mCurrentTime = mFormat.format(newDate)
        mCurrentDisplayTime = mDisplayFormat.format(newDate)
    }

    /**
     * The action bar title is cleared so that only the custom toolbar_title view, showing the
     * project name, is visible.
     */
    private fun setupTitle() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = ""
        findViewById<TextView>(R.id.toolbar_title).text = mProjectName
    }

    /**
     * Loading is configured before the first fetch so that request's loading state is shown;
     * fetchData with no argument uses mCurrentTime.
     */
    override fun initData() {
        super.initData()
        configLoadingWithViewModel(mViewModel)
        fetchData()
        observeLiveData()
    }

    /**
     * Only a data action is given to applyActionWithNetworkData; each overview it passes on
     * redraws every section of the board.
     */
    private fun observeLiveData() {
        mViewModel.mLiveData.observe(this) { resource ->
            resource?.applyActionWithNetworkData({ monthlyProjectOverview ->
                setDataToView(monthlyProjectOverview)
            })
        }
    }

    /**
     * Each section reads its own part of the overview; the detail charts come last and are
     * appended to ll_main_content after the existing cards.
     */
    private fun setDataToView(monthlyProjectOverview: MonthlyProjectOverview) {
        setupMonthlyIncomeCostComparisonChart(monthlyProjectOverview)
        setupMonthlyTotalOutput(monthlyProjectOverview.monthlyIncome)
        setupMonthlyCost(monthlyProjectOverview.monthlyCost)
        setupEveryDetailPieChart(monthlyProjectOverview)
    }

    /**
     * The cost legend is rounded while the received legend shows the raw string or "--"; the bar
     * chart gets "0" for a missing value so its parsing has a number.
     */
    private fun setupMonthlyIncomeCostComparisonChart(monthlyProjectOverview: MonthlyProjectOverview) {
        val receivedAmount = monthlyProjectOverview.monthlyIncome.receivedAmount
        val monthlyCostAmount = monthlyProjectOverview.monthlyCost.monthlyCostAmount
        findViewById<LegendView>(R.id.legend_cost).setValueContent(monthlyCostAmount.roundIntStrElsePlaceHolder())
        findViewById<LegendView>(R.id.legend_income).setValueContent(receivedAmount ?: "--")
        setupBarChart(monthlyCostAmount ?: "0", receivedAmount ?: "0")
    }

    /**
     * toFloat throws NumberFormatException on a non-numeric string. The bars at x 1 (cost) and x 3
     * (received) carry the values, and the zero bars at x 0 and x 4 extend the data range around
     * them.
     */
    private fun setupBarChart(firstValue: String, secondValue: String) {
        val barChart = findViewById<HorizontalBarChart>(R.id.chart_cost_income)
        val v1 = firstValue.toFloat()
        val v2 = secondValue.toFloat()

        val points = arrayListOf(
            BarEntry(3f, v2),
            BarEntry(1f, v1),
            BarEntry(0f, 0f),
            BarEntry(4f, 0f)
        )
        // The chart is configured first and then given its entries, label and color.
        MPChartUtils.configHorizontalBarChart(barChart)
        MPChartUtils.initHorizontalBarChart(barChart, points, "x", Color.parseColor("#ff00ff"))
    }

    // 四个详细饼图
    private fun setupEveryDetailPieChart(monthlyProjectOverview: MonthlyProjectOverview) {
        // Each category carries a contract part and an outside-contract part for its detail chart.
        val materialCost = monthlyProjectOverview.materialCost
        val laborCost = monthlyProjectOverview.laborCost
        val machineryCost = monthlyProjectOverview.machineryCost
        val otherCost = monthlyProjectOverview.otherCost

        // Each triple holds the title and icon, the contract payment with its color and the
        // outside-contract payment with its color; the list position becomes the key in
        // mDetailChartMap.
        val list = arrayListOf(
            Triple(Pair("材料成本", R.mipmap.ic_label_material), Pair(materialCost.contractPayment, "#0AA2AC"), Pair(materialCost.besideContractPayment, "#55DCE5")),
            Triple(Pair("劳务成本", R.mipmap.ic_label_labor), Pair(laborCost.contractPayment, "#2854C8"), Pair(laborCost.besideContractPayment, "#80A3FF")),
            Triple(Pair("机械成本", R.mipmap.ic_label_mechanical), Pair(machineryCost.contractPayment, "#50A23B"), Pair(machineryCost.besideContractPayment, "#94DD60")),
            Triple(Pair("其他成本", R.mipmap.ic_label_other), Pair(otherCost.contractPayment, "#B38311"), Pair(otherCost.besideContractPayment, "#FFC53D"))
        )

        list.forEachIndexed { index, triple ->
            val (title, icon) = triple.first
            val contractPayment = triple.second
            val besideContractPayment = triple.third

            // needAddChart is taken before the chart is created, so a view is added to the layout
            // only on the first overview; later months just call setup again on the cached chart.
            var chart = mDetailChartMap.get(index)
            val needAddChart = chart == null
            if (chart == null) {
                chart = DetailPieChart(this, null)
                mDetailChartMap.put(index, chart)
            }

            chart.setIcon(icon)
            chart.setup(title, contractPayment, besideContractPayment)

            if (needAddChart) {
                findViewById<LinearLayout>(R.id.ll_main_content).addView(chart)
            }
        }
    }

    // 当月成本卡片
    private fun setupMonthlyCost(monthlyCost: MonthlyCost) {
        // A null monthly amount sets the text to null through the safe call; otherwise it is
        // rounded or replaced by a placeholder.
        findViewById<TextView>(R.id.tv_monthly_total_cost_amount).text =
            monthlyCost.monthlyCostAmount?.roundIntStrElsePlaceHolder()
        findViewById<LegendView>(R.id.legend_cost_labor).setValueContent(monthlyCost.laborPayment)
        findViewById<LegendView>(R.id.legend_cost_material).setValueContent(monthlyCost.materialPayment)
        findViewById<LegendView>(R.id.legend_cost_mechanical).setValueContent(monthlyCost.machineryPayment)
        findViewById<LegendView>(R.id.legend_cost_other).setValueContent(monthlyCost.otherPayment)
        initCostPieChart(monthlyCost)
    }

    /**
     * Amounts are rounded for the legends, while the pie gets the raw strings, with "0" for null,
     * so it can compute shares.
     */
    private fun setupMonthlyTotalOutput(monthlyIncome: MonthlyIncome) {
        findViewById<TextView>(R.id.tv_monthly_total_output_amount).text =
            monthlyIncome.monthlyOutputAmount.roundIntStrElsePlaceHolder()
        findViewById<LegendView>(R.id.legend_received_amount).setValueContent(monthlyIncome.receivedAmount.roundIntStrElsePlaceHolder())
        findViewById<LegendView>(R.id.legend_not_received_amount).setValueContent(monthlyIncome.notReceivedAmount.roundIntStrElsePlaceHolder())
        initTotalOutputPieChart(
            monthlyIncome.receivedAmount ?: "0",
            monthlyIncome.notReceivedAmount ?: "0"
        )
    }

    /**
     * Slices are shares of the total: material 30, labor 10, machinery 0 and other 10 give a total
     * of 50, so the slices are 0.6, 0.2, 0 and 0.2. The color list follows the entry order. A
     * total of zero or less, including a negative one, falls back to a single grey placeholder
     * slice.
     */
    private fun initCostPieChart(monthlyCost: MonthlyCost) {
        val laborPayment = monthlyCost.laborPayment.toDouble()
        val machineryPayment = monthlyCost.machineryPayment.toDouble()
        val materialPayment = monthlyCost.materialPayment.toDouble()
        val otherPayment = monthlyCost.otherPayment.toDouble()

        val total = laborPayment + machineryPayment + materialPayment + otherPayment
        val hasData = total > 0

        val pieData = if (hasData) {
            val entries = listOf(
                PieEntry((materialPayment / total).toFloat(), "材料成本", PieExtraDesc("", "", "#55DCE5")),
                PieEntry((laborPayment / total).toFloat(), "劳务成本", PieExtraDesc("", "", "#80A3FF")),
                PieEntry((machineryPayment / total).toFloat(), "机械成本", PieExtraDesc("", "", "#31D362")),
                PieEntry((otherPayment / total).toFloat(), "其他成本", PieExtraDesc("", "", "#FFC53D"))
            )
            PieDataSet(entries, "").apply {
                setColors(
                    Color.parseColor("#55DCE5"),
                    Color.parseColor("#80A3FF"),
                    Color.parseColor("#31D362"),
                    Color.parseColor("#FFC53D")
                )
                setDrawValues(false)
                sliceSpace = 1f
            }
        } else {
            val entries = listOf(PieEntry(1f, "暂无数据", PieExtraDesc("", "", "#55DCE5")))
            PieDataSet(entries, "").apply {
                setColors(Color.parseColor("#E2E2E2"))
                setDrawValues(false)
                sliceSpace = 1f
            }
        }

        // Touch is disabled, so no slice can be selected. With data, a hole radius of 0 draws a
        // full pie; without data, a ring shows the placeholder text in its center.
        val pieChart = findViewById<PieChart>(R.id.chart_monthly_total_cost_amount)
        pieChart.apply {
            setTouchEnabled(false)
            data = PieData(pieData)
            description.isEnabled = false

            setDrawEntryLabels(false)
            if (!hasData) {
                centerText = "暂无数据"
                setCenterTextSize(15f)
                setCenterTextColor(Color.parseColor("#666666"))
                setHoleColor(Color.parseColor("#E2E2E2"))
                setTransparentCircleColor(Color.parseColor("#E2E2E2"))
                setHoleRadius(50f)
                setTransparentCircleRadius(55f)
            } else {
                centerText = ""
                holeRadius = 0f
                setTransparentCircleRadius(0f)
            }
            legend.isEnabled = false
            invalidate()
        }
    }

    private fun initTotalOutputPieChart(receivedAmountStr: String, notReceivedAmountStr: String) {
        val receivedAmount = receivedAmountStr.toDouble()
        val notReceivedAmount = notReceivedAmountStr.toDouble()
        val total = receivedAmount + notReceivedAmount
        val hasData = total > 0
        val data = if (hasData) {
            val receivedPercentage = (receivedAmount / total).toFloat()
            val notReceivedPercentage = (notReceivedAmount / total).toFloat()
            val receivedPercentageStr = ((receivedPercentage.twoDecimal()) * 100).toString() + "%"
            val notReceivedPercentageStr = ((notReceivedPercentage.twoDecimal()) * 100).toString() + "%"
            val entries = listOf(
                PieEntry(receivedPercentage, "实收金额", PieExtraDesc("实收金额", receivedPercentageStr, "#9254DE")),
                PieEntry(notReceivedPercentage, "未收金额", PieExtraDesc("未收金额", notReceivedPercentageStr, "#597EF7"))
            )
            PieDataSet(entries, "").apply {
                setColors(Color.parseColor("#9254DE"), Color.parseColor("#597EF7"))
                setDrawValues(false)
            }
        } else {
            val entries = listOf(PieEntry(1f, "暂无数据", PieExtraDesc("暂无数据", "", "#E2E2E2")))
            PieDataSet(entries, "").apply {
                setColors(Color.parseColor("#E2E2E2"))
                setDrawValues(false)
            }
        }

        val pieChart = findViewById<PieChart>(R.id.chart_monthly_total_output_amount)
        pieChart.data = PieData(data)
        pieChart.setCenterTextColor(ContextCompat.getColor(this, R.color.gray_normal))
        pieChart.setCenterTextSize(14f)
        // Touch is enabled only when there is data, so the selection listener below can fire only
        // on real slices.
        if (hasData) {
            pieChart.setCenterText("月度总产值")
            pieChart.setTouchEnabled(true)
            pieChart.animateY(1500)
        } else {
            pieChart.setCenterText("暂无数据")
            pieChart.setTouchEnabled(false)
        }
        pieChart.setDrawEntryLabels(false)
        pieChart.description.isEnabled = false
        pieChart.legend.isEnabled = false

        // Selecting a slice replaces the center text with that entry's PieExtraDesc percentage and
        // label; clearing the selection restores the default title.
        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                pieChart.centerText = "月度总产值"
            }

            override fun onValueSelected(e: Entry, h: Highlight?) {
                e.data?.let {
                    if (it is PieExtraDesc) {
                        pieChart.centerText = generateCenterSpannableText(it.value, it.label, it.color)
                    }
                }
            }
        })
        pieChart.invalidate()
    }

    /**
     * Builds the two-line center text; only the first line, the percentage, is enlarged 1.4 times,
     * colored and made bold. Color.parseColor throws IllegalArgumentException on a malformed
     * color.
     */
    private fun generateCenterSpannableText(
        percentage: String,
        label: String,
        color: String
    ): SpannableString {
        val content = "$percentage\n$label"
        val s = SpannableString(content)
        s.setSpan(RelativeSizeSpan(1.4f), 0, percentage.length, 0)
        s.setSpan(ForegroundColorSpan(Color.parseColor(color)), 0, percentage.length, 0)
        s.setSpan(StyleSpan(Typeface.BOLD), 0, percentage.length, 0)
        return s
    }

    /**
     * Keys 0 to 3 follow the category order in setupEveryDetailPieChart; the charts live as long
     * as the activity and are reused for each month.
     */
    private val mDetailChartMap = SparseArray<DetailPieChart>()

    /**
     * A null argument falls back to the stored month, which is how initData fetches the starting
     * month.
     */
    private fun fetchData(newData: String? = null) {
        mViewModel.fetchProjectMonthOverview(mProjectId, newData ?: getCurrentMonth())
    }

    private fun getCurrentMonth(): String {
        return mCurrentTime
    }


    companion object {
        const val EXTRA_PROJECT_ID = "projectId"
        const val EXTRA_PROJECT_NAME = "projectName"

        /**
         * Puts both extras required by the non-null extra delegates before starting the board.
         */
        fun launch(context: Context, projectId: String, projectName: String) {
            val intent = Intent(context, MonthlyProjectBoardActivity::class.java)
            intent.putExtra(EXTRA_PROJECT_ID, projectId)
            intent.putExtra(EXTRA_PROJECT_NAME, projectName)
            context.startActivity(intent)
        }
    }
}
