/*
 * Shows a ranked list of ProjectVO items in a RecyclerView, one inflated funding row per project.
 * setData replaces the whole backing list and redraws every row, and onBindViewHolder then fills
 * each row with its rank, name and health value taken from the item at that position.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.twoDecimal
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ProjectVO
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import org.jetbrains.anko.textColor

class FundHealthProjectAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<FundHealthProjectAdapter.ViewHolder>() {

    private var dataList = mutableListOf<ProjectVO>()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show until setData is called again. An empty list clears all rows.
     */
    fun setData(list: List<ProjectVO>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_work_board_funding, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val projectVO = dataList[position]
        // Rank is one-based, so position 0 shows "1".
        holder.tvNumber.text = (position + 1).toString()
        holder.tvProjectName.text = projectVO.projectName
        holder.tvProjectNumber.text = "${projectVO.capitalHealthy.twoDecimal()}"
        // Color.parseColor throws IllegalArgumentException for a color string it can't parse, so
        // binding fails for such an item.
        holder.tvProjectNumber.textColor = Color.parseColor(projectVO.capitalStatusColor)
        holder.itemView.setOnClickListener {
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvNumber: TextView = view.findViewById(R.id.tvNumber)
        val tvProjectName: TextView = view.findViewById(R.id.tvProjectName)
        val tvProjectNumber: TextView = view.findViewById(R.id.tvProjectNumber)
    }
}
