/*
 * A compound view that inflates its own layout and renders monthly income and payment amounts as a
 * grouped, non-interactive MPAndroidChart bar chart. Callers construct it and then call setup with
 * an IncomePaymentSummary. setup configures both axes, turns each month into one income entry and
 * one payment entry at the same x index, and groups the two sets side by side. Each call to setup
 * replaces the chart data.
 */
package com.cylemex.worker.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.IncomePaymentSummary
import com.cylemex.worker.logic.model.bean.ValueItem
import com.cylemex.worker.widget.markview.ChartMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class BOPStatisticsChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mRoot: View

    private lateinit var mBarChart: BarChart

    /**
     * The inflated layout must contain a BarChart with id bar_chart, because the lateinit field is
     * assigned from it here.
     */
    init {
        mRoot = inflate(context, R.layout.view_bop_statistics, this)

        mBarChart = mRoot.findViewById(R.id.bar_chart)
    }

    fun setup(costSummary: IncomePaymentSummary) {
        setupBarChart(costSummary)
    }

    /**
     * Zoom, drag, legend and description are disabled so the chart stays static. The marker view
     * shows entry details when a bar is highlighted.
     */
    private fun setupBarChart(costSummary: IncomePaymentSummary) {
        val colorIncome = Color.parseColor("#1B3AAE")
        val colorPayment = Color.parseColor("#38DBA0")
        with(mBarChart) {
            description.isEnabled = false
            legend.isEnabled = false
            setPinchZoom(false)
            isDragEnabled = false
            setScaleEnabled(false)
            val markView = ChartMarkerView(context, R.layout.chartview_marker_view)
            markView.chartView = this
            setMarker(markView)
            setDrawMarkers(true)

            val incomeEntries = ArrayList<BarEntry>()
            val paymentEntries = ArrayList<BarEntry>()

            setupXAxis(costSummary.monthList)
            setupYAxis()

            // Month i becomes x = i in both sets. The color Int is passed as each entry's data
            // payload.
            costSummary.monthList.forEachIndexed { index, valueItem ->
                Log.d("xAxis", "" + index)
                incomeEntries.add(BarEntry(index.toFloat(), valueItem.incomeAmount.toFloat(), colorIncome))
                paymentEntries.add(BarEntry(index.toFloat(), valueItem.paymentAmount.toFloat(), colorPayment))
            }

            val incomeDataSet = BarDataSet(incomeEntries, "收入")
            incomeDataSet.color = Color.parseColor("#1B3AAE")
            // This formatter blanks zero and negative values, but value drawing is switched off
            // just below.
            incomeDataSet.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float) = if(value<=0){ "" }else{ value.toString() }
            }
            incomeDataSet.setDrawValues(false)

            val paymentDataSet = BarDataSet(paymentEntries, "支出")
            paymentDataSet.color = Color.parseColor("#38DBA0")
            paymentDataSet.setDrawValues(false)

            val barData = BarData(incomeDataSet, paymentDataSet)
            data = barData
            // Bar width must be set before groupBars. Group width is (0.15 + 0) × 2 + 0.7 = 1.0,
            // so group i spans from i − 0.3 to i + 0.7, matching the unit x granularity.
            barData.barWidth = 0.15f
            groupBars(-0.3f, 0.7f, 0.00f)

            invalidate()
        }
    }

    /**
     * The left axis starts at zero and the right axis is hidden, so only one scale appears.
     */
    private fun setupYAxis() {
        with(mBarChart.axisLeft) {
            setStartAtZero(true)
        }
        mBarChart.axisRight.isEnabled = false
    }

    /**
     * The fixed range 0 to 5.5 shows at most about six slots, whatever the list length.
     */
    private fun setupXAxis(monthList: List<ValueItem>) {
        with(mBarChart.xAxis) {
            axisMinimum = 0.0f
            axisMaximum = 5.5f
            granularity = 1f //间距大小
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = object : ValueFormatter() {
                // Positions of 5 or more get no label. Otherwise the truncated index picks a
                // month: 2.0 with three months gives the third month plus the "月" suffix, and
                // indices past the list give "--".
                override fun getFormattedValue(value: Float) = value.let {
                    if (it >= 5.0f) {
                        ""
                    } else {
                        val i = it.toInt()
                        if (i < monthList.size) {
                            "${monthList[i].month}月"
                        } else {
                            "--"
                        }
                    }
                }
            }
        }
    }


}
