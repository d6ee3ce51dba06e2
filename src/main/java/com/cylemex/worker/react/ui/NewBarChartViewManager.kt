/*
 * Exposes an MPAndroidChart BarChart to React Native as the native view "NewBarChart".
 * createViewInstance sets the fixed style and touch behaviour once per view. Each update of the
 * "data" prop then rebuilds the entries, x-axis labels, visible range and bar width from a JSON
 * array of BarChartItem. The label formatter reads the list parsed in that same call, so labels
 * and bars stay in step. "labelTextColor" only recolours the x-axis text.
 */
package com.cylemex.worker.react.ui

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import com.cylemex.android.common.extension.toJson
import com.cylemex.worker.logic.model.BarChartItem
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.min

class NewBarChartViewManager:SimpleViewManager<BarChart>() {
    val REACT_CLASS = "NewBarChart"

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): BarChart {
        //首先线初始化chart的基础
        val chart = BarChart(reactContext)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.isDragEnabled = true
        chart.isScaleXEnabled = false
        chart.axisRight.isEnabled = false
        chart.setPinchZoom(true)
        chart.isDoubleTapToZoomEnabled = false
        chart.setTouchEnabled(true)
        chart.setNoDataText("暂无数据")
        chart.setNoDataTextColor(Color.parseColor("#999999"))
        //初始化x轴
        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The x range is capped at 24 whatever number of bars setData later supplies.
        xAxis.axisMaximum = 24f
        xAxis.granularity = 1f
        xAxis.textSize = 14f
        xAxis.textColor = Color.parseColor("#2F2F2F")
        xAxis.axisLineWidth = 1f
        xAxis.axisLineColor = Color.parseColor("#73000000")
        val leftAxis = chart.axisLeft
        leftAxis.setDrawAxisLine(false)
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f
        leftAxis.textSize = 14f
        leftAxis.textColor = Color.parseColor("#73000000")
        leftAxis.gridColor = Color.parseColor("#26000000")
        leftAxis.gridLineWidth = 1f
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f, 10f, 10f),0f))
        chart.extraBottomOffset = 10f
        chart.extraTopOffset = 0f
        // This initial window of 8 units is replaced in setData once the item count is known.
        chart.setVisibleXRangeMaximum(8f)
        return chart
    }
    @ReactProp(name = "data")
    fun setData(barChart: BarChart?,data: ReadableArray?){
        val entries: MutableList<BarEntry> = ArrayList()
        val type = object : TypeToken<ArrayList<BarChartItem>>(){}.type
        // The React array is round-tripped through JSON so Gson can map it onto BarChartItem. A
        // null prop yields a null string, Gson returns null, and the elvis falls back to an empty
        // list.
        val dataList:ArrayList<BarChartItem> = Gson().fromJson<ArrayList<BarChartItem>>(data?.toArrayList()?.toJson(),type) ?: ArrayList();
        // Item i is placed at x = i, which is what lets the axis formatter turn a tick value back
        // into a list index.
        for((index,item) in dataList.withIndex()){
            entries.add(BarEntry(index.toFloat(), item.value.toFloat()));
        }

        barChart?.xAxis?.valueFormatter = object  : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                // Ticks can land outside the filled indices, up to the axis maximum of 24, and
                // those get no label.
                if (index < 0 || index >= dataList.size) {
                    return ""
                }
                return dataList[index].label
            }
        }
        val dataSet = BarDataSet(entries, "")
        dataSet.valueTextSize = 16f
        dataSet.valueTextColor = Color.parseColor("#FA5741")
        dataSet.valueTypeface = Typeface.DEFAULT_BOLD
        // One colour per item, all identical.
        dataSet.colors = dataList.map { Color.parseColor("#FA5741") }
        dataSet.isHighlightEnabled = false
        dataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
        val max = dataList.size.toFloat()
        // With 5 items the window is 5 units wide; with 20 it stays at 8 and the rest is reached
        // by dragging.
        barChart?.setVisibleXRangeMaximum(if(max>=8f) 8f else max)
        barChart?.setData(
            BarData(dataSet).apply {
                // For example, 4 items give 4/8 = 0.5, while 6 to 12 items all give 0.65 because
                // 6/8 = 0.75 is capped. 13 or more give 0.85.
                barWidth = if (dataList.size>12){ 0.85f }else{ min(dataList.size/8f, 0.65f) }
            }
        )
        // Clearing the data lets the chart show its no-data text instead of an empty frame.
        if (dataList.isEmpty()){
            barChart?.data = null
        }
        barChart?.invalidate()
    }

    @ReactProp(name = "labelTextColor")
    fun setLabelColor(barChart: BarChart?,textXColor: String?){
        // Expects a string that Color.parseColor accepts, such as "#RRGGBB".
        barChart?.xAxis?.textColor = Color.parseColor(textXColor)
        barChart?.invalidate()
    }
}
