/*
 * Draws a list of ValueItem as a bar chart, with one bar per item whose height is its
 * outputAmount, labelled by month along the bottom. newInstance copies the list into the arguments
 * bundle, and initView reads it back and passes it to setupBarChart. setupBarChart sets chart
 * options and the marker, calls the two axis helpers, then builds and assigns the data set. Every
 * step looks the chart up again through requireView(), so none of it may run before the fragment's
 * view exists.
 */
package com.cylemex.worker.ui.data.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ValueItem
import com.cylemex.worker.widget.markview.ChartMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravadex.market.provider.view.BaseFragment

/**
 * MonthlyChartFragment
 * @Description: 按月统计柱状图
 */
class MonthlyChartFragment : BaseFragment() {

    override fun getContentLayoutId(): Int = R.layout.fragment_monthly_chart

    override fun initView(root: View) {
        // The !! throws if the fragment was created without newInstance, and the cast is
        // unchecked, so a bundle holding another type fails only later.
        val dateItems = arguments!!.getSerializable(EXTRA_DATA) as ArrayList<ValueItem>
        setupBarChart(dateItems)
    }

    /**
     * 配置柱状图
     */
    private fun setupBarChart(dateItems: ArrayList<ValueItem>) {
        requireView().findViewById<BarChart>(R.id.bar_chart).description.isEnabled = false
        requireView().findViewById<BarChart>(R.id.bar_chart).legend.isEnabled = false
        requireView().findViewById<BarChart>(R.id.bar_chart).setPinchZoom(false)
        requireView().findViewById<BarChart>(R.id.bar_chart).setDragEnabled(false)
        requireView().findViewById<BarChart>(R.id.bar_chart).setScaleEnabled(false)

        // The marker is drawn for the highlighted bar, and setChartView ties it to this chart so
        // it can place itself relative to that chart.
        val markerView = ChartMarkerView(activity, R.layout.chartview_marker_view)
        markerView.setChartView(requireView().findViewById<BarChart>(R.id.bar_chart))
        requireView().findViewById<BarChart>(R.id.bar_chart).marker = markerView
        requireView().findViewById<BarChart>(R.id.bar_chart).setDrawMarkers(true)

        val entries = mutableListOf<BarEntry>()
        // 定义 y轴
        setupYAxis()
        // 定义 x轴
        setupXAxis(dateItems)

        // 数据集着色
        val setColor = Color.rgb(0x1B, 0x3A, 0xAE)
        val c = Color.parseColor("#1B3AAE")
        // 填充数据
        dateItems.forEachIndexed { index, item ->
            Log.d("xAxis", "$index")
            // x is the list index, so the third item sits at x = 2; the third argument attaches
            // the colour int to the entry as its data object.
            entries.add(
                BarEntry(
                    index.toFloat(),
                    item.outputAmount.toFloat(),
                    c
                )
            )
        }

        val dataSet = BarDataSet(entries, "收入")
        dataSet.color = setColor
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)
        val data = BarData(dataSet)
        // Bar width is in x units, so a bar at x = 0 spans -0.1 to 0.1.
        data.barWidth = 0.2f
        requireView().findViewById<BarChart>(R.id.bar_chart).data = data
        requireView().findViewById<BarChart>(R.id.bar_chart).invalidate()
    }

    /**
     * 定义 Y 轴
     */
    private fun setupYAxis() {
        val left = requireView().findViewById<BarChart>(R.id.bar_chart).axisLeft
        left.setStartAtZero(true)
        left.setDrawGridLines(true)
        left.setDrawAxisLine(true)
        requireView().findViewById<BarChart>(R.id.bar_chart).axisRight.isEnabled = false
    }

    /**
     * 定义 X 轴
     */
    private fun setupXAxis(monthList: List<ValueItem>) {
        val xAxis = requireView().findViewById<BarChart>(R.id.bar_chart).xAxis
        // The minimum of -0.15 keeps the first bar's left half (-0.1) inside the axis, and the
        // maximum of 5.5 shows positions 0 to 5 only, so items past the sixth fall outside the
        // visible range.
        xAxis.axisMinimum = -0.15f
        xAxis.axisMaximum = 5.5f
        // Whole-number ticks make each label match exactly one item index.
        xAxis.granularity = 1.0f
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // 按月统计的，只有五个月的数据，x轴取5个值
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The tick at 5 gets no label, so at most five months are named; for 2.0 the index
                // is 2 and the label is monthList[2].month + "月", while a tick past the list end
                // (tick 3 with three items) shows "--".
                if (value >= 5.0f) {
                    return ""
                }
                val index = value.toInt()
                if (index < monthList.size) {
                    return monthList[index].month + "月"
                }
                return "--"
            }
        }
    }

    companion object {

        private const val EXTRA_DATA = "extraData"

        /**
         * The list is copied into an ArrayList because putSerializable needs a Serializable
         * container, and its ValueItem elements must also be serializable for the bundle to be
         * saved.
         */
        fun newInstance(dateItems: List<ValueItem>) =
            MonthlyChartFragment().apply {
                arguments = Bundle().apply {
                    val array = arrayListOf<ValueItem>()
                    array.addAll(dateItems)
                    putSerializable(EXTRA_DATA, array)
                }
            }
    }
}
