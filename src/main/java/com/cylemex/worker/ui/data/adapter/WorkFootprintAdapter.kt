/*
 * Shows work records, each with its message, creation time and business type name. Tapping a row
 * navigates through the app scheme carried on the record itself. setData swaps in a new list and
 * rebinds every row. Each tap is passed to the Sensors auto-track helper even when the record has
 * no scheme.
 */
package com.cylemex.worker.ui.data.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.Record
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class WorkFootprintAdapter : RecyclerView.Adapter<WorkFootprintAdapter.ViewHolder>() {

    /**
     * Adapter-owned copy of the records; setData refills it in place.
     */
    private var dataList: MutableList<Record> = ArrayList()

    /**
     * Clears, copies the given records and redraws all rows.
     */
    fun setData(list: List<Record>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_project_data_center_work_footprint, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = dataList[position]
        holder.tvTitle.text = record.message
        // gmtCreate is displayed exactly as received, without any formatting.
        holder.tvTime.text = record.gmtCreate
        holder.tvTag.text = record.businessTypeName
        // Rebound on each bind so a recycled row never navigates with an earlier record's scheme.
        holder.itemView.setOnClickListener {
            // A null appScheme leaves the tap with no navigation.
            record.appScheme?.let { scheme ->
                SchemeHelper.navigateWithScheme(scheme, holder.itemView.context)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The title id comes from the common module's resources, unlike the two local ids below.
         */
        val tvTitle: TextView = view.findViewById(com.cylemex.android.common.R.id.tv_title)
        val tvTime: TextView = view.findViewById(R.id.tv_time)
        val tvTag: TextView = view.findViewById(R.id.tv_tag)
    }

}
