/*
 * Binds workbench shortcut entries into grid cells that show a name, a rounded icon and an
 * optional count badge. The fragment calls setData to replace the list along with an overall
 * reminder count and its display mode, and every cell is then rebound. Each bind resets both
 * badges, applies the entry's own mode, and lets the overall count override the badge of the last
 * position. Taps route by resId: "-1" opens the all-applications screen for the fragment's current
 * post type, and other ids navigate through SchemeHelper.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.loadRoundedImage
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.extension.visible
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.EntranceManager
import com.cylemex.worker.logic.model.bean.QuickEntrance
import com.cylemex.worker.ui.mine.AllApplicationActivity
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.ui.tabs.helper.SchemeHelper

class EntryItemAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<EntryItemAdapter.ViewHolder>() {
    /**
     * Owned copy of the entries; setData clears and refills it rather than keeping the caller's
     * list.
     */
    private var dataList: MutableList<QuickEntrance> = mutableListOf()
    /**
     * Overall reminder count and its mode, used only for the last cell: 0 shows a red dot, 1 shows
     * the number, any other mode adds nothing there.
     */
    private var allRemindNum: Int = 0
    private var allNumShowType: Int = 0

    fun setData(list: List<QuickEntrance>, allRemindNum: Int, numShowType: Int) {
        dataList.clear()
        dataList.addAll(list)
        this.allRemindNum = allRemindNum
        this.allNumShowType = numShowType
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_work_entry, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.itemView.setOnClickListener {
            item.resId?.let { resId ->
                when {
                    resId == "-1" -> {
                       // Without a current post there is no type to open the all-applications
                       // screen with, so a toast is shown instead.
                       if (fragment.currentPostInfo != null){
                           AllApplicationActivity.launch(holder.itemView.context, fragment.currentPostInfo?.type!!)
                       }else{
                           "当前身份信息为空，无法查看全部应用".showToast()
                       }
                    }
                    // Company and other entries are handled alike: navigate by scheme, or show the
                    // no-permission toast with resId as receiver when scheme is null.
                    EntranceManager.IsCompanyEntrance(resId) -> {
                        item.scheme?.let { SchemeHelper.navigateWithScheme(it,holder.itemView.context) } ?: kotlin.run {
                            resId.toast("无权限,请联系管理员")
                        }
                    }
                    else -> {
                        item.scheme?.let { SchemeHelper.navigateWithScheme(it,holder.itemView.context) } ?: kotlin.run {
                            resId.toast("无权限,请联系管理员")
                        }
                    }
                }
            }
        }
        // Both badges are hidden first because holders are recycled and may still show the
        // previous entry's badge.
        holder.tvNum.gone()
        holder.tvRedDot.gone()
        item.apply {
            // numShowType is read from the item through apply: null or 0 shows a red dot, 1 shows
            // the count, and a count of 0 or less shows nothing.
            if (numShowType == null || numShowType == 0){
                if (item.num>0){
                    holder.tvRedDot.visible()
                }
            }else if (numShowType == 1){
                if (item.num>0){
                    holder.tvNum.visible()
                    holder.tvNum.text = item.num.toString()
                }
            }
        }
        // The last cell's badge follows the overall count instead: with allNumShowType 1 and
        // allRemindNum 7 it shows "7" and hides the dot; with allRemindNum 0 the entry's own badge
        // from above is kept.
        if (position == itemCount - 1 ) {
            when{
                allNumShowType == 0 ->{
                    if (allRemindNum > 0) {
                        holder.tvRedDot.visible()
                        holder.tvNum.gone()
                    }
                }
                allNumShowType == 1 ->{
                    if (allRemindNum > 0) {
                        holder.tvNum.visible()
                        holder.tvRedDot.gone()
                        holder.tvNum.text = allRemindNum.toString()
                    }
                }
            }
        }
        holder.name.text = item.name
        holder.ivEntry.loadRoundedImage(item.icon, R.drawable.ic_default_workbench_entry)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(com.cylemex.android.common.R.id.tv_title)
        val ivEntry: ImageView = view.findViewById(R.id.iv_entry)
        val tvNum: TextView = view.findViewById(R.id.tv_biz_num)
        val tvRedDot: TextView = view.findViewById(R.id.tv_red_dot)
    }
}
