/*
 * Renders WorkerStorageListItem rows grouped under sticky letter headers. Every row uses one
 * layout id as its view type, which the base RecyclerAdapter passes with a root view to
 * onCreateViewHolder. The sticky-header library calls getHeaderId for each position, groups
 * adjacent rows with equal ids, and creates and binds one TextView header per group. Selection
 * state lives in each item's isSelectBinding, which the row checkbox reads on bind and writes on
 * toggle.
 */
package com.cylemex.worker.ui.work.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.loadImage
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.android.common.widget.RoundAngleImageView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.WorkerStorageListItem
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

/**
 * 通用 通讯录列表
 */
class WorkerStorageAdapter(val isMultiSelect: Boolean) : RecyclerAdapter<WorkerStorageListItem>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {


    override fun onCreateViewHolder(root: View, viewType: Int): RecyclerAdapter.ViewHolder<WorkerStorageListItem> {
        // isMultiSelect is fixed per adapter and handed to every holder, so checkbox visibility
        // cannot change without building a new adapter.
        return WorkerStorageViewHolder(root, isMultiSelect)
    }

    override fun getItemViewType(position: Int, data: WorkerStorageListItem) = R.layout.adapter_item_worker_storage

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val text = TextView(parent?.context)
        // These sizes are raw pixels, not dp, so the header's on-screen size varies with screen
        // density.
        text.layoutParams = RecyclerView.LayoutParams(140, 70)
        text.minHeight = 70
        text.gravity = Gravity.CENTER
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        text.paint.isFakeBoldText = true
        text.setTextColor(Color.parseColor("#757575"))
        return object : RecyclerView.ViewHolder(text) {
        }
    }

    /**
     * Groups rows by the character code of the first letter of alpha; for example, alpha "Zhang"
     * gives 'Z' = 90. A null alpha (!!) or an empty one ([0]) throws, is caught, and puts those
     * rows in group 0.
     */
    override fun getHeaderId(position: Int): Long {
        return try {
            items[position].alpha!![0].toLong()
        } catch (ex: Exception) {
            0L
        }

    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Shows the whole alpha of the row at this position, while grouping uses only its first
        // character.
        val textView = holder?.itemView as TextView
        textView.text = items[position].alpha
    }

    internal class WorkerStorageViewHolder(itemView: View, val isMultiSelect: Boolean) : RecyclerAdapter.ViewHolder<WorkerStorageListItem>(itemView) {
        override fun onBind(workerStorageListItem: WorkerStorageListItem) {
            itemView.findViewById<CheckBox>(R.id.cb_selected).visibility = if (isMultiSelect) View.VISIBLE else View.GONE
            // 先移除旧监听，避免复用的 ViewHolder 改动上一个条目的选中状态
            itemView.findViewById<CheckBox>(R.id.cb_selected).setOnCheckedChangeListener(null)
            // A null binding value is shown as unchecked.
            itemView.findViewById<CheckBox>(R.id.cb_selected).isChecked = workerStorageListItem.isSelectBinding().get() ?: false
            // Toggling writes straight into the item, so selection survives scrolling and holder
            // recycling.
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
                // This GONE branch resets a star left visible by a previously bound item.
                itemView.findViewById<ImageView>(R.id.iv_star).visibility = View.GONE
            }
        }

    }
}
