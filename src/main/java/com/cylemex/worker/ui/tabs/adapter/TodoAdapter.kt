package com.cylemex.worker.ui.tabs.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.setDrawable
import com.cylemex.android.common.extension.setOnClickListener
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.extension.visible
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.ApplySettingListItem
import com.cylemex.worker.logic.model.ApplySettingListResp
import com.cylemex.worker.logic.model.ConfigManager
import com.cylemex.worker.logic.model.EntranceManager
import com.cylemex.worker.logic.model.bean.MomentPermissionRespeBean
import com.cylemex.worker.logic.model.bean.TodoItem
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.lanletix.android.ui.common.holder.CustomHeaderViewHolder
import com.lanletix.android.ui.common.holder.EmptyViewHolder
import com.lanletix.android.ui.common.holder.LineHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import org.jetbrains.anko.onClick

class TodoAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; a position
     * outside the computed layout maps to UNKNOWN, which onCreateViewHolder answers with an empty
     * holder.
     */
    companion object {
        const val UNKNOWN = -1
        const val HEADER = 1
        const val TODO = 2
        const val BUTTON = 3
        const val LINE = 4
        const val SITE_CIRCLE = 5
        const val EMPTY_LAYOUT = 6
        const val COUNTDOWN = 7

        /**
         * Targets of the two shortcut buttons and the site circle row, each passed unchanged to
         * SchemeHelper.navigateWithScheme.
         */
        const val MYSPONSOR_SCHEME = "abc.worker://api.cnabc.com/approval/mySponsor"
        const val COPY_ME_SCHEME = "abc.worker://api.cnabc.com/approval/myParticipation"
        const val SITE_CIRCLE_SCHEME = "abc.worker://api.cnabc.com/circle/index"
    }

    /**
     * The adapter's own copy of the last list given to setData; an item row at position p reads
     * dataList[p - 1] because position 0 is the header.
     */
    private var dataList: MutableList<TodoItem> = mutableListOf()
    /**
     * Shown in the header as "(total)"; it comes from the caller and is not derived from
     * dataList's size.
     */
    private var total = 0
    /**
     * Badge count on the copy button; zero or a negative value leaves the badge hidden.
     */
    private var partake = 0
    private var siteCircleUnReadCount = 0
    /**
     * Both fonts stay null until the first setData call, so rows bound before then keep their
     * layout's default typeface.
     */
    private var dinproRegularFont: Typeface? = null
    private var dinproBoldFont: Typeface? = null

    /**
     * Replaces the list rather than appending to it: dataList is cleared and refilled, so later
     * structural changes to the caller's list do not reach the adapter until the next call.
     */
    fun setData(context: Context, list: List<TodoItem>, total: Int, partake: Int,siteCirclePermission: MomentPermissionRespeBean) {
        this.total = total
        this.partake = partake
        this.siteCircleUnReadCount = siteCirclePermission.unReadCount

        dataList.clear()
        dataList.addAll(list)

        // The fonts are loaded from assets again on every call, before the refresh below, so the
        // rebind already sees them.
        dinproBoldFont = Typeface.createFromAsset(
            context.assets, "fonts/DINPro-Bold.ttf"
        )
        dinproRegularFont = Typeface.createFromAsset(
            context.assets, "fonts/DINPro-Regular.ttf"
        )

        // A full refresh is used because the row count and every position's view type can change
        // at once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HEADER -> CustomHeaderViewHolder(R.layout.common_title.inflate(parent))
            TODO -> ListHolder(R.layout.item_home_work_todo.inflate(parent))
            COUNTDOWN -> CountdownHolder(R.layout.item_countdown_todo.inflate(parent))
            BUTTON -> ButtonHolder(R.layout.item_home_work_todo_bottom.inflate(parent))
            LINE -> LineHolder(View(parent.context))
            SITE_CIRCLE -> SiteCircleHolder(R.layout.item_site_circle.inflate(parent))
            EMPTY_LAYOUT -> EmptyTipsHolder(R.layout.item_todo_empty_tips.inflate(parent))
            else -> EmptyViewHolder(View(parent.context))
        }

    /**
     * While this is true the layout is the fixed five rows of the empty branch below.
     */
    val isShowEmptyLayout get() = dataList.isEmpty()

    /**
     * Header, todo items, line, button, line.
     * Without todo items, the empty tips take their place.
     */
    override fun getItemCount(): Int {
        // Example: with 3 items the count is 1 + 3 + 1 + 1 + 1 = 7; with none it is 5, where the
        // empty tips row stands in for the items.
        return if (isShowEmptyLayout) {
            5
        } else {
            val todoCount = dataList.size
            1 + todoCount + 1 + 1 + 1
        }
    }

    override fun getItemViewType(position: Int) = when {
        isShowEmptyLayout -> {
            when (position) {
                0 -> HEADER
                1 -> EMPTY_LAYOUT
                2 -> LINE
                3 -> BUTTON
                4 -> LINE
                else -> UNKNOWN
            }
        }
        else -> {
            when (position) {
                0 -> HEADER
                // The trailing rows are anchored to dataList.size; with 3 items, position 4 is a
                // line, 5 the button row and 6 the closing line.
                dataList.size + 1 -> LINE
                dataList.size + 1 + 1 -> BUTTON
                dataList.size + 1 + 1 + 1 -> LINE
                else -> {
                    // Only positions 1 to dataList.size reach this branch as items; the item's
                    // timer flag selects the countdown layout. The size check comes first, so
                    // dataList is never indexed past its end here.
                    if (position < (dataList.size + 1) && dataList[position - 1].timer) {
                        COUNTDOWN
                    } else if (position < (dataList.size + 1)) {
                        TODO
                    } else {
                        UNKNOWN
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CustomHeaderViewHolder -> {
                // Holders of this type come from a shared layout, so the background, padding and
                // line visibility are set on every bind; padding values are in dp.
                holder.rlHeader.background = null
                holder.rlHeader.setPadding(dp2px(16f), dp2px(22f), dp2px(16f), dp2px(10f))
                holder.tvTitle.text = "待办"
                holder.tvTitleNumber.visible()
                holder.tvTitleNumber.text = "(" + total + ")"
                holder.viewLine.gone()
                holder.viewLineHorzontal.visible()

                // The title, the count and the show-more view all lead to the waiting-tasks scheme
                // and then ask the fragment to update its refresh flag.
                setOnClickListener(holder.tvTitle, holder.tvTitleNumber, holder.tvShowMore) {
                    SchemeHelper.navigateWithScheme(
                        "abc.worker://api.cnabc.com/workBench/waitingTasks",
                        holder.itemView.context
                    )
                    fragment.updateRefeshFlag()
                }
            }
            is ListHolder -> {
                // Position 0 is the header, so the item index is one less than the position.
                val todoItem = dataList[position - 1]
                holder.tvTitle.text = todoItem.title
                holder.tvTime.text = todoItem.gmtCreate
                // Tag colours and text are applied only when the tag's background is a
                // GradientDrawable; a null colour from ConfigManager leaves the current colour
                // untouched.
                holder.tvTag.background?.let {
                    if (it is GradientDrawable) {
                        getItemTagColor(todoItem.type)?.run {
                            (holder.tvTag.background as GradientDrawable).setColor(this)
                        }
                        getItemTagTextColor(todoItem.type)?.run {
                            holder.tvTag.setTextColor(this)
                        }
                        holder.tvTag.text = getItemTagName(todoItem.type)
                    }
                }
                holder.itemView.setOnClickListener {
                    fragment.updateRefeshFlag()
                    // When the item has no scheme, a hint toast is shown instead of navigating.
                    todoItem.scheme?.let {
                        SchemeHelper.navigateWithScheme(it, holder.itemView.context)
                    } ?: todoItem.toast("请在工书电脑端进行处理")
                    // Reports the click to the analytics SDK after the navigation or toast.
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                dinproRegularFont?.let {
                    holder.tvTime.typeface = it
                }
            }
            is CountdownHolder -> {
                // Same index mapping as plain rows; this holder only receives items whose timer
                // flag is true.
                val todoItem = dataList[position - 1]
                holder.tvTitle.text = todoItem.title
                holder.tvTime.text = todoItem.gmtCreate.toString()
                // getOvertimeText, the visibility check and the number below each call getDiffDay,
                // so the end date is parsed several times per bind.
                holder.tvDayTips.text = getOvertimeText(todoItem)
                // Example: an end date two days before today gives -2, so the label reads as
                // overdue, stays visible and the number shows 2; an end date of today gives 0 and
                // the label is hidden.
                holder.tvDayTips.visibility = if (getDiffDay(todoItem) == 0) View.GONE else View.VISIBLE
                holder.tvDayNumber.text = abs(getDiffDay(todoItem)).toString()
                // Both backgrounds switch on isOvertime, meaning a negative day difference.
                holder.tvDayNumber.background = getDayNumberBackground(holder.itemView.context,todoItem)
                holder.tvDay.background = getDayBackground(holder.itemView.context,todoItem)
                holder.tvTag.background?.let {
                    if (it is GradientDrawable) {
                        getItemTagColor(todoItem.type)?.run {
                            (holder.tvTag.background as GradientDrawable).setColor(this)
                        }
                        getItemTagTextColor(todoItem.type)?.run {
                            holder.tvTag.setTextColor(this)
                        }
                        holder.tvTag.text = getItemTagName(todoItem.type)
                    }
                }

                dinproBoldFont?.let {
                    holder.tvDayNumber.typeface = it
                    holder.tvDay.typeface = it
                }
                dinproRegularFont?.let {
                    holder.tvTime.typeface = it
                }
                holder.itemView.setOnClickListener {
                    fragment.updateRefeshFlag()
                    todoItem.scheme?.let {
                        SchemeHelper.navigateWithScheme(it, holder.itemView.context)
                    } ?: todoItem.toast("请在工书电脑端进行处理")
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            is ButtonHolder -> {
                holder.tvMySponsor.setDrawable(
                    ContextCompat.getDrawable(holder.itemView.context, R.mipmap.ic_mysponsor), 19f, 22f
                )
                holder.tvCopy.setDrawable(
                    ContextCompat.getDrawable(holder.itemView.context, R.mipmap.ic_copy_me), 20f, 20f
                )
                // The badge is reset to gone before the check because holders are recycled and
                // could still show an earlier count.
                holder.tvCopyRedDotNumber.gone()
                if (partake > 0) {
                    holder.tvCopyRedDotNumber.visible()
                    holder.tvCopyRedDotNumber.text = partake.toString()
                }
                // Uses the anko onClick listener; the clicked view supplies the context for
                // navigation.
                holder.rlMySponsor.onClick {
                    SchemeHelper.navigateWithScheme(MYSPONSOR_SCHEME, it!!.context)
                }
                holder.rlCopy.onClick {
                    SchemeHelper.navigateWithScheme(COPY_ME_SCHEME, it!!.context)
                }
            }
            is SiteCircleHolder -> {
                // Reset first for the same recycling reason as the copy badge.
                holder.tvRedDotNumber.gone()
                if (siteCircleUnReadCount > 0) {
                    holder.tvRedDotNumber.visible()
                    holder.tvRedDotNumber.text = siteCircleUnReadCount.toString()
                }
                holder.itemView.setOnClickListener {
                    SchemeHelper.navigateWithScheme(SITE_CIRCLE_SCHEME, it!!.context)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            is LineHolder -> {
                // Separator rows get an 8dp delimiter height.
                holder.setDelimiter(dp2px(8f))
            }
            is EmptyTipsHolder -> {

            }
        }
    }

    inner class ListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTag: TextView = view.findViewById(R.id.tvTag)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
    }

    inner class CountdownHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTag: TextView = view.findViewById(R.id.tvTag)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val tvDayTips: TextView = view.findViewById(R.id.tvDayTips)
        val tvDayNumber: TextView = view.findViewById(R.id.tvDayNumber)
        val tvDay: TextView = view.findViewById(R.id.tvDay)
    }

    inner class ButtonHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rlMySponsor: RelativeLayout = view.findViewById(R.id.rlMySponsor)
        val rlCopy: RelativeLayout = view.findViewById(R.id.rlCopy)
        val tvMySponsor: TextView = view.findViewById(R.id.tvMySponsor)
        val tvCopy: TextView = view.findViewById(R.id.tvCopy)
        val tvCopyRedDotNumber: TextView = view.findViewById(R.id.tvCopyRedDotNumber)
    }

    inner class SiteCircleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvRedDotNumber: TextView = view.findViewById(R.id.tvRedDotNumber)
    }
    inner class EmptyTipsHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * A null item or a null scheme shows the hint toast. Otherwise a resId that EntranceManager
     * reports as a company entrance navigates straight to the scheme, and any other resId is
     * wrapped in the permission-project route with the scheme and resId passed as query
     * parameters.
     */
    private fun handleClick(item: ApplySettingListItem?, context: Context) {
        item?.scheme?.let {
            val resId = item.resId
            if (EntranceManager.IsCompanyEntrance(resId)) {
                SchemeHelper.navigateWithScheme(it, context)
            } else {
                //这里要拼接
                val scheme = "abc.worker://api.cnabc.com/select/permissionProject?routeUrl=$it&resId=$resId"
                SchemeHelper.navigateWithScheme(scheme, context)
            }
        } ?: "请在工书电脑端进行处理".showToast()
    }

    /**
     * numShowType null or 0 selects the plain dot and 1 the numeric badge; either is shown only
     * when num is above zero, with null num counting as zero. This method only makes views visible
     * and never hides them, so the caller must reset them first.
     */
    private fun setRedDotUi(item: ApplySettingListItem?, tvRedDot: TextView, tvRedDotNum: TextView) {
        item?.run {
            if (numShowType == null || numShowType == 0) {
                if ((num ?: 0) > 0) {
                    tvRedDot.visible()
                }
            } else if (numShowType == 1) {
                if ((num ?: 0) > 0) {
                    tvRedDotNum.visible()
                    tvRedDotNum.text = num.toString()
                }
            }
        }
    }

    /**
     * Flattens every group's list and keeps only the entries whose name matches one of the two
     * fixed names. A null or empty input gives null, while groups with no matches give an empty
     * list.
     */
    private fun getFilteredAppList(appList: List<ApplySettingListResp>?): List<ApplySettingListItem>? {
        if (appList.isNullOrEmpty()) return null
        val filterList = mutableListOf<ApplySettingListItem>()
        appList.forEach {
            it.list.forEach { subItem ->
                if (subItem.name == "我发起的") {
                    filterList.add(subItem)
                } else if (subItem.name == "抄送我的") {
                    filterList.add(subItem)
                }
            }
        }
        return filterList
    }

    /**
     * Looks up the type's config in ConfigManager; a missing config or a missing bgColor yields
     * null. Color.parseColor expects a string such as #RRGGBB or #AARRGGBB.
     */
    private fun getItemTagColor(itemType: String): Int? {
        val item = ConfigManager.getItem(itemType)
        return item?.bgColor?.let { Color.parseColor(it) }
    }

    private fun getItemTagTextColor(itemType: String): Int? {
        val item = ConfigManager.getItem(itemType)
        return item?.textColor?.let { Color.parseColor(it) }
    }

    private fun getItemTagName(itemType: String): String? {
        return ConfigManager.todoDict?.get(itemType)?.name
    }

    /**
     * Whole days from today to the item's endTime in the pattern yyyy.MM.dd: positive in the
     * future, negative once overdue. Any parse failure is swallowed and the method returns 0,
     * which the countdown row treats as due today.
     */
    fun getDiffDay(item: TodoItem): Int {
        var day = 0
        try {
            val format = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            // Today is formatted and parsed again so that both sides are midnight dates and the
            // time of day does not count.
            val diffMillis = format.parse(item.endTime).time - format.parse(format.format(Date())).time
            // The difference in milliseconds is divided by one day; for example, 3 × 86,400,000 ms
            // gives 3.
            day = (diffMillis / (24 * 60 * 60 * 1000)).toInt()
        } catch (e: Exception) {
        }
        return day
    }

    /**
     * The overdue text for a negative day difference, otherwise the text for days remaining.
     */
    fun getOvertimeText(item: TodoItem): String {
        return if (isOvertime(item)) "逾期" else "还有"
    }

    fun isOvertime(item: TodoItem): Boolean {
        return getDiffDay(item) < 0
    }

    /**
     * Overdue items get the overtime drawable and all others, including those due today, get the
     * un-overtime one; getDayBackground below applies the same rule to its red pair.
     */
    fun getDayNumberBackground(context: Context, item: TodoItem): Drawable? {
        return ContextCompat.getDrawable(
            context, if (isOvertime(item))
                R.drawable.shape_countdown_overtime_blue else R.drawable.shape_un_countdown_overtime_blue
        )
    }

    fun getDayBackground(context: Context, item: TodoItem): Drawable? {
        return ContextCompat.getDrawable(
            context, if (isOvertime(item))
                R.drawable.shape_countdown_overtime_red else R.drawable.shape_un_countdown_overtime_red
        )
    }
}
