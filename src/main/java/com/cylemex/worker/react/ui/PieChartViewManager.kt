/*
 * Exposes an MPAndroidChart PieChart to React Native as "PieChart", drawn as a ring with text in
 * the hole. createViewInstance sets the fixed style. The "data" prop parses a JSON array of
 * DistributeItem into one slice per item, coloured by that item's own colour string. The
 * "centerText" prop writes the total label shown in the middle. Slice values are shown as
 * percentages outside the ring, joined to it by value lines.
 */
package com.cylemex.worker.react.ui

import android.graphics.Color
import com.cylemex.android.common.extension.toJson
import com.cylemex.worker.logic.model.bean.DistributeItem
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat

class PieChartViewManager:SimpleViewManager<PieChart>() {

    val REACT_CLASS = "PieChart"

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): PieChart {
        val pieChart = PieChart(reactContext)
        pieChart.setExtraOffsets(20f, 15f, 20f, 15f);
        pieChart.setUsePercentValues(true);//图上内容是否显示用百分比 false 则显示用attribute多表示
        pieChart.setDrawSlicesUnderHole(false);//不在洞下方绘制扇区
        // The translucent circle has the same radius as the hole, so no translucent band shows
        // between hole and slices.
        pieChart.holeRadius = 80f;//半径
        pieChart.transparentCircleRadius = 80f; // 半透明圈
        pieChart.description.isEnabled = false //不显示描述
        pieChart.setDrawCenterText(true); //绘制中间的文字
        pieChart.rotationAngle = 0f; // 初始原始角度

        pieChart.setDrawHoleEnabled(true) // 绘制饼状图中间的洞
        pieChart.rotationAngle = 0f; // 初始原始角度
        pieChart.setRotationEnabled(false); //禁止手动旋转
        pieChart.setHighlightPerTapEnabled(true); //点击选中效果
        pieChart.legend.isEnabled = false //不显示图例说明
        return pieChart
    }

    @ReactProp(name = "data")
    fun setData(view: PieChart?,data: ReadableArray?){
        val entries: MutableList<PieEntry> = ArrayList()
        val type = object : TypeToken<ArrayList<DistributeItem>>(){}.type
        // Same JSON round-trip as the bar chart; a null prop ends up as an empty list.
        val dataList:ArrayList<DistributeItem> = Gson().fromJson<ArrayList<DistributeItem>>(data?.toArrayList()?.toJson(),type) ?: ArrayList();
        for (item in dataList){
            // Entries carry only a value, so slices get no text label, only their formatted
            // percentage.
            entries.add(PieEntry(item.value.toFloat()));
        }

        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.sliceSpace = 4f;
        pieDataSet.valueTextSize = 10f;
        pieDataSet.valueTextColor = Color.parseColor("#0289DC");
        // Colours follow list order, so slice i takes item i's colour; every item's colour must be
        // a string Color.parseColor can read.
        pieDataSet.colors = dataList.map { Color.parseColor(it.color) }
        pieDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // With percent values enabled, a slice worth one third of the total arrives here
                // as 33.333… and prints as "33.33%".
                return DecimalFormat("0.00").format(value)+"%"
            }
        }
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.valueLineColor = Color.parseColor("#0289DC")
        val pieData = PieData()
        pieData.setDataSet(pieDataSet)
        view?.data = pieData
        view?.invalidate()

    }

    @ReactProp(name = "centerText")
    fun setCenterText(view: PieChart?,centerText:String?){
        // The fixed heading sits on its own line above the passed value; for example, "1200"
        // renders as two lines.
        view?.centerText = "总额\n$centerText"
        view?.setCenterTextSize(16f)
    }
}
