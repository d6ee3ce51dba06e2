package com.cylemex.worker.utils

import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * Set-up shared by the horizontal bar charts whose values are shown by legends beside them.
 */
object MPChartUtils {

    /** Display only: no description, legend, x axis or right axis, and bars measured from 0. */
    fun configHorizontalBarChart(chart: HorizontalBarChart) {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setTouchEnabled(false)
        chart.xAxis.isEnabled = false
        chart.axisLeft.setStartAtZero(true)
        chart.axisRight.isEnabled = false
    }

    /**
     * Shows the entries as one set of bars in [color]. Values are not written on the bars, since
     * the legends show them and zero entries only pad the axis.
     */
    fun initHorizontalBarChart(chart: HorizontalBarChart, entries: List<BarEntry>, label: String, color: Int) {
        val dataSet = BarDataSet(entries, label).apply {
            this.color = color
            setDrawValues(false)
        }
        chart.data = BarData(dataSet)
        chart.invalidate()
    }
}
