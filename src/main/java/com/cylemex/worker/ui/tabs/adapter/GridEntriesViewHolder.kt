/*
 * Shows one workbench section as a title above a nested grid of entries. Init finds the views once
 * per holder and attaches a grid layout manager and the inner adapter; each onBind hands the
 * section's grid children to that adapter and sets the title.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.WorkListBean
import com.cylemex.worker.widget.recycler.AutoGridLayoutManager

/**
 * @功能:grid列表的主列表布局
 */
class GridEntriesViewHolder(itemView: View?) : RecyclerAdapter.ViewHolder<WorkListBean>(itemView) {

    private var tvSectionTitle: TextView? = null

    private val mGridAdapter by lazy { WorkbenchGridAdapter() }

    init {
        tvSectionTitle = itemView?.findViewById(R.id.tv_section_title)

        val recyclerView = itemView?.findViewById<RecyclerView>(R.id.rv_child)

        recyclerView?.let {
            it.layoutManager = AutoGridLayoutManager(itemView?.context, 3)
            it.adapter = mGridAdapter
        }
    }

    override fun onBind(data: WorkListBean?) {
        val children = data?.grids?.children
        val gridAdapter = mGridAdapter
        // Every bind reuses the same inner adapter, so a recycled holder shows the new section's
        // children instead of the old ones.
        gridAdapter?.replace(children)
        tvSectionTitle?.text = data?.grids?.name
    }

}
