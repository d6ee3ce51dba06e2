/*
 * Exposes an MPAndroidChart BarChart to React Native under the name in REACT_CLASS and fills it
 * from JS props. createViewInstance applies fixed styling: a bottom x axis capped at 24 with hour
 * labels, a dashed-grid left axis from 0 with "张" labels, and no right axis, legend or
 * description. The "paragram" and "data" props each parse their input into BarEntry values, build
 * one BarDataSet, replace the chart's data and redraw. "labelTextColor" only recolours the x axis.
 * The axis formatters live on the shared chart, so once "paragram" replaces the hour and count
 * formatters they stay replaced for later "data" updates.
 */
package com.cylemex.worker.react.ui

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import com.cylemex.android.common.extension.toJson
import com.cylemex.worker.logic.model.BarChartItem
import com.cylemex.worker.logic.model.PictureStatistics
import com.cylemex.worker.react.util.GsonParseUtil
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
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
import org.json.JSONException
import org.json.JSONObject

class BarChartViewManager : SimpleViewManager<BarChart>() {

    val REACT_CLASS = "BarChart"

    override fun getName(): String = REACT_CLASS

    /**
     * 创建 View 的实例
     * @param reactContext ThemedReactContext
     * @return BarChart
     */
    override fun createViewInstance(reactContext: ThemedReactContext): BarChart {
        val chart = BarChart(reactContext).apply {
            description.isEnabled = false//底下背景介绍
            legend.isEnabled = false// 隐藏图例
            isDragEnabled = true
            setScaleXEnabled(false)
            axisRight.isEnabled = false
            setPinchZoom(true)
            isDoubleTapToZoomEnabled = false
            setTouchEnabled(true)
            setNoDataText("暂无数据")
            setNoDataTextColor(Color.parseColor("#999999"))
        }

        //X轴设置
        chart.xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(true)
            position = XAxis.XAxisPosition.BOTTOM
            // The x axis ends at 24, and granularity 1 keeps ticks on whole numbers only.
            axisMaximum = 24f
            granularity = 1f
            textSize = 14f
            textColor = Color.parseColor("#73000000")
            axisLineWidth = 1f
            valueFormatter = object : ValueFormatter() {
                // Truncates the tick value and appends the hour suffix, so 9.0 becomes "9时".
                override fun getFormattedValue(value: Float): String = value.toInt().toString() + "时"
            }
        }

        //左侧y轴设置，不绘制轴线
        chart.axisLeft.apply {
            setDrawAxisLine(false)
            axisMinimum = 0f
            granularity = 1f
            textSize = 13f
            textColor = Color.parseColor("#999999")
            valueFormatter = object : ValueFormatter() {
                // Counts use the same pattern, so 3.0 becomes "3张", and the minimum of 0 keeps
                // negative ticks off the axis.
                override fun getFormattedValue(value: Float): String = value.toInt().toString() + "张"
            }
            gridColor = Color.parseColor("#26000000")
            gridLineWidth = 1f
            // Grid lines alternate a 10px dash with a 10px gap.
            setGridDashedLine(
                DashPathEffect(
                    floatArrayOf(10f, 10f, 10f, 10f), 0f
                )
            )
        }

