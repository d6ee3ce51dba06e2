/*
 * Shows a company dashboard as a RecyclerView list made of a fixed title row, a data-update-time
 * row and then one row per Card from the backend. setData replaces the card list, and the adapter
 * maps each card's code string to a view type through getType. Each bind converts the card's
 * untyped slices to a typed bean list by writing them out with Gson and reading each element back.
 * Clicking a card posts a ScrollDataCenterTabEvent carrying that card's code through EventBus. The
 * tips row reads and updates a refresh time kept in preferences through the companion's
 * dataUpdateTime.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.setDrawable
import com.cylemex.android.common.extension.visible
import com.cylemex.worker.R
import com.cylemex.worker.logic.event.ScrollDataCenterTabEvent
import com.cylemex.worker.logic.model.bean.Card
import com.cylemex.worker.logic.model.bean.ExceptionInfo
import com.cylemex.worker.logic.model.bean.Funding
import com.cylemex.worker.logic.model.bean.ManagementAdvice
import com.cylemex.worker.logic.model.bean.ProjectDescription
import com.cylemex.worker.logic.model.bean.ProjectsUnder
import com.cylemex.worker.logic.model.bean.ReportForms
import com.cylemex.worker.ui.tabs.adapter.ProjectDailyAdapter.GridListItemDecoration
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.utils.DateUtils
import com.cylemex.worker.utils.PrefUtil
import com.lanletix.android.ui.common.holder.CustomHeaderViewHolder
import com.lanletix.android.ui.common.holder.EmptyViewHolder
import com.lanletix.android.ui.common.holder.ListWithTitleHolder
import com.google.gson.Gson
import com.google.gson.JsonParser

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.onClick
import org.jetbrains.anko.rightPadding

/**
 * Position 0 is always the title row and position 1 the tips row, so card i is shown at position i
 * + 2; getItem and getType subtract that offset of 2.
 */
class CompanyBoardAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the cards in the order they are shown, and is changed only through setData.
     */
    private var dataList = mutableListOf<Card>()

    /**
     * Copies the list into dataList and redraws every row, so rebinding a holder always reads the
     * current cards. An empty list switches the adapter to its three-row empty layout.
     */
    fun setData(list: List<Card>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * TYPE_ONE, TYPE_SIX and TYPE_SEVEN all use the same titled list layout, and TYPE_FOUR uses
     * the same holder class with a layout that has no title. onBindViewHolder therefore has to ask
     * for the view type again before it can tell these rows apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> {
                CustomHeaderViewHolder(R.layout.common_title.inflate(parent))
            }
            TYPE_ONE -> {
                ListWithTitleHolder(R.layout.common_list_with_title.inflate(parent))
            }
            TYPE_TWO -> {
                TwoHolder(R.layout.item_project_board_type_laowu.inflate(parent))
            }
            TYPE_THREE -> {
                ThreeHolder(R.layout.item_project_board_type_zijin.inflate(parent))
            }
            TYPE_FOUR -> {
                ListWithTitleHolder(R.layout.common_list.inflate(parent))
            }
            TYPE_SIX -> {
                ListWithTitleHolder(R.layout.common_list_with_title.inflate(parent))
            }
            TYPE_SEVEN -> {
                ListWithTitleHolder(R.layout.common_list_with_title.inflate(parent))
            }
            TYPE_TIPS -> {
                TipsViewHolder(R.layout.item_company_board_tips.inflate(parent))
            }
            EMPTY_LAYOUT -> {
                EmptyTipsHolder(R.layout.item_todo_empty_tips.inflate(parent))
            }
            else -> {
                // Any code that getType does not know maps to UNKNOWN, and it lands here as a bare
                // View. onBindViewHolder has no branch for this holder, so the row stays blank.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Two fixed rows sit before the cards. With no cards the count is 3 (title, tips, empty hint),
     * and with 4 cards it is 4 + 2 = 6.
     */
    override fun getItemCount(): Int = if (isShowEmptyLayout) 3 else dataList.size + 2

    /**
     * 是否显示空页面
     */
    val isShowEmptyLayout: Boolean
        get() = dataList.isEmpty()

    /**
     * In the empty state any position past 2 maps to -1. With cards present, positions from 2 on
     * depend on each card's code; for example, a card with code "zijin" at dataList[0] becomes
     * TYPE_THREE at position 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (isShowEmptyLayout) {
            return when (position) {
                0 -> HEADER
                1 -> TYPE_TIPS
                2 -> EMPTY_LAYOUT
                else -> -1
            }
        } else {
            return when (position) {
                0 -> HEADER
                1 -> TYPE_TIPS
                else -> getType(position)
            }
        }
    }

    /**
     * Every card branch follows the same path: look up the card at position - 2, turn item.slices
     * into a JSON array and parse each element into the bean type for that card, then fill in the
     * views. Because holders are reused, each branch sets every field it shows on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TwoHolder -> {
                holder.rlHeader.setPadding(
                    dp2px(16f),
                    dp2px(4f),
                    dp2px(16f),
                    dp2px(10f)
                )
                holder.rlHeader.backgroundDrawable = null
                holder.tvTitle.text = "在建项目"
                holder.viewLine.visible()
                holder.tvShowMore.gone()
                // For the in-progress projects card, each slice carries its own code, and that
                // code decides which of the three counters the slice fills.
                val item = getItem(position = position)
                val list =
                    item.slices
                // Writing the slices to JSON and reading each element back into ProjectsUnder
                // turns the card's generic slice list into typed beans. An element that does not
                // match the bean's fields makes Gson throw while the row is being bound.
                val toJson = Gson().toJson(list)
                val data = mutableListOf<ProjectsUnder>()
                JsonParser().parse(toJson).asJsonArray.map {
                    val entity = Gson().fromJson(it, ProjectsUnder::class.java)
                    data.add(entity)
                }
                // A slice whose code matches none of the three cases is ignored. If no slice
                // matches a counter, that counter keeps whatever text the recycled view already
                // showed.
                for (datum in data) {
                    if (datum.code == "zaijianxiangmushu") {
                        holder.tvLeftText.text = "在建项目数"
                        holder.tvLeftValue.text = datum.data.constructionNum.toString()
                    } else if (datum.code == "zaijianxiangmugongqiqingkuang") {
                        holder.tvMiddleText.text = "工期风险项目数"
                        holder.tvMiddleValue.text = datum.data.dateDangerNum.toString()
                    } else if (datum.code == "zaijianxiangmuzijinqingkuang") {
                        holder.tvRightText.text = "资金危险项目数"
                        holder.tvRightValue.text = datum.data.fundDangerNum.toString()
                    }
                }
                // Tapping the card posts the card's own code (for example "zaijianxiangmu") so
                // that another screen can scroll to the matching data-center tab.
                holder.llRootView.onClick {
                    item.code.sendScrollEvent()
                }
            }
            is ThreeHolder -> {
                holder.rlHeader.setPadding(
                    dp2px(16f),
                    dp2px(4f),
                    dp2px(16f),
                    dp2px(10f)
                )
                holder.rlHeader.backgroundDrawable = null
                holder.tvTitle.text = "资金"
                holder.viewLine.visible()
                holder.tvShowMore.gone()
                val item = getItem(position = position)
                val list =
                    item.slices
                val toJson = Gson().toJson(list)
                val data = mutableListOf<Funding>()
                JsonParser().parse(toJson).asJsonArray.map {
                    val entity = Gson().fromJson(it, Funding::class.java)
                    data.add(entity)
                }
                // The funding card reads only the first Funding slice and ignores the rest. With
                // no slices at all, the texts are left as they were, but the click listener below
                // is still attached.
                val firstOrNull = data.firstOrNull()
                if (firstOrNull != null) {
                    holder.tvLeftText.text = "在建项目盈余"
                    // Missing sections fall back to 0.0, so a null surplus shows as "0.0 万". A
                    // value of 12.5 shows as "12.5" in the large bold style, followed by " 万" in
                    // the small gray style.
                    holder.tvLeftValue.setGrayTextSpannable(
                        (firstOrNull.data.surplus?.totalSurplus ?: 0.0).toString(),
                        " 万"
                    )
                    holder.tvRightText.text = "账户余额"
                    holder.tvRightValue.setGrayTextSpannable(
                        (firstOrNull.data.accountBalance?.totalBalance ?: 0.0).toString(),
                        " 万"
                    )
                    holder.tvLeftTextIncludeOne.text = "收入金额"
                    holder.tvLeftValueIncludeOne.setGrayTextSpannable(
                        (firstOrNull.data.costIncome?.incomeAmount ?: 0.0).toString(),
                        " 万"
                    )
                    holder.tvRightTextIncludeOne.text = "支出金额"
                    holder.tvRightValueIncludeOne.setGrayTextSpannable(
                        (firstOrNull.data.costIncome?.paymentAmount ?: 0.0).toString(),
                        " 万"
                    )
                    holder.tvLeftTextIncludeTwo.text = "应收金额"
                    holder.tvLeftValueIncludeTwo.setGrayTextSpannable(
                        (firstOrNull.data.owned?.ownedEngineeringFunds ?: 0.0).toString(),
                        " 万"
                    )
                    holder.tvRightTextIncludeTwo.text = "应付金额"
                    holder.tvRightValueIncludeTwo.setGrayTextSpannable(
                        (firstOrNull.data.owned?.unpaidSettlementFunds ?: 0.0).toString(),
                        " 万"
                    )
                    holder.tvMiddleTextIncludeTwo.text = "欠收发票"
                    holder.tvMiddleValueIncludeTwo.setGrayTextSpannable(
                        (firstOrNull.data.owned?.ownedInvoiceFunds ?: 0.0).toString(),
                        " 万"
                    )
                }
                holder.llRootView.onClick {
                    item.code.sendScrollEvent()
                }
            }
            is ListWithTitleHolder -> {
                // The holder class alone cannot tell TYPE_ONE, FOUR, SIX and SEVEN apart, so the
                // row type is looked up again for this position.
                when (getItemViewType(position)) {
                    TYPE_ONE -> {
                        val item = getItem(position = position)
                        val list =
                            item.slices
                        val toJson = Gson().toJson(list)
                        val data = mutableListOf<ProjectDescription>()
                        JsonParser().parse(toJson).asJsonArray.map {
                            val entity = Gson().fromJson(it, ProjectDescription::class.java)
                            data.add(entity)
                        }
                        holder.rlHeader.setPadding(
                            dp2px(16f),
                            dp2px(4f),
                            dp2px(16f),
                            dp2px(10f)
                        )
                        holder.rlHeader.backgroundDrawable = null
                        holder.tvTitle.text = "项目概览"
                        holder.viewLine.visible()
                        holder.tvShowMore.gone()
                        holder.recyclerView.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(16f))
                        holder.recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 2)
                        // RecyclerView keeps item decorations when a holder is rebound. Adding one
                        // only while the count is 0 stops the spacing from stacking up each time a
                        // row of this type is reused.
                        if (holder.recyclerView.itemDecorationCount == 0) {
                            holder.recyclerView.addItemDecoration(
                                GridListItemDecoration(
                                    2,
                                    6.5f
                                )
                            )
                        }
                        holder.recyclerView.setHasFixedSize(true)
                        // A new inner adapter is created on every bind and given only the first
                        // ProjectDescription. With no slices it gets no data and shows no cells.
                        holder.recyclerView.adapter = ProjectOverviewItemAdapter(fragment).apply {
                            data.firstOrNull()?.let { setData(it) }
                        }
                        holder.llRootView.onClick {
                            item.code.sendScrollEvent()
                        }
                    }
                    TYPE_FOUR -> {
                        val item = getItem(position = position)
                        val list =
                            item.slices
                        val toJson = Gson().toJson(list)
                        val data = mutableListOf<ExceptionInfo>()
                        JsonParser().parse(toJson).asJsonArray.map {
                            val entity = Gson().fromJson(it, ExceptionInfo::class.java)
                            data.add(entity)
                        }
                        // The decoration depends on the entries in mapList, so unlike the other
                        // branches this one rebuilds it from the current data on every bind. This
                        // row has no title and no click handler.
                        val mapList = ExceptionItemAdapter.mapList(data)
                        holder.recyclerView.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(16f))
                        holder.recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 3)
                        // The decoration is built from this bind's mapList and only when that list
                        // has entries. Any decoration from an earlier bind is removed first.
                        while (holder.recyclerView.itemDecorationCount > 0) {
                            holder.recyclerView.removeItemDecorationAt(0)
                        }
                        if (mapList.isNotEmpty()) {
                            holder.recyclerView.addItemDecoration(
                                ExceptionItemAdapter.getGridListItemDecoration(
                                    mapList
                                )
                            )
                        }
                        holder.recyclerView.setHasFixedSize(true)
                        holder.recyclerView.adapter = ExceptionItemAdapter(fragment)
                            .apply {
                                setData(mapList)
                            }
                    }
                    TYPE_SIX -> {
                        holder.rlHeader.setPadding(
                            dp2px(16f),
                            dp2px(4f),
                            dp2px(16f),
                            dp2px(10f)
                        )
                        holder.rlHeader.backgroundDrawable = null
                        holder.tvTitle.text = "报表"
                        holder.viewLine.visible()
                        holder.tvShowMore.gone()

                        val item = getItem(position = position)
                        val list =
                            item.slices
                        val toJson = Gson().toJson(list)
                        val data = mutableListOf<ReportForms>()
                        JsonParser().parse(toJson).asJsonArray.map {
                            val entity = Gson().fromJson(it, ReportForms::class.java)
                            data.add(entity)
                        }
                        holder.recyclerView.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(16f))
                        holder.recyclerView.layoutManager = GridLayoutManager(
                            holder.itemView.context, 3
                        )
                        // The report grid and the management-advice grid both use the decoration
                        // from ReportItemAdapter, added only once per reused holder.
                        if (holder.recyclerView.itemDecorationCount == 0) {
                            holder.recyclerView
                                .addItemDecoration(ReportItemAdapter.gridListItemDecoration)
                        }
                        holder.recyclerView.setHasFixedSize(true)
                        holder.recyclerView.adapter = ReportItemAdapter(fragment)
                            .apply {
                                setData(data)
                            }
                    }
                    TYPE_SEVEN -> {
                        holder.rlHeader.setPadding(
                            dp2px(16f),
                            dp2px(4f),
                            dp2px(16f),
                            dp2px(10f)
                        )
                        holder.rlHeader.backgroundDrawable = null
                        holder.tvTitle.text = "管理建议"
                        holder.viewLine.visible()
                        holder.tvShowMore.gone()
                        val item = getItem(position = position)
                        val list =
                            item.slices
                        val toJson = Gson().toJson(list)
                        val data = mutableListOf<ManagementAdvice>()
                        JsonParser().parse(toJson).asJsonArray.map {
                            val entity = Gson().fromJson(it, ManagementAdvice::class.java)
                            data.add(entity)
                        }
                        // Only the left and right padding are set here, so the top and bottom
                        // padding come from the layout or from an earlier bind, not from this
                        // branch.
                        holder.recyclerView.leftPadding = dp2px(16f)
                        holder.recyclerView.rightPadding = dp2px(16f)
                        holder.recyclerView.layoutManager = GridLayoutManager(
                            holder.itemView.context, 3
                        )
                        if (holder.recyclerView.itemDecorationCount == 0) {
                            holder.recyclerView
                                .addItemDecoration(ReportItemAdapter.gridListItemDecoration)
                        }
                        holder.recyclerView.setHasFixedSize(true)
                        holder.recyclerView.adapter = ManagementAdviceAdapter(fragment)
                            .apply {
                                setData(data)
                            }
                    }
                }
            }
            is CustomHeaderViewHolder -> {
                // This title row has more top padding than the card headers (22 against 4) and
                // uses its show-more text as an "add favorites" action with the icon removed.
                holder.rlHeader.setPadding(
                    dp2px(16f),
                    dp2px(22f),
                    dp2px(16f),
                    dp2px(2f)
                )
                holder.rlHeader.backgroundDrawable = null
                holder.tvTitle.text = "公司看板"
                holder.tvShowMore.text = "添加常用"
                holder.tvShowMore.setCompoundDrawables(null, null, null, null)
                // Opens the board-editing screen by passing SCHEME_DATA_CENTER to SchemeHelper,
                // using the row's context.
                holder.tvShowMore.onClick {
                    SchemeHelper.navigateWithScheme(SCHEME_DATA_CENTER, holder.itemView.context)
                }
            }
            is TipsViewHolder -> {
                // Reading updateTime can also change the stored time, so each bind of this row may
                // move the time it shows forward.
                holder.tvUpdateTime.text =
                    "数据更新时间：${holder.updateTime} (每30分钟更新一次)"
            }
            is EmptyTipsHolder -> {
                holder.tvTips.text = "当前未设置常用看板"
                holder.tvTips.setDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.mipmap.ic_no_data_todo
                    ), 19f, 19f, 1
                )
                holder.tvTips.compoundDrawablePadding = dp2px(10f)
            }
        }
    }

    /**
     * An inner class, though it reads nothing from the adapter; it only holds the hint text of the
     * empty layout.
     */
    inner class EmptyTipsHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTips: TextView = view.findViewById(R.id.tvTips)
    }

    /**
     * Holds no time of its own. Every instance reads and writes the companion's dataUpdateTime, so
     * all tips rows show the same time, and that time is kept across restarts.
     */
    class TipsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvUpdateTime: TextView = view.findViewById(R.id.tvUpdateTime)

        /**
         * Formats a millisecond timestamp as hours, minutes and seconds only, so the date itself
         * is never shown.
         */
        fun Long.getDateToString(): String {
            return DateUtils.getDateToString(this, "HH:mm:ss")
        }

        /**
         * The shown time only changes once the stored time is more than 30 minutes old. If it was
         * stored at 10:00:00, a bind at 10:20 still shows 10:00:00, and a bind at 10:31:05 stores
         * and shows 10:31:05.
         */
        val updateTime: String
            get() {
                // A value of 0 is the preference default, which means no time has been stored yet,
                // so the current time is saved and shown.
                if (dataUpdateTime == 0L) {
                    dataUpdateTime = Date().time
                    return dataUpdateTime.getDateToString()
                } else {
                    // Elapsed time is compared in milliseconds against 1,800,000, and exactly 30
                    // minutes does not count yet because the check uses a strict greater-than.
                    val curTime = Date().time
                    // 1s=1000, 1min=60s, 30min=30*60s = 1000*30*60
                    if (curTime - dataUpdateTime > 1000 * 30 * 60) {
                        dataUpdateTime = curTime
                        return curTime.getDateToString()
                    } else {
                        return dataUpdateTime.getDateToString()
                    }
                }
            }

    }

    /**
     * Holder for the three-counter in-progress projects card. The header views it uses come from
     * CustomHeaderViewHolder.
     */
    class TwoHolder(view: View) : CustomHeaderViewHolder(view) {
        val llRootView: LinearLayout = view.findViewById(R.id.llRootView)
        val tvLeftText: TextView = view.findViewById(R.id.tvLeftText)
        val tvLeftValue: TextView = view.findViewById(R.id.tvLeftValue)
        val tvRightText: TextView = view.findViewById(R.id.tvRightText)
        val tvRightValue: TextView = view.findViewById(R.id.tvRightValue)
        val tvMiddleText: TextView = view.findViewById(R.id.tvMiddleText)
        val tvMiddleValue: TextView = view.findViewById(R.id.tvMiddleValue)
        val tvTips: TextView = view.findViewById(R.id.tvTips)
    }

    /**
     * The funding layout reuses the same IDs inside two included blocks. Searching within
     * includeOne and includeTwo, instead of the whole item, picks out each copy separately.
     */
    class ThreeHolder(view: View) : CustomHeaderViewHolder(view) {
        val llRootView: LinearLayout = view.findViewById(R.id.llRootView)
        val tvLeftText: TextView = view.findViewById(R.id.tvLeftText)
        val tvLeftValue: TextView = view.findViewById(R.id.tvLeftValue)
        val tvRightText: TextView = view.findViewById(R.id.tvRightText)
        val tvRightValue: TextView = view.findViewById(R.id.tvRightValue)
        /**
         * Must be looked up before the four fields below, because they search inside this view.
         */
        val includeOne: View = view.findViewById(R.id.includeOne)
        val tvLeftTextIncludeOne: TextView = includeOne.findViewById(R.id.tvLeftText)
        val tvLeftValueIncludeOne: TextView = includeOne.findViewById(R.id.tvLeftValue)
        val tvRightTextIncludeOne: TextView = includeOne.findViewById(R.id.tvRightText)
        val tvRightValueIncludeOne: TextView = includeOne.findViewById(R.id.tvRightValue)
        /**
         * Also holds a middle pair of views, which the includeOne block is not read for.
         */
        val includeTwo: View = view.findViewById(R.id.includeTwo)
        val tvLeftTextIncludeTwo: TextView = includeTwo.findViewById(R.id.tvLeftText)
        val tvLeftValueIncludeTwo: TextView = includeTwo.findViewById(R.id.tvLeftValue)
        val tvRightTextIncludeTwo: TextView = includeTwo.findViewById(R.id.tvRightText)
        val tvRightValueIncludeTwo: TextView = includeTwo.findViewById(R.id.tvRightValue)

        val tvMiddleTextIncludeTwo: TextView = includeTwo.findViewById(R.id.tvMiddleText)
        val tvMiddleValueIncludeTwo: TextView = includeTwo.findViewById(R.id.tvMiddleValue)
    }

    /**
     * Valid only for card positions, which start at 2. Calling it with 0 or 1 gives a negative
     * index and throws.
     */
    fun getItem(position: Int) = dataList[position - 2]

    /**
     * Maps the backend card code to a view type. Matching is exact and case-sensitive, so a code
     * differing only in case counts as unknown.
     */
    fun getType(position: Int): Int {
        return when (dataList[position - 2].code) {
            "zaijianxiangmu" -> TYPE_TWO
            "zijin" -> TYPE_THREE
            "gongsikanban" -> TYPE_ONE
            "yichang" -> TYPE_FOUR
            "report_center" -> TYPE_SIX
            "guanlijianyi" -> TYPE_SEVEN
            else -> {
                // An unknown code becomes UNKNOWN, which has no layout of its own in
                // onCreateViewHolder and so gets the blank fallback view.
                UNKNOWN
            }
        }
    }

    /**
     * Shows the value and its unit in one TextView: the main text in bold near-black at size 24
     * and the unit in normal gray at size 14, both passed to ProjectBoardAdapter's span helper.
     */
    fun TextView.setGrayTextSpannable(mainText: String, subText: String) {
        val textInfo1 = ProjectBoardAdapter.TextInfo(mainText, "#121212", 24, Typeface.BOLD)
        val textInfo2 = ProjectBoardAdapter.TextInfo(subText, "#666666", 14, Typeface.NORMAL)
        ProjectBoardAdapter.setTextSpannable(this, textInfo1, textInfo2)
    }

    /**
     * Posts to the default EventBus with true and the card code, which any registered subscriber
     * for ScrollDataCenterTabEvent receives.
     */
    fun String.sendScrollEvent() {
        EventBus.getDefault().post(
            ScrollDataCenterTabEvent(
                true,
                this
            )
        )
    }

    companion object {
        const val TAG = "CompanyBoardAdapter"

        /**
         * Deep link handed to SchemeHelper from the title row's action.
         */
        const val SCHEME_DATA_CENTER =
            "abc.worker://api.cnabc.com/dataCenter/dataBoardEdit"

        /**
         * View types. HEADER and TYPE_TIPS always sit at positions 0 and 1, and EMPTY_LAYOUT is
         * used only at position 2 when there are no cards.
         */
        const val HEADER = 0
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4
        const val TYPE_FIVE = 5
        const val TYPE_SIX = 6
        const val TYPE_SEVEN = 7
        const val UNKNOWN = -1
        const val TYPE_TIPS = 8
        const val EMPTY_LAYOUT = 9

        /**
         * Stored in PrefUtil under the key "dataUpdateTime" with a default of 0. Each read and
         * write goes to preferences, so the value is shared by all holders and stays across
         * launches.
         */
        var dataUpdateTime: Long
            get() =
                PrefUtil.getValue("dataUpdateTime", 0L)
            set(value) {
                PrefUtil.setValue("dataUpdateTime", value)
            }
    }
}
