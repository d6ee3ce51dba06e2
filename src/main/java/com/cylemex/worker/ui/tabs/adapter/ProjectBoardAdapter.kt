/*
 * Adapts a list of Card objects into a scrolling project dashboard, and shows an empty-state
 * layout when the list is empty. Positions 0 and 1 are always a page header and an update-time
 * row, and cards begin at position 2. Each card's code picks its view type. On bind, the card's
 * slices are turned back into typed beans through a Gson JSON round trip, and only the first bean
 * fills the widgets. Taps and the header's action are not handled here; they post
 * ScrollDataCenterTabEvent on the default EventBus. The shown update time is kept in PrefUtil
 * under "dataUpdateTime", so every adapter and every app start sees the same value.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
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
import com.cylemex.worker.logic.model.bean.Labour
import com.cylemex.worker.logic.model.bean.Material
import com.cylemex.worker.logic.model.bean.ProjectFunding
import com.cylemex.worker.logic.model.bean.ProjectRiskAssessment
import com.cylemex.worker.logic.model.bean.ReportForms
import com.cylemex.worker.logic.model.bean.Safety
import com.cylemex.worker.logic.model.bean.Schedule
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.utils.DateUtils
import com.cylemex.worker.utils.PrefUtil
import com.example.zhouwei.library.CustomPopWindow
import com.lanletix.android.ui.common.holder.CustomHeaderViewHolder
import com.lanletix.android.ui.common.holder.EmptyViewHolder
import com.lanletix.android.ui.common.holder.ListWithTitleHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor

/**
 * The fragment is passed to the nested ExceptionItemAdapter and ReportItemAdapter and is not used
 * anywhere else in this class.
 */
class ProjectBoardAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the cards in display order. Card i is drawn at adapter position i + 2, because the
     * header and update-time rows come first.
     */
    private val dataList = mutableListOf<Card>()

    /**
     * 是否显示空页面
     */
    val isShowEmptyLayout: Boolean get() = dataList.isEmpty()
    /**
     * Replaces the whole list and redraws every row. A list that is not empty also removes the
     * empty-state row, since getItemCount and getItemViewType depend on whether dataList is empty.
     */
    fun setData(list: List<Card>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each view type gets its own layout. The one exception is TYPE_SEVEN and TYPE_EIGHT, which
     * both use ListWithTitleHolder but with different layouts, so onBindViewHolder must ask for
     * the view type again to tell them apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> CustomHeaderViewHolder(R.layout.common_title.inflate(parent))
            TYPE_ONE -> OneHolder(R.layout.item_project_board_type_fengxian.inflate(parent))
            TYPE_TWO -> TwoHolder(R.layout.item_project_board_type_zijin.inflate(parent))
            TYPE_THREE -> ThreeHolder(R.layout.item_project_board_type_laowu.inflate(parent))
            TYPE_FOUR -> FourHolder(R.layout.item_project_board_type_cailiao.inflate(parent))
            TYPE_FIVE -> FiveHolder(R.layout.item_project_board_type_anquan.inflate(parent))
            // SixHolder inflates the same layout as FiveHolder, so both holders look up the same
            // view ids.
            TYPE_SIX -> SixHolder(R.layout.item_project_board_type_anquan.inflate(parent))
            TYPE_SEVEN -> ListWithTitleHolder(R.layout.common_list.inflate(parent))
            TYPE_EIGHT -> ListWithTitleHolder(R.layout.common_list_with_title.inflate(parent))
            // Only shown in the empty state, at position 2.
            EMPTY_LAYOUT -> EmptyTipsHolder(R.layout.item_todo_empty_tips.inflate(parent))
            TYPE_TIPS -> TipsViewHolder(R.layout.item_company_board_tips.inflate(parent))
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    override fun getItemCount(): Int {

        //为空时显示空布局
        if (isShowEmptyLayout)
            // Three rows in the empty state: the header, the update-time row and the empty-state
            // row.
            return 3

        // The card count plus the two fixed rows at the top. For example, 4 cards give 6 rows,
        // with cards at positions 2 to 5.
        return dataList.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // In the empty state, positions 0 to 2 are fixed. UNKNOWN is only reached if a position
        // outside 0 to 2 is asked for.
        if (isShowEmptyLayout)
            return when (position) {
                0 -> HEADER
                1 -> TYPE_TIPS
                2 -> EMPTY_LAYOUT
                else -> UNKNOWN
            }
        //添加提示部分
        return when (position) {
            0 -> HEADER
            // From position 2 on, the type comes from the card's code through getType.
            1 -> TYPE_TIPS
            else -> getType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // OneHolder through SixHolder all extend CustomHeaderViewHolder. Their branches must stay
        // ahead of the CustomHeaderViewHolder branch further down, or every card would be bound as
        // the page header.
        if (holder is OneHolder) {
            holder.apply {
                // Each card changes the shared header layout in the same way: padding and no
                // background, a divider shown and the "more" view hidden. Every bind sets these
                // values again, so a recycled header never keeps another row's look.
                rlHeader.setPadding(dp2px(16f), dp2px(4f), dp2px(16f), dp2px(10f))
                rlHeader.background = null
                tvTitle.text = "项目风险评估"
                // TextView.setTextSize(float) reads the size as sp.
                tvTitle.setTextSize(17f)
                viewLine.visible()
                tvShowMore.gone()
            }
            // The item is found by subtracting 2 from the position. This is only valid here
            // because card view types are only returned for positions 2 and above.
            val item = getItem(position)
            val data = item.slices
            // The slices are serialized to JSON and then read back one element at a time into the
            // target bean. This lets a loosely typed value become a typed list. The slices must
            // serialize to a JSON array, because asJsonArray throws on anything else, including
            // JSON null.
            val map = Gson().toJson(data)
            val asJsonArray = JsonParser().parse(map).asJsonArray
            val list = mutableListOf<ProjectRiskAssessment>()
            for (value in asJsonArray) {
                val title = Gson().fromJson(value, ProjectRiskAssessment::class.java)
                list.add(title)
            }
            // Only the first bean is shown. If the list is empty, the label and value views are
            // not touched, so they keep what the layout or an earlier bind put there.
            list.firstOrNull()?.let { assessment ->
                holder.apply {
                    tvLeftText.text = "工期风险"
                    setRightIcon(tvLeftText)
                    // Each bind sets a new click listener that replaces the old one. The tooltip
                    // captures this bind's assessment, so a recycled row never shows data from an
                    // earlier card.
                    tvLeftText.onClick {
                        showTipsPopWindow(
                            holder.tvLeftText,
                            "项目工期：${assessment.data.totalDays}天\n剩余工期：${assessment.data.surplusDays}天"
                        )
                    }
                    holder.tvLeftValue.text = "${assessment.data.getDateExplainStr()}"
                    // Color.parseColor throws IllegalArgumentException if the string is not a
                    // color it can parse.
                    holder.tvLeftValue.textColor = Color.parseColor(assessment.data.getDateExplainColor())
                    holder.tvRightText.text = "资金健康度"
                    setRightIcon(tvRightText)
                    tvRightText.onClick {
                        showTipsPopWindow(
                            holder.tvRightText,
                            "理论成本：${assessment.data.theoreticalCost}万\n实际成本：${assessment.data.actualCost}万\n差额：${assessment.data.costSaving}万"
                        )
                    }
                    holder.tvRightValue.text = "${assessment.data.capitalStatusStr}"
                    holder.tvRightValue.textColor = Color.parseColor(assessment.data.capitalStatusColor)
                }
            }
            // A tap anywhere on the card posts a scroll event with this card's code.
            holder.llRootView.onClick {
                sendScrollEvent(item.code)
            }
        } else if (holder is TwoHolder) {
            holder.apply {
                rlHeader.setPadding(dp2px(16f), dp2px(4f), dp2px(16f), dp2px(10f))
                rlHeader.background = null
                tvTitle.text = "资金"
                tvTitle.setTextSize(17f)
                viewLine.visible()
                tvShowMore.gone()
            }
            val item = getItem(position)
            val data = item.slices
            val map = Gson().toJson(data)
            val asJsonArray = JsonParser().parse(map).asJsonArray
            val list = mutableListOf<ProjectFunding>()
            for (value in asJsonArray) {
                val title = Gson().fromJson(value, ProjectFunding::class.java)
                list.add(title)
            }
            list.firstOrNull()?.let { funding ->
                holder.apply {
                    tvLeftText.text = "盈余"
                    // A null funding sub-object falls back to 0.0, so the value reads "0.0"
                    // followed by the unit instead of "null".
                    setGrayTextSpannable(tvLeftValue, "${funding.data.surplus?.totalSurplus ?: 0.0}", " 万")
                    holder.tvRightText.text = "账户余额"
                    setGrayTextSpannable(tvRightValue, "${funding.data.accountBalance?.totalBalance ?: 0.0}", " 万")
                    // The two included rows reuse the same child ids. The IncludeOne and
                    // IncludeTwo fields were looked up inside each include, so these writes go to
                    // separate views.
                    tvLeftTextIncludeOne.text="实收金额"
                    setRightIcon(tvLeftTextIncludeOne)
                    tvLeftTextIncludeOne.onClick {
                        showTipsPopWindow(
                            holder.tvLeftTextIncludeOne,
                            "实收工程款：${funding.data.income?.engineeringIncome ?: 0.0}万\n其他收入：${funding.data.income?.otherIncome ?: 0.0}万"
                        )
                    }
                    setGrayTextSpannable(tvLeftValueIncludeOne, "${funding.data.income?.totalIncome ?: 0.0}", " 万")

                    holder.tvRightTextIncludeOne.text="实付金额"
                    setRightIcon(holder.tvRightTextIncludeOne)
                    tvRightTextIncludeOne.onClick {
                        showTipsPopWindow(
                            holder.tvRightTextIncludeOne,
                            "实付工程款：${funding.data.cost?.engineeringPayment ?: 0.0}万\n其他支出：${funding.data.cost?.otherPayment ?: 0.0}万"
                        )
                    }
                    setGrayTextSpannable(tvRightValueIncludeOne, "${funding.data.cost?.totalPayment ?: 0.0}", " 万")
                    tvLeftTextIncludeTwo.text="应收金额"
                    setGrayTextSpannable(tvLeftValueIncludeTwo, "${funding.data.owned?.ownedEngineeringFunds ?: 0.0}", " 万")
                    tvMiddleTextIncludeTwo.text = "应付金额"
                    setGrayTextSpannable(tvMiddleValueIncludeTwo, "${funding.data.owned?.unpaidSettlementFunds ?: 0.0}", " 万")
                    tvRightTextIncludeTwo.text = "欠收发票"
                    setGrayTextSpannable(tvRightValueIncludeTwo, "${funding.data.owned?.ownedInvoiceFunds ?: 0.0}", " 万")
                }
            }
            holder.llRootView.onClick {
                sendScrollEvent(item.code)
            }
        } else if (holder is ThreeHolder) {
            holder.apply {
                rlHeader.setPadding(dp2px(16f), dp2px(4f), dp2px(16f), dp2px(10f))
                tvTitle.text = "劳务"
                tvTitle.setTextSize(17f)
                rlHeader.background = null
                viewLine.visible()
                tvShowMore.gone()
            }
            val item = getItem(position)
            val data = item.slices
            val map = Gson().toJson(data)
            val asJsonArray = JsonParser().parse(map).asJsonArray
            val list = mutableListOf<Labour>()
            for (value in asJsonArray) {
                val title = Gson().fromJson(value, Labour::class.java)
                list.add(title)
            }
            list.firstOrNull()?.let { labour ->
                holder.apply {
                    tvLeftText.text = "在册工人数"
                    // Each value is drawn as a large bold number with a smaller gray unit, through
                    // setGrayTextSpannable.
                    setGrayTextSpannable(tvLeftValue, "${labour.data.workerCount.registerCount}", " 人")
                    holder.tvMiddleText.text = "实发工资人数"
                    setGrayTextSpannable(tvMiddleValue, "${labour.data.workerCount.paidWagesCount}", " 人")
                    holder.tvRightText.text = "已付工资"
                    setGrayTextSpannable(tvRightValue, "${labour.data.laborCost.paidWages}", " 万")
                    // The tips text is built every time, but only shown when unpaid wages are
                    // above zero.
                    tvTips.textColor = Color.parseColor("#FF1515")
                    setLaborTextSpannable(tvTips, labour.data.laborCost.unpaidWages ?: 0.0)
                    val unpaidWages = labour.data.laborCost.unpaidWages ?: 0.0
                    // Both branches set the content height, because recycled holders keep the last
                    // height. For example, unpaidWages of null becomes 0.0, so the content is 98dp
                    // and the tips row is gone; 2.5 gives 119dp with the tips row shown.
                    if (unpaidWages > 0.00) {
                        llContentRootView.layoutParams =
                            holder.llContentRootView.layoutParams.apply {
                                height = dp2px(119f)
                            }
                        tvTips.visible()
                    } else {
                        llContentRootView.layoutParams =
                            holder.llContentRootView.layoutParams.apply {
                                height = dp2px(98f)
                            }
                        tvTips.gone()
                    }

                }
            }
            holder.llRootView.onClick {
                sendScrollEvent(item.code)
            }
        } else if (holder is FourHolder) {
            holder.apply {
                rlHeader.setPadding(dp2px(16f), dp2px(4f), dp2px(16f), dp2px(10f))
                rlHeader.background = null
                tvTitle.text = "材料"
                tvTitle.setTextSize(17f)
                viewLine.visible()
                tvShowMore.gone()
            }
            val item = getItem(position)
            val data = item.slices
            val map = Gson().toJson(data)
            val asJsonArray = JsonParser().parse(map).asJsonArray
            val list = mutableListOf<Material>()
            for (value in asJsonArray) {
                val title = Gson().fromJson(value, Material::class.java)
                list.add(title)
            }

            list.firstOrNull()?.let { material ->
                holder.apply {
                    tvLeftText.text = "预算材料数量"
                    setRightIcon(tvLeftText)
                    setGrayTextSpannable(tvLeftValue,"${material.data.budgetCount}", " 种")
                    holder.tvRightText.text = "实际采购材料数量"
                    setRightIcon(tvRightText)
                    setGrayTextSpannable(tvRightValue, "${material.data.procurementCount}", " 种")

                    tvLeftTextIncludeOne.text = "材料的预算成本"
                    setRightIcon(tvLeftTextIncludeOne)
                    setGrayTextSpannable(tvLeftValueIncludeOne, "${material.data.budgetPrice}", " 万")

                    tvRightTextIncludeOne.text = "材料的实际采购成本"
                    setRightIcon(tvRightTextIncludeOne)
                    setGrayTextSpannable(tvRightValueIncludeOne, "${material.data.purchasePrice}", " 万")
                }
            }
            holder.llRootView.onClick {
                sendScrollEvent(item.code)
            }
        } else if (holder is FiveHolder) {
            holder.apply {
                rlHeader.setPadding(dp2px(16f), dp2px(4f), dp2px(16f), dp2px(10f))
                rlHeader.background = null
                tvTitle.text = "安全"
                tvTitle.setTextSize(17f)
                viewLine.visible()
                tvShowMore.gone()

                // All three detail lines are hidden first. This way, a recycled holder that showed
                // three entries does not keep stale lines when the new card has fewer.
                tvText01.gone()
                tvText02.gone()
                tvText03.gone()
            }

            val item = getItem(position)
            val data = item.slices
            val map = Gson().toJson(data)
            val asJsonArray = JsonParser().parse(map).asJsonArray
            val list = mutableListOf<Safety>()
            for (value in asJsonArray) {
                val title = Gson().fromJson(value, Safety::class.java)
                list.add(title)
            }

            list.firstOrNull()?.let { safety ->
                holder.apply {
                    tvLeftText.text = "待整改项"
                    // The count is the full detail size, but at most three captions are listed
                    // below it. For example, 5 entries show "5" and captions 1 to 3.
                    setGrayTextSpannable(tvLeftValue, "${safety.data.detail.size}", " 项")
                    holder.tvLeftValue.textColor = Color.parseColor("#ffff1515")
                    // take(3) caps the loop, so index never goes past 2. Each index shows and
                    // fills its own line with a fixed number prefix.
                    safety.data.detail.take(3).forEachIndexed { index, detail ->
                        if (index == 0) {
                            tvText01.visible()
                            tvText01.text = "1、${detail.caption}"
                        }
                        if (index == 1) {
                            tvText02.visible()
                            tvText02.text = "2、${detail.caption}"
                        }
                        if (index == 2) {
                            tvText03.visible()
                            tvText03.text = "3、${detail.caption}"
                        }
                    }

                }
            }
            holder.llRootView.onClick {
                sendScrollEvent(item.code)
            }

        } else if (holder is SixHolder) {
            holder.apply {
                rlHeader.setPadding(dp2px(16f), dp2px(4f), dp2px(16f), dp2px(10f))
                rlHeader.background = null
                tvTitle.text = "进度"
                tvTitle.setTextSize(17f)
                viewLine.visible()
                tvShowMore.gone()

                // Hidden again for the same recycling reason as the FiveHolder branch. Here the
                // lines show detail names instead of captions.
                tvText01.gone()
                tvText02.gone()
                tvText03.gone()
            }

            val item = getItem(position)
            val data = item.slices
            val map = Gson().toJson(data)
            val asJsonArray = JsonParser().parse(map).asJsonArray
            val list = mutableListOf<Schedule>()
            for (value in asJsonArray) {
                val title = Gson().fromJson(value, Schedule::class.java)
                list.add(title)
            }

            list.firstOrNull()?.let { schedule ->
                holder.apply {
                    tvLeftText.text = "当前进行任务数"
                    setGrayTextSpannable(tvLeftValue, "${schedule.data.detail.size}", " 项")

                    schedule.data.detail.take(3).forEachIndexed { index, detail ->
                        if (index == 0) {
                            tvText01.visible()
                            tvText01.text = "1、${detail.name}"
                        }
                        if (index == 1) {
                            tvText02.visible()
                            tvText02.text = "2、${detail.name}"
                        }
                        if (index == 2) {
                            tvText03.visible()
                            tvText03.text = "3、${detail.name}"
                        }
                    }

                }
            }
            holder.llRootView.onClick {
                sendScrollEvent(item.code)
            }

        } else if (holder is ListWithTitleHolder) {
            // ListWithTitleHolder serves two card types, so the view type is asked for again to
            // choose how to fill it.
            when (getItemViewType(position)) {
                TYPE_SEVEN -> {
                    val item = getItem(position)
                    val data = item.slices
                    val map = Gson().toJson(data)
                    val asJsonArray = JsonParser().parse(map).asJsonArray
                    val list = mutableListOf<ExceptionInfo>()
                    for (value in asJsonArray) {
                        val title = Gson().fromJson(value, ExceptionInfo::class.java)
                        list.add(title)
                    }
                    // The typed list goes through ExceptionItemAdapter.mapList. That result feeds
                    // both the grid decoration and the nested adapter.
                    val lists = ExceptionItemAdapter.mapList(list)
                    holder.apply {
                        recyclerView.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(16f))
                        // Each bind sets a new three-column grid manager and a new nested adapter,
                        // so nothing from the holder's earlier card is left in the inner list.
                        recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
                        // The decoration is built from this bind's list and only when that list
                        // has entries. Any decoration from an earlier bind is removed first.
                        while (recyclerView.itemDecorationCount > 0) {
                            recyclerView.removeItemDecorationAt(0)
                        }
                        if (lists.isNotEmpty()) {
                            recyclerView.addItemDecoration(ExceptionItemAdapter.getGridListItemDecoration(lists))
                        }
                        recyclerView.setHasFixedSize(true)
                        recyclerView.adapter = ExceptionItemAdapter(fragment).apply {
                            setData(lists)
                        }
                    }
                }
                TYPE_EIGHT -> {
                    holder.apply {
                        rlHeader.setPadding(dp2px(16f), dp2px(4f), dp2px(16f), dp2px(10f))
                        rlHeader.background = null
                        tvTitle.text = "报表"
                        tvTitle.setTextSize(17f)
                        viewLine.visible()
                        tvShowMore.gone()
                        // Report cards fill the shared header like the other cards, then read
                        // their slices into ReportForms with the same JSON round trip.
                        val item = getItem(position)
                        val data = item.slices
                        val map = Gson().toJson(data)
                        val asJsonArray = JsonParser().parse(map).asJsonArray
                        val list = mutableListOf<ReportForms>()
                        for (value in asJsonArray) {
                            val title = Gson().fromJson(value, ReportForms::class.java)
                            list.add(title)
                        }

                        holder.recyclerView.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(16f))
                        holder.recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 3)
                        // The report decoration is one shared instance, so it is added only when
                        // none is present. That keeps rebinds from stacking it. RecyclerView pools
                        // holders by view type, so this holder never carries an exception-grid
                        // decoration.
                        if (holder.recyclerView.itemDecorationCount == 0) {
                            holder.recyclerView.addItemDecoration(ReportItemAdapter.gridListItemDecoration)
                        }
                        holder.recyclerView.setHasFixedSize(true)
                        // Unlike the exception branch, the full ReportForms list is passed
                        // straight to the nested adapter.
                        holder.recyclerView.adapter = ReportItemAdapter(fragment).apply {
                            setData(list)
                        }
                    }

                }
            }

        } else if (holder is CustomHeaderViewHolder) {
            // This is the page header at position 0. Its action view has its compound drawables
            // cleared and is given its own label.
            holder.apply {
                rlHeader.setPadding(dp2px(16f), dp2px(22f), dp2px(16f), dp2px(2f))
                rlHeader.background = null
                tvTitle.text = "项目看板"
                tvShowMore.text = "添加常用"
                tvShowMore.setCompoundDrawables(null, null, null, null)
                // Unlike card taps, this event is posted with true and an empty code.
                tvShowMore.onClick {
                    EventBus.getDefault().post(ScrollDataCenterTabEvent(true, ""))
                }
            }
        } else if (holder is EmptyTipsHolder) {
            // This is the empty-state row. An icon is placed beside the message through
            // setDrawable, with 10dp between them.
            val drawable =
                ContextCompat.getDrawable(holder.itemView.context, R.mipmap.ic_no_data_todo)
            holder.tvTips.text = "当前未设置常用看板"
            holder.tvTips.setDrawable(drawable, 19f, 19f, 1)
            holder.tvTips.compoundDrawablePadding = dp2px(10f)
        } else if (holder is ProjectBoardAdapter.TipsViewHolder) {
            holder.apply {
                // getUpdateTime may write a new time to PrefUtil, so binding this row can move the
                // shown time forward.
                tvUpdateTime.text = "数据更新时间：" + holder.getUpdateTime() + " (每30分钟更新一次)"
            }
        }
    }

    /**
     * Describes one run of styled text for setTextSpannable. textColor must be a string
     * Color.parseColor accepts, and textSize is read as dip because AbsoluteSizeSpan is built with
     * dip set to true.
     */
    class TextInfo constructor(
        val text: String,
        val textColor: String,/*#000000*/
        val textSize: Int,
        val typeface: Int = Typeface.NORMAL
    )

    /**
     * OneHolder through SixHolder extend CustomHeaderViewHolder, so they inherit the header views
     * that onBindViewHolder changes, such as tvTitle and rlHeader.
     */
    class OneHolder(view: View) : CustomHeaderViewHolder(view) {
        val llRootView = view.findViewById<LinearLayout>(R.id.llRootView)
        val tvLeftText: TextView = view.findViewById(R.id.tvLeftText)
        val tvLeftValue: TextView = view.findViewById(R.id.tvLeftValue)
        val tvRightText: TextView = view.findViewById(R.id.tvRightText)
        val tvRightValue: TextView = view.findViewById(R.id.tvRightValue)
    }

    /**
     * Holds a two-value top row and two included rows that share child ids.
     */
    class TwoHolder(view: View) : CustomHeaderViewHolder(view) {
        val llRootView = view.findViewById<LinearLayout>(R.id.llRootView)
        val tvLeftText: TextView = view.findViewById(R.id.tvLeftText)
        val tvLeftValue: TextView = view.findViewById(R.id.tvLeftValue)
        val tvRightText: TextView = view.findViewById(R.id.tvRightText)
        val tvRightValue: TextView = view.findViewById(R.id.tvRightValue)

        /**
         * Lookups in includeOne are scoped to that include, so tvLeftText here is a different view
         * from the top-level tvLeftText.
         */
        val includeOne: View = view.findViewById(R.id.includeOne)
        val tvLeftTextIncludeOne: TextView = includeOne.findViewById(R.id.tvLeftText)
        val tvLeftValueIncludeOne: TextView = includeOne.findViewById(R.id.tvLeftValue)
        val tvRightTextIncludeOne: TextView = includeOne.findViewById(R.id.tvRightText)
        val tvRightValueIncludeOne: TextView = includeOne.findViewById(R.id.tvRightValue)

        /**
         * The second include also has a middle column, so it gives three value pairs.
         */
        val includeTwo: View = view.findViewById(R.id.includeTwo)
        val tvLeftTextIncludeTwo: TextView = includeTwo.findViewById(R.id.tvLeftText)
        val tvLeftValueIncludeTwo: TextView = includeTwo.findViewById(R.id.tvLeftValue)
        val tvRightTextIncludeTwo: TextView = includeTwo.findViewById(R.id.tvRightText)
        val tvRightValueIncludeTwo: TextView = includeTwo.findViewById(R.id.tvRightValue)
        val tvMiddleTextIncludeTwo: TextView = includeTwo.findViewById(R.id.tvMiddleText)
        val tvMiddleValueIncludeTwo: TextView = includeTwo.findViewById(R.id.tvMiddleValue)
    }

    class ThreeHolder(view: View) : CustomHeaderViewHolder(view) {
        val llRootView = view.findViewById<LinearLayout>(R.id.llRootView)
        /**
         * The bind code changes this layout's height to make room for the tips line.
         */
        val llContentRootView = view.findViewById<LinearLayout>(R.id.llContentRootView)
        val tvLeftText: TextView = view.findViewById(R.id.tvLeftText)
        val tvLeftValue: TextView = view.findViewById(R.id.tvLeftValue)
        val tvRightText: TextView = view.findViewById(R.id.tvRightText)
        val tvRightValue: TextView = view.findViewById(R.id.tvRightValue)
        val tvMiddleText: TextView = view.findViewById(R.id.tvMiddleText)
        val tvMiddleValue: TextView = view.findViewById(R.id.tvMiddleValue)
        /**
         * Shown only when unpaid wages are above zero.
         */
        val tvTips: TextView = view.findViewById(R.id.tvTips)
    }

    class FourHolder(view: View) : CustomHeaderViewHolder(view) {
        val llRootView = view.findViewById<LinearLayout>(R.id.llRootView)
        val tvLeftText: TextView = view.findViewById(R.id.tvLeftText)
        val tvLeftValue: TextView = view.findViewById(R.id.tvLeftValue)
        val tvRightText: TextView = view.findViewById(R.id.tvRightText)
        val tvRightValue: TextView = view.findViewById(R.id.tvRightValue)

        val includeOne: View = view.findViewById(R.id.includeOne)
        val tvLeftTextIncludeOne: TextView = includeOne.findViewById(R.id.tvLeftText)
        val tvLeftValueIncludeOne: TextView = includeOne.findViewById(R.id.tvLeftValue)
        val tvRightTextIncludeOne: TextView = includeOne.findViewById(R.id.tvRightText)
        val tvRightValueIncludeOne: TextView = includeOne.findViewById(R.id.tvRightValue)
    }

    /**
     * tvText01 to tvText03 show up to three numbered detail lines. They are hidden at the start of
     * each bind.
     */
    class FiveHolder(view: View) : CustomHeaderViewHolder(view) {
        val llRootView = view.findViewById<LinearLayout>(R.id.llRootView)
        val tvLeftText: TextView = view.findViewById(R.id.tvLeftText)
        val tvLeftValue: TextView = view.findViewById(R.id.tvLeftValue)
        val tvText01: TextView = view.findViewById(R.id.tvText01)
        val tvText02: TextView = view.findViewById(R.id.tvText02)
        val tvText03: TextView = view.findViewById(R.id.tvText03)
    }

    /**
     * Has the same fields as FiveHolder, because both inflate the same layout.
     */
    class SixHolder(view: View) : CustomHeaderViewHolder(view) {
        val llRootView = view.findViewById<LinearLayout>(R.id.llRootView)
        val tvLeftText: TextView = view.findViewById(R.id.tvLeftText)
        val tvLeftValue: TextView = view.findViewById(R.id.tvLeftValue)
        val tvText01: TextView = view.findViewById(R.id.tvText01)
        val tvText02: TextView = view.findViewById(R.id.tvText02)
        val tvText03: TextView = view.findViewById(R.id.tvText03)
    }



    /**
     * An inner class, so each instance holds a reference to the adapter.
     */
    inner class EmptyTipsHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTips: TextView = view.findViewById(R.id.tvTips)
    }

    /**
     * Shows when the dashboard data was last treated as refreshed. The time comes from the shared
     * dataUpdateTime and not from the card data.
     */
    class TipsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //数据更新时间
        val tvUpdateTime: TextView = view.findViewById(R.id.tvUpdateTime)
        /**
         * Formats epoch milliseconds as hours, minutes and seconds only.
         */
        fun getDateToString(time: Long): String {
            return DateUtils.getDateToString(time, "HH:mm:ss")
        }

        /**
         * The stored time moves forward at most once every 30 minutes, and only when this method
         * runs.
         */
        fun getUpdateTime(): String {
            // A stored 0 means no time was saved yet. The current time is saved and shown.
            if (dataUpdateTime == 0L) {
                dataUpdateTime = Date().time
                return getDateToString(dataUpdateTime)
            } else {
                val time = Date().time
                val minute = 30 * 60 * 1000//30m
                // For example, with 10:00:00 stored, a call at 10:20:00 still returns 10:00:00. A
                // call at 10:31:00 is more than 1,800,000 ms later, so it saves and returns
                // 10:31:00.
                if (time - dataUpdateTime > minute) {
                    dataUpdateTime = time
                    return getDateToString(time)
                } else {
                    return getDateToString(dataUpdateTime)
                }
            }
        }
    }

    /**
     * Maps an adapter position to a card by skipping the two fixed rows. Positions 0 and 1, or any
     * call while the list is empty, go outside the list and throw.
     */
    fun getItem(position: Int) = dataList[position - 2]

    /**
     * Matches the card code exactly. A code not in this list gives UNKNOWN, so that card takes a
     * blank row.
     */
    fun getType(position: Int): Int {
        return when (dataList[position - 2].code) {
            "xiangmufengxianpinggu" -> TYPE_ONE
            "zijin" -> TYPE_TWO
            "laowu" -> TYPE_THREE
            "cailiao" -> TYPE_FOUR
            "anquan" -> TYPE_FIVE
            "jindu" -> TYPE_SIX
            "yichang" -> TYPE_SEVEN
            "report_center" -> TYPE_EIGHT
            else -> UNKNOWN
        }
    }

    /**
     * Attaches the ic_tips image to the label through setDrawable, with 3dp padding. The labels
     * with a click handler use this image to show they open a tooltip.
     */
    fun setRightIcon(textView: TextView) {
        val drawable = ContextCompat.getDrawable(textView.context, R.mipmap.ic_tips)
        textView.compoundDrawablePadding = dp2px(3f)
        textView.setDrawable(drawable, 12f, 12f, 2)
    }

    /**
     * Always styles the value as 24dip bold near-black text and the unit as 14dip normal gray
     * text. For example, "12.5" and " 万" give a large "12.5" followed by a small gray unit.
     */
    fun setGrayTextSpannable(textView: TextView, mainText: String, subText: String) {
        val mainTextInfo = TextInfo(mainText, "#121212", 24, Typeface.BOLD)
        val subTextInfo = TextInfo(subText, "#666666", 14, Typeface.NORMAL)
        setTextSpannable(textView, mainTextInfo, subTextInfo)
    }


    //应付工资
    fun setLaborTextSpannable(textView: TextView, number: Double) {
        // The fixed prefix before the number is 10 characters long, so the number always starts at
        // index 10.
        val source = "工程当前未付工资总数${number}万元"
        val spannable = SpannableStringBuilder(source)
        spannable.setSpan(
            AbsoluteSizeSpan(14, true), /*what*/
            0, /*start*/
            source.length, /*end*/
            Spannable.SPAN_INCLUSIVE_INCLUSIVE /*设置标识， EXCLUSIVE_EXCLUSIVE-不包含两端 SPAN_INCLUSIVE_EXCLUSIVE-包含开始坐标，不包括结束坐标*/
        )//设置字体大小
        // The end index uses number.toString(), and string interpolation uses the same text. For
        // example, 2.5 gives "2.5", so indexes 10 to 13 get 18dip, and everything else keeps the
        // 14dip span set before it.
        spannable.setSpan(
            AbsoluteSizeSpan(18, true), /*what*/
            10, /*start*/
            10 + number.toString().length,/*end*/
            Spannable.SPAN_INCLUSIVE_INCLUSIVE /*设置标识， EXCLUSIVE_EXCLUSIVE-不包含两端 SPAN_INCLUSIVE_EXCLUSIVE-包含开始坐标，不包括结束坐标*/
        )//设置字体大小
        spannable.setSpan(
            StyleSpan(Typeface.NORMAL), /*what*/
            0, /*start*/
            source.length, /*end*/
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE /*设置标识， EXCLUSIVE_EXCLUSIVE-不包含两端 SPAN_INCLUSIVE_EXCLUSIVE-包含开始坐标，不包括结束坐标*/
        )//设置粗体、斜体
        // Bolds only the number range. The NORMAL span set before it covers the rest of the text.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), /*what*/
            10, /*start*/
            10 + number.toString().length,/*end*/
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE /*设置标识， EXCLUSIVE_EXCLUSIVE-不包含两端 SPAN_INCLUSIVE_EXCLUSIVE-包含开始坐标，不包括结束坐标*/
        )//设置粗体、斜体

        textView.text = spannable

    }

    /**
     * 跳转指定滚动页面
     */
    fun sendScrollEvent(code: String) {
        // The flag is false for card taps, unlike the header's true, and the card code is passed
        // with it.
        EventBus.getDefault().post(ScrollDataCenterTabEvent(false, code))
    }

    /**
     * Builds a popup whose content is the tvContent view from pop_down_tips, with the given text
     * set on it.
     */
    fun showTipsPopWindow(textView: TextView, content: String) {
        val popView = LayoutInflater.from(textView.context).inflate(R.layout.pop_down_tips, null)
            .findViewById<TextView>(R.id.tvContent)
        popView.text = content

        // 获取控件的位置信息
        val loc = IntArray(2)
        // Reads the label's position in its window. The popup is placed at that x, and its y is
        // shifted up by the popup view's measured height.
        textView.getLocationInWindow(loc)
        CustomPopWindow.PopupWindowBuilder(textView.context)
            .setView(popView).create().popupWindow
            .showAtLocation(
                textView,
                Gravity.NO_GRAVITY, loc[0],
                loc[1]-popView.measuredHeight
            )
    }

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder. Each type must stay
     * unique.
     */
    companion object {
        const val UNKNOWN = -1
        const val HEADER = 0
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4
        const val TYPE_FIVE = 5
        const val TYPE_SIX = 6
        const val TYPE_SEVEN = 7
        const val TYPE_EIGHT = 8
        /**
         * Only used for the third row when the list is empty.
         */
        const val EMPTY_LAYOUT = 9
        /**
         * 添加提示部分（如：数据更新时间）
         */
        const val TYPE_TIPS = 10
        /**
         * 数据更新时间
         */
        var dataUpdateTime: Long
            get() = PrefUtil.getValue("dataUpdateTime", 0L)
            set(value) = PrefUtil.setValue("dataUpdateTime", value)

        /**
         * Splits the text into two ranges: the main text runs from 0 to main.length, and the sub
         * text runs from there to the end. Each range gets its own color, size and style span. For
         * example, "12.5" and " 万" cover indexes 0 to 4 and 4 to 6.
         */
        fun setTextSpannable(
            textView: TextView,
            mainTextInfo: TextInfo,
            subTextInfo: TextInfo
        ) {
            // The two strings are joined in order, so the span indexes below depend on the main
            // text coming first.
            val spannable = SpannableStringBuilder(mainTextInfo.text + subTextInfo.text)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor(mainTextInfo.textColor)),//主字体颜色
                0, /*start*/
                mainTextInfo.text.length, /*end*/
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE /*设置标识， EXCLUSIVE_EXCLUSIVE-不包含两端 SPAN_INCLUSIVE_EXCLUSIVE-包含开始坐标，不包括结束坐标*/
            )
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor(subTextInfo.textColor)),//副字体颜色
                mainTextInfo.text.length, /*start*/
                mainTextInfo.text.length + subTextInfo.text.length,/*end*/
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE /*设置标识， EXCLUSIVE_EXCLUSIVE-不包含两端 SPAN_INCLUSIVE_EXCLUSIVE-包含开始坐标，不包括结束坐标*/
            )
            // Size spans are inclusive at both ends and the other spans are exclusive. This only
            // matters if the text is edited after it is set.
            spannable.setSpan(
                AbsoluteSizeSpan(mainTextInfo.textSize, true),//主字体大小
                0, /*start*/
                mainTextInfo.text.length, /*end*/
                Spannable.SPAN_INCLUSIVE_INCLUSIVE /*设置标识， EXCLUSIVE_EXCLUSIVE-不包含两端 SPAN_INCLUSIVE_EXCLUSIVE-包含开始坐标，不包括结束坐标*/
            )

            spannable.setSpan(
                AbsoluteSizeSpan(subTextInfo.textSize, true),//副字体大小
                mainTextInfo.text.length, /*start*/
                mainTextInfo.text.length + subTextInfo.text.length,/*end*/
                Spannable.SPAN_INCLUSIVE_INCLUSIVE /*设置标识， EXCLUSIVE_EXCLUSIVE-不包含两端 SPAN_INCLUSIVE_EXCLUSIVE-包含开始坐标，不包括结束坐标*/
            )
            // The style comes from TextInfo.typeface, which defaults to Typeface.NORMAL when the
            // caller does not give one.
            spannable.setSpan(
                StyleSpan(mainTextInfo.typeface),//粗体
                0, /*start*/
                mainTextInfo.text.length, /*end*/
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE /*设置标识， EXCLUSIVE_EXCLUSIVE-不包含两端 SPAN_INCLUSIVE_EXCLUSIVE-包含开始坐标，不包括结束坐标*/
            )//设置粗体、斜体
            spannable.setSpan(
                StyleSpan(subTextInfo.typeface),
                mainTextInfo.text.length, /*start*/
                mainTextInfo.text.length + subTextInfo.text.length,/*end*/
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE /*设置标识， EXCLUSIVE_EXCLUSIVE-不包含两端 SPAN_INCLUSIVE_EXCLUSIVE-包含开始坐标，不包括结束坐标*/
            )//设置粗体、斜体

            textView.text = spannable
        }
    }
}
