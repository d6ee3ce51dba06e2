/*
 * Lists report entries as tappable items. Each shows the entry's title and a shared report icon,
 * and a tap passes the entry's scheme string and context to SchemeHelper.navigateWithScheme.
 * setData copies the list and refreshes. The companion provides a three-column
 * GridListItemDecoration for the RecyclerView hosting these items.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ReportForms
import com.cylemex.worker.ui.tabs.adapter.ProjectDailyAdapter.GridListItemDecoration
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.ui.tabs.helper.SchemeHelper

/**
 * 报表适配器
 */
class ReportItemAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<ReportItemAdapter.ViewHolder>() {

    private var dataList = mutableListOf<ReportForms>()

    companion object {
        // A computed getter, so every read builds a new decoration; read it once per RecyclerView,
        // because decorations stack.
        val gridListItemDecoration: GridListItemDecoration
            get() = GridListItemDecoration(3, 5.5f)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvText: TextView = view.findViewById(R.id.tvText)
        val ivValue: ImageView = view.findViewById(R.id.ivValue)
    }

    fun setData(list: List<ReportForms>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_report_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.tvText.text = data.title
        holder.ivValue.setImageResource(R.mipmap.ic_report)
        // The listener is replaced on every bind and captures this position's entry, so a recycled
        // holder opens its current report.
        holder.itemView.setOnClickListener {
            SchemeHelper.navigateWithScheme(data.data.schema, holder.itemView.context)
        }
    }
}
