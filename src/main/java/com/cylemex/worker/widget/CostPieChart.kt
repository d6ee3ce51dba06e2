/*
 * Shows a cost breakdown as a donut chart with a list of rows under it. A caller passes a
 * CostSummary to setup, which adds one slice per subject summary, puts the total in the hole's
 * center text, then attaches an adapter whose rows show each subject's name and amount. Each row's
 * color swatch is read back from the chart's data set, so a row and its slice share a color, and
 * the chart data must be in place before any row is bound.
 */
package com.cylemex.worker.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.CostSummary
import com.cylemex.worker.logic.model.bean.SubjectSummarys
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class CostPieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mPieChart: PieChart
    private lateinit var mRoot: View
    private lateinit var rvCostPieChartItem: RecyclerView

    init {
        // Passing this view as the root attaches the inflated layout to it and returns it, so the
        // lookups below search this view's own children.
        mRoot = inflate(context, R.layout.view_cost_pie_chart, this)
        mPieChart = mRoot.findViewById(R.id.pie_chart_cost)
        rvCostPieChartItem = mRoot.findViewById(R.id.rvCostPieChartItem)
        rvCostPieChartItem.setHasFixedSize(true)
        rvCostPieChartItem.layoutManager = LinearLayoutManager(context)
    }

    fun setup(costSummary: CostSummary) {
        setupPieChart(costSummary)

    }

    /**
     * Entries are added in subject order, so slice i and list row i describe the same subject; an
     * empty subject list gives a chart with no slices and an empty list.
     */
    fun setupPieChart(entity: CostSummary) {
        val entries = ArrayList<PieEntry>()
        // Slices take these colors in order and wrap after the fifteenth, so a sixteenth subject
        // reuses the first color.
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
        for (summarys in entity.subjectSummarys) {
            entries.add(PieEntry(summarys.percent.toFloat()))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 2f
        dataSet.setColors(colors)
        // Labels each slice with one decimal and a percent sign, e.g. 12.34 becomes "12.3%".
        dataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return DecimalFormat("0.0").format(value) + "%"
            }
        }
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.valueLineColor = Color.parseColor("#0289DC")
        // Chart settings are applied before the data is assigned; the center text shows "--" when
        // the summary's total is null.
        configPieChart()
        mPieChart.centerText = "总额" + "\n" + getDisplayValue(entity.costSummary)
        val pieData = PieData()
        pieData.dataSet = dataSet
        mPieChart.data = pieData
        mPieChart.invalidate()
        // Must come after the data assignment above, since binding a row reads mPieChart.data to
        // pick its swatch color.
        rvCostPieChartItem.adapter = MyAdapter(entity.subjectSummarys)
    }

    fun getFormattedValue(value: Float): String {
        val floatNum = DecimalFormat("0.0")
        return floatNum.format(value) + "%"
    }

    /**
     * 设置饼状图相关
     */
    private fun configPieChart() {
        mPieChart.setExtraOffsets(20f, 15f, 20f, 15f)
        // Slices then show their share of the sum of all entries, so labels equal the input
        // percents only when those add up to 100.
        mPieChart.setUsePercentValues(true)
        mPieChart.setDrawSlicesUnderHole(false)
        // Hole and transparent circle share one radius, given as a percent of the pie's radius,
        // leaving a thin ring for the slices.
        mPieChart.holeRadius = 80f
        mPieChart.transparentCircleRadius = 80f
        mPieChart.description.isEnabled = false

        // draw pie chart text
        mPieChart.setDrawCenterText(true)
        mPieChart.rotationAngle = 0f
        mPieChart.isDrawHoleEnabled = true
        mPieChart.rotationAngle = 0f
        mPieChart.isRotationEnabled = false
        mPieChart.isHighlightPerTapEnabled = true
        val legend = mPieChart.legend
        legend.isEnabled = false
    }

    /**
     * @return 如果对应value是null，则返回"--"
     */
    private fun getDisplayValue(value: String?): String {
        return value ?: "--"
    }

    /**
     * @return 如果对应amount是null，则返回"--"
     */
    private fun getFormatAmount(amount: String?): String {
        return amount ?: "--"
    }

    inner class MyAdapter(private val myDataset: List<SubjectSummarys>) :
        RecyclerView.Adapter<MyAdapter.MyViewHolder>() {

        inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val tvSubjectName: TextView
            val tvLaborValue: TextView
            val viewBg: View

            init {
                tvSubjectName = view.findViewById(R.id.tvSubjectName)
                tvLaborValue = view.findViewById(R.id.tvLaborValue)
                viewBg = view.findViewById(R.id.viewBg)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.view_cost_pie_chart_item, parent, false)
            return MyViewHolder(rootView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.tvSubjectName.text = myDataset[position].subjectName
            holder.tvLaborValue.text = getDisplayValue(myDataset[position].inOutAmount.toString())
            // Binding a row before setupPieChart has assigned chart data would fail here, because
            // the swatch color comes from the chart's data set.
            val dataSet = mPieChart.data.dataSet as PieDataSet
            val size = dataSet.colors.size
            // Wraps the same way the slices do: with 15 colors, position 15 gets color 0, just
            // like slice 15.
            val color = dataSet.getColor(position % size)
            holder.viewBg.setBackgroundColor(color)
        }

        override fun getItemCount(): Int {
            return myDataset.size
        }
    }
}
