/*
 * Shows risk warnings as a RecyclerView list, one item_home_work_risk_warning row per RiskWarn.
 * setData replaces the whole backing list and forces a full redraw. onBindViewHolder then copies
 * the title, content and icon resource of the item at that position into the views the holder
 * looked up once.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.RiskWarn
import com.cylemex.worker.ui.tabs.NewWorkTabFragment

import org.jetbrains.anko.onClick

/**
 * Description: 风险警告 adapter
 *
 */
class RiskWarnAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<RiskWarnAdapter.ViewHolder>() {
    private val dataList: MutableList<RiskWarn> = mutableListOf()
    /**
     * Replaces rather than appends. The old items are cleared first, so passing an empty list
     * leaves no rows, and notifyDataSetChanged rebinds every row.
     */
    fun setData(list: List<RiskWarn>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_home_work_risk_warning, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val riskWarn = dataList[position]
        holder.tvTitle.text = riskWarn.title
        holder.tvContent.text = riskWarn.content
        holder.ivIcon.setImageResource(riskWarn.resId)
        holder.itemView.onClick {
        }

    }

    /**
     * Finds the three child views once per inflated row, so binding only assigns values to them.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        //标题
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)

        //内容
        val tvContent = view.findViewById<TextView>(R.id.tvContent)

    }
}
