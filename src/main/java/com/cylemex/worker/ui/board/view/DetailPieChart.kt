/*
 * Builds a dashboard tile from an inflated layout that holds a title, a two-slice pie chart, two
 * legend rows and an icon. Callers pass a label and two (value, color) pairs to setup. It parses
 * the values as numbers, draws each slice as that value's share of the total, and copies the same
 * strings and colors into the fixed legend rows. The child views are looked up once in init, so
 * setup and setIcon can be called any time after construction. When the total is not positive, a
 * grey placeholder ring with center text replaces the slices.
 */
package com.cylemex.worker.ui.board.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.cylemex.worker.R
import com.cylemex.worker.widget.LegendView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * 仪表盘详情格子的饼状图
 */
class DetailPieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mRoot : View
    private lateinit var mLabel : TextView
    private lateinit var mFirstLegend : LegendView
    private lateinit var mSecondLegend : LegendView
    private lateinit var mPieChart : PieChart
    private lateinit var mIcon : ImageView

    init {
        mRoot = inflate(context, R.layout.view_chart_combine, this)
        mLabel = mRoot.findViewById(R.id.tv_detail_piechart_label)
        mFirstLegend = mRoot.findViewById(R.id.legend_first)
        mSecondLegend = mRoot.findViewById(R.id.legend_second)
        mPieChart = mRoot.findViewById(R.id.pie_chart)
        mIcon = mRoot.findViewById(R.id.iv_logo)
    }

    /**
     * Each pair is (value, color). The value must parse as a Double and the color must be accepted
     * by Color.parseColor, otherwise setupPieChart throws after the label is set and before either
     * legend is updated.
     */
    fun setup(label: String,firstPiePartData: Pair<String,String>, secondPiePartData: Pair<String, String>) {
        val (firstPartValue, firstPartColor) = firstPiePartData
        val (secondPartValue, secondPartColor) = secondPiePartData
        setLabel(label)
        setupPieChart(firstPartValue, firstPartColor, secondPartValue, secondPartColor)
        setFirstLegend(firstPartValue,firstPartColor)
        setSecondLegend(secondPartValue, secondPartColor)
    }

    fun setupPieChart(firstValue: String, firstPartColor: String, secondValue: String, secondPartColor: String) {
        val first = firstValue.toDouble()
        val second = secondValue.toDouble()
        var overall = first + second
        // Shares of the total, for example 30 and 70 give 0.3f and 0.7f. A zero total yields NaN
        // here, but these values are read only in the positive branch.
        val firstPie = (first / overall).toFloat()
        val secondPie = (second / overall).toFloat()

        var isMeaningful = true

        // Any total that fails the greater-than-zero test (zero, negative or NaN) falls through to
        // the placeholder branch.
        val pieDataSet = if (overall > 0) {
            val pieEntries = listOf(
                PieEntry(firstPie, ""),
                PieEntry(secondPie, "")
            )
            PieDataSet(pieEntries, "").apply {
                colors = intArrayOf(Color.parseColor(firstPartColor), Color.parseColor(secondPartColor)).toList()
                setDrawValues(false)
                sliceSpace = 1f
            }
        } else {
            val pieEntries = listOf(
                PieEntry(1f, "")
            )
            PieDataSet(pieEntries, "").apply {
                colors = intArrayOf(Color.parseColor("#E2E2E2")).toList()
                setDrawValues(false)
                sliceSpace = 1f
            }.apply {
                // Marks the single grey slice as a placeholder so the chart setup below switches
                // to the no-data look.
                isMeaningful = false
            }

        }
        mPieChart.apply {
            data = PieData(pieDataSet)
            setTouchEnabled(false)
            description.isEnabled = false
            setDrawEntryLabels(false)
            legend.isEnabled = false
            // The placeholder gets a grey hole with centered text. Real data clears the text and
            // sets both radii to 0, which draws a solid pie.
            if(!isMeaningful){
                centerText = "暂无数据"
                setCenterTextSize(13f)
                setCenterTextColor(Color.parseColor("#666666"))
                setHoleColor(Color.parseColor("#E2E2E2"))
                setTransparentCircleColor(Color.parseColor("#E2E2E2"))
                holeRadius = 50f
                transparentCircleRadius = 55f
            }else{
                centerText = ""
                holeRadius = 0f
                transparentCircleRadius = 0f
            }
            // Requests a redraw so the new data and styling are shown at once.
            invalidate()
        }
    }


    /**
     * 设定第一个图例
     */
    private fun setFirstLegend(value: String, pieceColor: String) {
        mFirstLegend.apply {
            setLabelContent("合同内支出")
            setValueContent(value)
            setPieceColor(pieceColor)
        }
    }

    private fun setSecondLegend(value: String, pieceColor: String) {
        mSecondLegend.apply {
            setLabelContent("合同外支出")
            setValueContent(value)
            setPieceColor(pieceColor)
        }
    }

    fun setIcon(@DrawableRes resId: Int) {
        mIcon.setImageResource(resId)
    }

    private fun setLabel(label: String) {
        mLabel.text =  label
    }

}
