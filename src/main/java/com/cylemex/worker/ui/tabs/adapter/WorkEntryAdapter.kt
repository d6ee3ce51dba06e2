/*
 * Lays out a fixed three-row section: a title header reading 我的常用, a nested four-column grid of
 * quick entrances, and a divider line. setData stores the entrances, the reminder count and the
 * display type, then rebinds everything. The list row passes these to a new EntryItemAdapter on
 * each bind. getItemViewType maps each position to a companion constant, and onCreateViewHolder
 * picks the holder class from that constant.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.inflate
import com.cylemex.worker.logic.model.bean.QuickEntrance
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.R
import com.lanletix.android.ui.common.holder.CustomHeaderViewHolder
import com.lanletix.android.ui.common.holder.EmptyViewHolder
import com.lanletix.android.ui.common.holder.LineHolder
import com.lanletix.android.ui.common.holder.ListHolder

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.topPadding

/**
 * Description: 我的常用 Adapter
 *
 */
class WorkEntryAdapter(val fragment: NewWorkTabFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList: MutableList<QuickEntrance> = mutableListOf()
    /**
     * The list and both counters are replaced before notifyDataSetChanged, so the nested adapter
     * built during the rebind sees all three new values together.
     */
    fun setData(list: List<QuickEntrance>, allRemindNum: Int, numShowType: Int) {
        dataList.clear()
        dataList.addAll(list)
        this.allRemindNum = allRemindNum
        allNumShowType = numShowType
        notifyDataSetChanged()
    }

    private var allRemindNum = 0
    private var allNumShowType = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            HEADER -> CustomHeaderViewHolder(R.layout.common_title.inflate(parent))
            LINE -> LineHolder(View(parent.context))
            LIST -> ListHolder(R.layout.common_list.inflate(parent))
            else -> EmptyViewHolder(View(context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CustomHeaderViewHolder -> {
                holder.rlHeader.topPadding = dp2px(22f)
                holder.rlHeader.backgroundDrawable = null
                holder.tvTitle.text = "我的常用"
                holder.tvShowMore.gone()
                holder.viewLine.gone()
            }
            is ListHolder -> {
                // A new GridLayoutManager and EntryItemAdapter are created on every bind, so each
                // rebind rebuilds the grid from the current dataList.
                holder.recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 4)
                holder.recyclerView.setHasFixedSize(true)
                holder.recyclerView.adapter =
                    EntryItemAdapter(fragment).apply {
                        // At most eight entries, two rows of four, are passed on. With 11 entries,
                        // takeLast keeps indices 3 to 10, which are the last eight, not the first.
                        setData(
                            if (dataList.size > 8) dataList.takeLast(8) else dataList,
                            allRemindNum,
                            allNumShowType
                        )
                    }
            }
            is LineHolder -> {
                holder.setLineViewMargins(dp2px(16f), dp2px(22f), dp2px(16f), 0)
            }
            else -> {
            }
        }
    }

    /**
     * The count is always three whatever dataList holds, so an empty list still shows the header
     * and the divider.
     */
    override fun getItemCount(): Int {
        return 3
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                HEADER
            }
            1 -> {
                LIST
            }
            2 -> {
                LINE
            }
            else -> {
                UNKNOWN
            }
        }
    }

    /**
     * UNKNOWN only comes back for positions above 2, which this adapter's count of three never
     * reaches; onCreateViewHolder would give it an empty holder.
     */
    companion object {
        const val UNKNOWN = -1
        const val HEADER = 1
        const val LIST = 2
        const val LINE = 3
    }
}
