/*
 * Lists ManagementItem entries, each showing its message and a tag label picked from its type
 * string. setData copies the given list into the adapter's own list and redraws every row. Tapping
 * any row opens the same management-suggestion scheme through SchemeHelper, then reports the click
 * to Sensors analytics. The companion helper recolours a view whose background is a
 * GradientDrawable.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ManagementItem
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ManageAdapter : RecyclerView.Adapter<ManageAdapter.ViewHolder>() {
    private val dataList = mutableListOf<ManagementItem>()

    companion object {
        // Other background types are left unchanged; Color.parseColor throws
        // IllegalArgumentException for strings it cannot parse, such as a missing leading '#'.
        fun setGradientDrawableColor(view: View, color: String) {
            if (view.background is GradientDrawable) {
                val gradientDrawable = view.background as GradientDrawable
                gradientDrawable.setColor(Color.parseColor(color))
            }
        }
    }

    fun setData(list: List<ManagementItem>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_work_management_advice, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.tvTitle.text = item.message
        holder.tvTag.setTagInfo(item.type)
        holder.itemView.setOnClickListener {
            // The address is fixed, so every row opens the same page whatever item it shows.
            SchemeHelper.navigateWithScheme("abc.worker://api.example/manager/suggest",holder.itemView.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Four known type strings get their own labels; any other value falls through to the default
     * label.
     */
    fun TextView.setTagInfo(type: String) {
        when (type) {
            "construction" -> text = "施工"
            "payment" -> text = "付款"
            "other" -> text = "其他"
            "approval" -> text = "审批类型"
            else -> text = "默认"
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTag: TextView = view.findViewById(R.id.tvTag)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    }
}
