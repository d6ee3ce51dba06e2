/*
 * Shows a fixed two-row list: a header at position 0 and, at position 1, either one countdown card
 * or an empty-state tip. setData stores the single item, loads a bold font from assets and
 * refreshes the whole list. getItemViewType picks the row-1 type from isShowEmptyLayout,
 * onCreateViewHolder turns that type into a holder, and onBindViewHolder fills each holder by its
 * class. The overtime helpers all branch on the sign of the item's days, so the label text and
 * both drawables switch together.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.setOnClickListener
import com.cylemex.android.common.extension.toast
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.CountdownItemResp
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.lanletix.android.ui.common.holder.CustomHeaderViewHolder
import com.lanletix.android.ui.common.holder.EmptyViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.backgroundDrawable

class CountdownAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; UNKNOWN has
     * no branch of its own and falls to the else branch, which makes a bare View.
     */
    companion object {
        const val HEADER = 1
        const val UNKNOWN = -1
        const val LIST = 2
        const val EMPTY_LAYOUT = 6

        const val SITE_CIRCLE_SCHEME = "sample.worker://api.sample.example/circle/index"
    }

    /**
     * The one item this adapter displays; a null item or an item with a null or empty id makes row
     * 1 the empty layout.
     */
    private var data: CountdownItemResp? = null
    private var total = 0

    /**
     * Stays null until setData runs, so any binding before that keeps the default typeface.
     */
    private var dinproBoldFont: Typeface? = null

    /**
     * The safe call yields a null id when data is null, so both a missing item and an item with a
     * blank id count as empty.
     */
    fun isShowEmptyLayout(): Boolean = this.data?.id.isNullOrEmpty()

    fun setData(context: Context, data: CountdownItemResp?, total: Int) {
        this.total = total
        this.data = data
        this.dinproBoldFont = Typeface.createFromAsset(context.assets, "fonts/DINPro-Bold.ttf")
        // A full refresh is needed because the item count stays the same while the view type at
        // position 1 can change between LIST and EMPTY_LAYOUT.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HEADER -> CustomHeaderViewHolder(R.layout.common_title.inflate(parent))
            LIST -> ListHolder(R.layout.item_countdown_todo.inflate(parent))
            EMPTY_LAYOUT -> EmptyTipsHolder(R.layout.item_todo_empty_tips.inflate(parent))
            else -> EmptyViewHolder(View(parent.context))
        }


    override fun getItemCount(): Int {
        if (isShowEmptyLayout()) {
        }
        // Only positions 0 and 1 exist, so the UNKNOWN branches of getItemViewType are not reached
        // through this count.
        return 2
    }


    /**
     * For example, an item with id "" gives HEADER then EMPTY_LAYOUT; an item with id "7" gives
     * HEADER then LIST.
     */
    override fun getItemViewType(position: Int): Int =
        if (isShowEmptyLayout()) {
            when (position) {
                0 -> HEADER
                1 -> EMPTY_LAYOUT
                else -> UNKNOWN
            }
        } else {
            when (position) {
                0 -> HEADER
                1 -> LIST
                else -> UNKNOWN
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CustomHeaderViewHolder -> {
                holder.rlHeader.backgroundDrawable = null
                // Padding values are in dp and converted to pixels for setPadding.
                holder.rlHeader.setPadding(16f.dp2px(), 22f.dp2px(), 16f.dp2px(), 10f.dp2px())
                holder.tvTitle.text = "倒数日"
                holder.viewLine.gone()
                // The title, the number and the show-more view all share one navigation action.
                setOnClickListener(holder.tvTitle, holder.tvTitleNumber, holder.tvShowMore) {
                    SchemeHelper.navigateWithScheme("sample.worker://api.sample.example/countdown/Countdown", holder.itemView.context)
                }
            }

            is ListHolder -> {
                // A LIST holder is only created when the id is non-empty, but if data is null at
                // bind time, this skips binding and leaves the views as they were.
                data?.let { item ->
                    holder.tvTitle.text = item.content
                    holder.tvProjectName.text = item.projectName
                    holder.tvTime.text = "目标日 ${item.expiryDate}"

                    holder.tvDayTips.text = getOvertimeText(item)
                    // The absolute value keeps the count positive; days = -3 shows "3" with the
                    // overtime label and the overtime drawables.
                    holder.tvDayNumber.text = Math.abs(item.days).toString()
                    holder.tvDayNumber.background = getDayNumberBackground(holder.itemView.context, item)
                    holder.tvDay.background = getDayBackground(holder.itemView.context, item)
                    dinproBoldFont?.let {
                        holder.tvDayNumber.typeface = it
                        holder.tvDay.typeface = it
                    }

                    // Setting the listener on each bind replaces the one left by an earlier bind
                    // of a recycled view.
                    holder.itemView.setOnClickListener {
                        val scheme = item.scheme
                        if (scheme == null) {
                            item.toast("请在工书电脑端进行处理")
                        } else {
                            SchemeHelper.navigateWithScheme(scheme, holder.itemView.context)
                        }
                        // Tracking runs after both the toast branch and the navigation branch.
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

            is EmptyTipsHolder -> {
                holder.tvTips.text = "暂无倒数日"
            }
        }
    }

    /**
     * Zero days counts as not overtime; only negative values do.
     */
    fun isOvertime(item: CountdownItemResp) = item.days < 0

    fun getOvertimeText(item: CountdownItemResp) = if (isOvertime(item)) {
        "超时"
    } else {
        "还有"
    }


    /**
     * ContextCompat.getDrawable can return null, which is why the return type is nullable.
     */
    fun getDayNumberBackground(context: Context, item: CountdownItemResp): Drawable? {
        return ContextCompat.getDrawable(context, if (isOvertime(item)) {
            R.drawable.shape_countdown_overtime_blue
        } else {
            R.drawable.shape_un_countdown_overtime_blue
        })
    }

    fun getDayBackground(context: Context, item: CountdownItemResp): Drawable? {
        return ContextCompat.getDrawable(context, if (isOvertime(item)) {
            R.drawable.shape_countdown_overtime_red
        } else {
            R.drawable.shape_un_countdown_overtime_red
        })
    }


    /**
     * Looks up the card's views once, when the holder is created, so binding only sets their
     * contents.
     */
    inner class ListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val tvProjectName: TextView = view.findViewById(R.id.tvProjectName)
        val tvDayTips: TextView = view.findViewById(R.id.tvDayTips)
        val tvDayNumber: TextView = view.findViewById(R.id.tvDayNumber)
        val tvDay: TextView = view.findViewById(R.id.tvDay)
    }

    inner class EmptyTipsHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTips: TextView = view.findViewById(R.id.tvTips)
    }
}
