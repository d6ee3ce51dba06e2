/*
 * Draws a list of ValueItem as a smoothed line chart of outputAmount, with one point per item and
 * month labels on the x axis. The arguments bundle carries the list as in the bar chart fragment,
 * but here it is kept in mItems because the axis formatter reads that field whenever labels are
 * drawn. initView must assign mItems before setupLineChart runs, since the formatter set up during
 * that call depends on it. Axis setup, the marker and the data set are all applied to the same
 * LineChart looked up from the view.
 */
package com.cylemex.worker.ui.data.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.cylemex.android.common.extension.getDp
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ValueItem
import com.cylemex.worker.widget.markview.ChartMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravadex.market.provider.view.BaseFragment

/**
 * SummaryChartFragment
 * @Description: 汇总统计趋势折线图
 */
class SummaryChartFragment : BaseFragment() {

    override fun getContentLayoutId(): Int = R.layout.fragment_summary_chart

    /**
     * lateinit: any read before initView, such as a formatter call, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItems: ArrayList<ValueItem>

    override fun initView(root: View) {
        // The !! and the unchecked cast assume the fragment came from newInstance.
        mItems = arguments!!.getSerializable(EXTRA_DATA) as ArrayList<ValueItem>
        setupLineChart(mItems)
    }

    /**
     * 配置折线图
     */
    private fun setupLineChart(items: ArrayList<ValueItem>) {
        val c = Color.parseColor("#1B3AAE")
        val mChart = requireView().findViewById<LineChart>(R.id.line_chart)
        mChart.legend.isEnabled = false
        mChart.description.isEnabled = false
        //禁止缩放
        mChart.setScaleEnabled(false)
        mChart.setPinchZoom(false)
        // 无数据时候的显示
        mChart.setNoDataText("暂无数据")
        // x轴配置
        val xAxis = mChart.xAxis
        configXAxis(xAxis)
        // y轴配置
        configYAxis()
        // 提示工具条
        val markerView = ChartMarkerView(activity, R.layout.chartview_marker_view)
        markerView.chartView = mChart
        mChart.marker = markerView
        mChart.setDrawMarkers(true)
        // 折线点
        val values = ArrayList<Entry>(items.size)
        // The point's x is its index, so the first item sits at x = 0 on the left edge; the colour
        // int rides along as the entry's data object.
        items.forEachIndexed { index, item ->
            values.add(Entry(index.toFloat(), item.outputAmount.toFloat(), c))
        }
        val set1: LineDataSet
        set1 = LineDataSet(values, "")
        // 画圆点
        set1.setDrawCircles(true)
        set1.setDrawCircleHole(false)
        set1.setCircleColor(c)
        // 画线
        set1.lineWidth = getDp(1f)
        set1.circleRadius = getDp(2f)
        set1.color = c
        // Cubic Bezier mode curves the line between points instead of joining them with straight
        // segments.
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.isHighlightEnabled = true
        set1.setDrawValues(false)
        var data = LineData(set1)

        requireView().findViewById<LineChart>(R.id.line_chart).data = data
    }

    /**
     * 汇总趋势，y轴从0开始
     */
    private fun configYAxis() {
        val leftAxis = requireView().findViewById<LineChart>(R.id.line_chart).axisLeft
        leftAxis.setStartAtZero(true)

        val rightAxis = requireView().findViewById<LineChart>(R.id.line_chart).axisRight
        rightAxis.isEnabled = false
    }

    /**
     * x轴5个值
     */
    private fun configXAxis(xAxis: XAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // With a minimum of 0 and a maximum of 5.5, positions 0 to 5 are shown, matching the
        // formatter's five labelled ticks.
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = 5.5f
        // Granularity stops fractional ticks, which would otherwise truncate to the same index and
        // repeat a month label.
        xAxis.setGranularityEnabled(true)
        xAxis.setDrawGridLines(false)

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Ticks at 5 or above stay blank; for 3.0 the label is mItems[3].month + "月", or
                // "--" when the list has three or fewer items.
                if (value >= 5.0f) {
                    return ""
                }
                val index = value.toInt()
                if (index < mItems.size) {
                    return mItems[index].month + "月"
                }
                return "--"
            }
        }
    }

    companion object {

        private const val EXTRA_DATA = "extraData"

        /**
         * The copy into an ArrayList gives the bundle a Serializable container that initView can
         * cast back.
         */
        fun newInstance(dateItems: List<ValueItem>) =
            SummaryChartFragment().apply {
                arguments = Bundle().apply {
                    val arrayList = arrayListOf<ValueItem>()
                    arrayList.addAll(dateItems)
                    putSerializable(EXTRA_DATA, arrayList)
                }
            }
    }
}
