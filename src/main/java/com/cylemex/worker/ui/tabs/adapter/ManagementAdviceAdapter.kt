/*
 * Shows ManagementAdvice entries as rows in item_exception_item, each pairing a title with a
 * number. setData clears the adapter's own list, copies the given entries in and redraws every
 * row. Tapping a row reports the click to Sensors analytics and does nothing else.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ManagementAdvice
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ManagementAdviceAdapter(val fragment: NewWorkTabFragment) : RecyclerView.Adapter<ManagementAdviceAdapter.ViewHolder>() {
    private val dataList = mutableListOf<ManagementAdvice>()

    fun setData(list: List<ManagementAdvice>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exception_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.tvText.text = item.title
        // The count is shown through toString, so a num of 3 appears as "3".
        holder.tvValue.text = item.data.num.toString()
        // The listener exists only for the analytics call.
        holder.itemView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvText: TextView = view.findViewById(R.id.tvText)
        val tvValue: TextView = view.findViewById(R.id.tvValue)
    }
}
