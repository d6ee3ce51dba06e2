/*
 * Builds the legend rows for a cost-distribution pie chart: each entry's name beside a swatch
 * tinted with the chart's color for that row's position. setData replaces the whole list and
 * triggers a full rebind. onBindViewHolder reads the chart's current data on every bind, so the
 * chart must already hold a PieDataSet before any row binds.
 */
package com.cylemex.worker.ui.data.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.DistributeItem
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieDataSet

class CostDistributionAdapter(
    val pieChart: PieChart
) : RecyclerView.Adapter<CostDistributionAdapter.MyViewHolder>() {

    /**
     * Adapter-owned list; setData copies entries into it rather than keeping the caller's list.
     */
    private var dataList: MutableList<DistributeItem> = ArrayList()

    /**
     * Clears, refills and then signals a full data change, so every row rebinds with fresh colors.
     */
    fun setData(list: List<DistributeItem>){
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cost_pie_chart, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = dataList[position]
        holder.tvSubjectName.text = item.name
        val data = pieChart.data
        // Assumes the chart's single data set is a PieDataSet; the colors come from it, not from
        // the item.
        val set: PieDataSet = data.dataSet as PieDataSet
        // Row index wraps over the palette, e.g. with 3 colors row 4 takes index 4 % 3 = 1, the
        // second color.
        val color = set.getColor(position % set.colors.size)
        // Only a GradientDrawable background is recolored; any other background keeps its own
        // look.
        if (holder.viewBg.background is GradientDrawable) {
            val background = holder.viewBg.background as GradientDrawable
            background.setColor(color)
        }
    }

    inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val viewBg: View = view.findViewById(R.id.viewBg)
        val tvSubjectName: TextView = view.findViewById(R.id.tvSubjectName)
    }
}
