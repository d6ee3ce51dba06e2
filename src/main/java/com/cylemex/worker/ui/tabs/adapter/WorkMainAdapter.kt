/*
 * Picks the holder for each workbench list entry: entries of type 1 get the header layout and
 * holder, all others the grid section.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.View

import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.WorkListBean

/**
 * @功能:工作台数据加载
 */
class WorkMainAdapter : RecyclerAdapter<WorkListBean>() {

    /**
     * The layout id itself is the view type that onCreateViewHolder compares against; a null bean
     * falls into the grid section case.
     */
    override fun getItemViewType(position: Int, data: WorkListBean?): Int {
        val layId =
            if (data?.type == 1) R.layout.header_workbench else R.layout.workbench_grids_section

        return layId
    }

    override fun onCreateViewHolder(root: View, viewType: Int): ViewHolder<WorkListBean> {
        return if (viewType == R.layout.header_workbench) {
            WorkHeaderViewHolder(root)
        } else {
            GridEntriesViewHolder(root)
        }
    }

}