        // 可见范围依赖 x 轴的最大值，需在轴设置之后调用
        chart.apply {
            extraBottomOffset = 10f
            extraTopOffset = 0f
            setVisibleXRangeMaximum(8f)
        }
        return chart
    }

    /**
     * Handles the "paragram" map, whose "data" array gives one bar per item. The optional keys
     * xAxisTextSize, xAxisTextColor, barTextFont, barTextColor, barColor, showNum and barWidth
     * override styling, with defaults of 14, "#000000", 16, "#FA5741", each item's own colour, 5
     * and 0.8. A null map leaves the chart untouched.
     */
    @ReactProp(name = "paragram")
    fun setDataMap(barChart: BarChart?, data: ReadableMap?) {
        data?.let {
            try {
                val jsonObject = GsonParseUtil.convertMapToJson(data)
                val items = ArrayList<BarEntry>()
                // Parsing runs before any chart change, so a JSONException from a missing "data"
                // array or item key is caught below and the previous chart stays as it was.
                val list = getBarList(jsonObject!!)
                list.forEachIndexed { index, barChartItem ->
                    val entity = BarEntry(index.toFloat(), barChartItem.value.toFloat())
                    items.add(entity)
                }
                barChart?.let {
                    it.xAxis?.let { xAxis ->
                        xAxis.valueFormatter = object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                val index = value.toInt()
                                // Ticks outside the list get no text, so with 3 items a tick at 5
                                // shows an empty label.
                                return if (index in list.indices) {
                                    list[index].label
                                } else ""
                            }
                        }
                        //设置x轴字体大小
                        xAxis.textSize = jsonObject.optInt("xAxisTextSize", 14).toFloat()
                        //设置x轴字体颜色
                        xAxis.textColor =
                            android.graphics.Color.parseColor(jsonObject.optString("xAxisTextColor", "#000000"))
                    }
                }
                barChart?.let { chart ->
                    chart.axisLeft?.let { axisLeft ->
                        axisLeft.valueFormatter = object : ValueFormatter() {
                            // Replaces the "张" formatter from createViewInstance with the raw
                            // float, so 3 is shown as "3.0".
                            override fun getFormattedValue(value: Float): String = value.toString()
                        }
                    }
                }

                val barDataSet = BarDataSet(items, "").apply {
                    valueTextSize = jsonObject.optInt("barTextFont", 16).toFloat()
                    valueTextColor =
                        android.graphics.Color.parseColor(jsonObject.optString("barTextColor", "#FA5741"))
                    valueTypeface = Typeface.DEFAULT_BOLD
                    // When barColor is absent or empty, every bar takes its own item's colour;
                    // otherwise every bar gets the single barColor value.
                    if (!data.hasKey("barColor") || data.getString("barColor").isNullOrEmpty()) {
                        colors = list.map { Color.parseColor(it.color) }
                    } else {
                        colors = list.map {
                            Color.parseColor(jsonObject.optString("barColor", "#FA5741"))
                        }
                    }
                    isHighlightEnabled = false
                    // 柱状图上对应的值修改为整数
                    valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String = value.toInt().toString()
                    }
                }
                // Limits how many x units are visible at once (5 by default), so longer lists
                // scroll horizontally by drag.
                barChart?.let { it.setVisibleXRangeMaximum(jsonObject.optInt("showNum", 5).toFloat()) }
                // barWidth is in x-axis units, so with bars one unit apart a width of 0.8 leaves a
                // 0.2 gap.
                barChart?.data = BarData(barDataSet).apply { barWidth = jsonObject.optDouble("barWidth", 0.8).toFloat() }
                barChart?.invalidate()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Reads each element of the "data" array as an object with string label, value and color.
     * getJSONArray and getString throw JSONException when the array or any of those keys is
     * missing, so one bad item rejects the whole list.
     */
    @Throws(JSONException::class)
    fun getBarList(jSONObject: JSONObject):ArrayList<BarChartItem>{
        val jSONArray = jSONObject.getJSONArray("data")
        val items = ArrayList<BarChartItem>()

        jSONArray?.let {
            for (i in 0 until jSONArray.length()){
                val jsonObject = it.get(i) as JSONObject
                val item = BarChartItem(
                    jsonObject.getString("label"),
                    jsonObject.getString("value"),
                    jsonObject.getString("color")
                )
                items.add(item)
            }
        }
        return  items
    }

    /**
     * 参数设置
     * @param barChart BarChart?
     * @param list ReadableArray?
     */
    @ReactProp(name = "data")
    fun setData(barChart: BarChart?, list: ReadableArray?) {
        // Handles the "data" array by turning each element into a PictureStatistics. A null prop
        // gives Gson null input, which returns null, so the list is empty and the chart's bars are
        // cleared.
        val entries = ArrayList<BarEntry>()
        val dataList = Gson().fromJson<ArrayList<PictureStatistics>>(
            list?.toArrayList()?.toJson(),
            object : TypeToken<ArrayList<PictureStatistics>>() {}.type
        ) ?: ArrayList()
        dataList.forEach {
            // Unlike "paragram", bars sit at x = time, so an element with time 9 is drawn above
            // the 9 tick.
            val entity = BarEntry(it.time.toFloat(), it.value.toFloat())
            entries.add(entity)
        }

        barChart?.let {
            it.xAxis?.let { xAxis ->
                xAxis.axisMinimum = 0f
            }
        }

        val barDataSet = BarDataSet(entries, "").apply {
            valueTextSize = 11f
            setValueTextColor(Color.parseColor("#4A4A4A"))
            // Each bar's colour comes from its own element, in the same order as the entries.
            colors = dataList.map { Color.parseColor(it.color) }
            isHighlightEnabled = false

            // 柱状图上对应的值修改为整数
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = value.toInt().toString()
            }
        }
        barChart?.data = BarData(barDataSet).apply { barWidth = 0.85f }
        barChart?.invalidate()
    }

    /**
     * 设置labelColor 颜色
     * @param barChart BarChart?
     * @param textXColor String?
     */
    @ReactProp(name = "labelTextColor")
    fun setLabelColor(barChart: BarChart?, textXColor: String?) {
        // Only the x axis text colour changes, and the string must be one Color.parseColor
        // accepts, such as "#999999".
        barChart?.xAxis?.textColor = Color.parseColor(textXColor!!)
        barChart?.invalidate()
    }
}
