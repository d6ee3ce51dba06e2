/*
 * Renders the same row layout as the sticky list adapter but without headers, for picking entries.
 * Each holder shows or hides the checkbox by isMultiSelect and sets its initial state from the
 * item's isSelecte property. It then writes toggles into isSelectBinding, so the initial read and
 * the later write go through different members of the item.
 */
package com.cylemex.worker.ui.work.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.cylemex.android.common.extension.loadImage
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.android.common.widget.RoundAngleImageView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.WorkerStorageListItem
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 通用 通讯录选择
 */
class WorkerStorageSelectAdapter(val isMultiSelect: Boolean) : RecyclerAdapter<WorkerStorageListItem>() {


    override fun onCreateViewHolder(root: View, viewType: Int): RecyclerAdapter.ViewHolder<WorkerStorageListItem> {
        return WorkerStorageViewHolder(root, isMultiSelect)
    }

    /**
     * All rows share one layout id, so the adapter has a single view type.
     */
    override fun getItemViewType(position: Int, data: WorkerStorageListItem) = R.layout.adapter_item_worker_storage


    internal class WorkerStorageViewHolder(itemView: View, val isMultiSelect: Boolean) : RecyclerAdapter.ViewHolder<WorkerStorageListItem>(itemView) {
        override fun onBind(workerStorageListItem: WorkerStorageListItem) {
            itemView.findViewById<CheckBox>(R.id.cb_selected).visibility = if (isMultiSelect) View.VISIBLE else View.GONE
            // 先移除旧监听，避免复用的 ViewHolder 改动上一个条目的选中状态
            itemView.findViewById<CheckBox>(R.id.cb_selected).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.cb_selected).isChecked = workerStorageListItem.isSelecte
            // The listener is attached after isChecked is set, so binding itself triggers neither
            // the analytics call nor a write-back.
            itemView.findViewById<CheckBox>(R.id.cb_selected).setOnCheckedChangeListener { v, isChecked ->
                workerStorageListItem.isSelectBinding().set(isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)

            }
            itemView.findViewById<TextView>(R.id.tv_name).text = workerStorageListItem.name
            itemView.findViewById<RoundAngleImageView>(R.id.iv_avatar).loadImage(workerStorageListItem.headPhoto)

            // type 为 1 时显示星标
            if (workerStorageListItem.type == 1) {
                itemView.findViewById<ImageView>(R.id.iv_star).visibility = View.VISIBLE
            } else {
                // Resets the star for recycled holders whose previous item had type 1.
                itemView.findViewById<ImageView>(R.id.iv_star).visibility = View.GONE
            }
        }

    }
}
