/*
 * Renders a grid of section headings and entry cells from ApplySettingWrapItem wrappers.
 * getItemViewType returns a layout resource id, and onCreateViewHolder compares it with the title
 * layout to choose the holder. Once the adapter is attached to a GridLayoutManager, title rows get
 * span size 4 and content cells get span size 1. In edit mode a content cell shows an added marker
 * or an add icon. Otherwise it shows a red dot or a number badge, driven by num and numShowType.
 */
package com.cylemex.worker.ui.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.loadRoundedImage
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.ApplySettingCommonListItem

class ApplySettingAdapter(commonList: List<ApplySettingCommonListItem>?) : RecyclerAdapter<ApplySettingWrapItem>() {
    override fun getItemViewType(position: Int, data: ApplySettingWrapItem): Int {
        return when (data.itemType) {
            ApplySettingItemEnum.TITLE -> R.layout.adapter_item_apply_setting_title
            ApplySettingItemEnum.CONTENT -> R.layout.adapter_item_apply_setting_content
        }
    }

    override fun onCreateViewHolder(root: View, viewType: Int): ViewHolder<ApplySettingWrapItem> {
        // Any view type other than the title layout gets a content holder.
        return if (viewType == R.layout.adapter_item_apply_setting_title) {
            ApplySettingHeaderViewHolder(root)
        } else ApplySettingContentViewHolder(root)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The span lookup is only installed for grid layout managers; other layout managers keep
        // their default sizing.
        if (recyclerView.layoutManager is GridLayoutManager) {
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The lookup reads items at layout time, so it follows the current list. With
                    // span count 4, a title followed by five cells lays out as a title row, a row
                    // of four cells, then a row with one cell.
                    return if (items[position].itemType == ApplySettingItemEnum.TITLE) 4 else 1
                }
            }
        }
    }

    inner class ApplySettingHeaderViewHolder(itemView: View) : ViewHolder<ApplySettingWrapItem>(itemView) {
        override fun onBind(itemData: ApplySettingWrapItem) {
            val tv = itemView.findViewById<TextView>(R.id.section_title)
            tv.text = itemData.title
        }


    }

    inner class ApplySettingContentViewHolder(itemView: View) : ViewHolder<ApplySettingWrapItem>(itemView) {
        override fun onBind(itemData: ApplySettingWrapItem) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = itemData.title
            val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
            ivIcon.loadRoundedImage(itemData.icon, R.drawable.ic_default_workbench_entry)
            val tvAddedStatus = itemView.findViewById<TextView>(R.id.tvAddedStatus)
            // All four markers are hidden first because holders are recycled. Without this, a view
            // could keep a badge or add icon from the item it showed before.
            itemView.findViewById<TextView>(R.id.tvAddedStatus).gone()
            val tvBizNum = itemView.findViewById<TextView>(R.id.tv_biz_num)
            tvBizNum.gone()
            val tvReddot = itemView.findViewById<TextView>(R.id.tv_red_dot)
            tvReddot.gone()
            val iv_Add = itemView.findViewById<ImageView>(R.id.iv_add)
            iv_Add.gone()
            // In edit mode, count badges stay hidden whatever num holds.
            if (itemData.isEdit) {
                if (itemData.isAddedToCommon) {
                    tvAddedStatus.visible()
                } else {
                    iv_Add.visible()
                }
            } else {
                //判断是数字气泡还是红点
                val numDrawableType = itemData.numShowType
                val num = itemData.num
                // A null or 0 numShowType shows a plain dot, 1 shows the count, and any other
                // value shows nothing. For example, numShowType 1 with num 3 shows "3", while num
                // 0 or null shows no marker.
                if (numDrawableType == null || numDrawableType == 0) {
                    if (num != null && num > 0) {
                        tvReddot.visible()
                    }
                } else if (numDrawableType == 1) {
                    if (num != null && num > 0) {
                        tvBizNum.visible()
                        tvBizNum.text = num.toString()
                    }
                }
            }
        }
    }


}
