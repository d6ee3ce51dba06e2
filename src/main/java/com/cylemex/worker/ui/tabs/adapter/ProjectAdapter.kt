/*
 * Lists project summaries, one row per ProjectVO, showing name, actual profit, and progress and
 * funding status texts in colors taken from the data. setData copies the given list into the
 * adapter's own list and refreshes everything, and binding reads rows by position from that copy.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ProjectVO
import com.cylemex.worker.ui.tabs.NewWorkTabFragment

class ProjectAdapter(val fragment: NewWorkTabFragment) : RecyclerView.Adapter<ProjectAdapter.ViewHolder>() {

    private val dataList = mutableListOf<ProjectVO>()

    /**
     * Replaces all rows, and an empty list clears the view; later changes to the caller's list do
     * not show until setData runs again.
     */
    fun setData(list: List<ProjectVO>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_work_board_project, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = dataList[position]
        holder.tvProjectName.text = vo.projectName
        holder.tvActualProfit.text = "${vo.actualProfit}"
        holder.tvProgressStatus.text = vo.dateExplainStr
        // Both color strings must be ones Color.parseColor accepts, such as #RRGGBB, or binding
        // throws IllegalArgumentException.
        holder.tvProgressStatus.setTextColor(Color.parseColor(vo.dateExplainColor))
        holder.tvFundingStatus.text = vo.capitalStatusStr
        holder.tvFundingStatus.setTextColor(Color.parseColor(vo.capitalStatusColor))
        // Hides the divider under the last row but keeps its space; with three rows, only position
        // 2 gets INVISIBLE.
        holder.viewLine.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE

        // Clicking an item currently does nothing
        holder.itemView.setOnClickListener {
        }
    }

    /**
     * The !! makes holder creation fail at once if the layout lacks any of these ids.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProjectName = view.findViewById<TextView>(R.id.tvProjectName)!!
        val tvProgressStatus = view.findViewById<TextView>(R.id.tvProgressStatus)!!

        val tvActualProfit = view.findViewById<TextView>(R.id.tvActualProfit)!!
        val tvFundingStatus = view.findViewById<TextView>(R.id.tvFundingStatus)!!

        val viewLine = view.findViewById<View>(R.id.viewLine)!!
    }
}
