/*
 * Chooses between two item layouts per workbench entry by its showNum flag, using the layout id as
 * view type; both layouts get the same WorkbenchGridViewHolder.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.View

import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.WorkbenchItem

/**
 * @功能:是否显示数字
 */
class WorkbenchGridAdapter : RecyclerAdapter<WorkbenchItem>() {
    override fun getItemViewType(position: Int, data: WorkbenchItem): Int {
        return if (data.showNum) R.layout.workbench_item_with_num else R.layout.workbench_item
    }

    override fun onCreateViewHolder(root: View, viewType: Int): ViewHolder<WorkbenchItem> {
        return WorkbenchGridViewHolder(root)
    }
}
