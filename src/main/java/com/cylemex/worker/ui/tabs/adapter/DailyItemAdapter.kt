/*
 * Shows daily project reports in a RecyclerView, turning each day into one header row and six
 * count cards. setData passes the incoming items through mapList, which expands every day into a
 * block of seven rows, stores them in dataList and refreshes the list. getItemCount reads
 * rowCount, so isUnfold decides whether every block or only the first one is shown; setting
 * isUnfold notifies nothing, so a change appears only after the next refresh. Binding picks the
 * card kind from the position within its block, and onAttachedToRecyclerView makes headers span
 * both grid columns.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.visible
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ProjectDaily
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.lanletix.android.ui.common.holder.CustomHeaderViewHolder
import com.lanletix.android.ui.common.holder.EmptyViewHolder

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor

class DailyItemAdapter(val fragment: NewWorkTabFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Base scheme for the header's show-more click, which appends projectId and projectName as
         * a query string after a question mark.
         */
        const val SCHEME_DAILY_NEW_SPAPER = "abc.worker://api.cnabc.com/dailynewspaper/dailyNewSpaper"
        /**
         * Values returned by getItemViewType; any other row type gets UNKNOWN and is bound to an
         * EmptyViewHolder.
         */
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2
        const val UNKNOWN = -1
    }

    /**
     * Built only by mapList, so its size is always a multiple of seven: three days give 21 rows.
     */
    private var dataList = mutableListOf<ProjectDailyItem>()

    /**
     * With three days loaded, true shows all 21 rows and false shows only the first 7.
     */
    var isUnfold = false

    // Folded: only the first day's header and its six cards are shown
    val rowCount: Int
        get() = if (isUnfold) {
            dataList.size
        } else {
            if (dataList.isNotEmpty()) {
                // Seven is one block from mapList: a header plus six cards.
                7
            } else {
                0
            }
        }

    fun setData(list: List<ProjectDaily.Item>) {
        // The same list instance is cleared and refilled, then the whole list is redrawn because
        // every row may have changed.
        dataList.clear()
        dataList.addAll(mapList(list))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rowCount

    override fun getItemViewType(position: Int): Int {
        return when {
            // Enum constants are singletons, so the identity check behaves the same as equality.
            dataList[position].type === ProjectDailyEnum.TITLE -> {
                TYPE_TITLE
            }
            dataList[position].type === ProjectDailyEnum.Content -> {
                TYPE_CONTENT
            }
            else -> UNKNOWN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                CustomHeaderViewHolder(R.layout.common_title.inflate(parent))
            }
            TYPE_CONTENT -> {
                ViewHolder(R.layout.item_daily_item.inflate(parent))
            }
            else -> {
                // Rows of an unknown type get a blank, bare View.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null for header rows; card rows always carry the day's item.
        val content = dataList[position].content
        when (holder) {
            is CustomHeaderViewHolder -> {
                // Padding and background are set on every bind because holders are recycled.
                holder.rlHeader.setPadding(0, dp2px(22f), 0, dp2px(15f))
                holder.rlHeader.backgroundDrawable = null
                holder.tvTitle.text = "项目日报"
                holder.tvTitleNumber.visible()
                holder.tvTitleNumber.textSize = 14f
                holder.tvTitleNumber.textColor = Color.parseColor("#666666")
                holder.tvTitleNumber.typeface = Typeface.DEFAULT
                // For a header, title is that day's gmtCreated value, shown inside full-width
                // parentheses.
                holder.tvTitleNumber.text = "（${dataList[position].title}）"

                holder.tvShowMore.onClick {
                    // Project id and name are read when the click happens, not when the row is
                    // bound.
                    val projectId: String = WorkInfoManager.getProjectId()!!
                    val projectName: String = WorkInfoManager.getProjectName()!!
                    val params = "projectId=${projectId}&projectName=${projectName}"
                    SchemeHelper.navigateWithScheme("$SCHEME_DAILY_NEW_SPAPER?$params",holder.itemView.context)
                }
            }
            is ViewHolder -> {
                // The card kind comes from the position within the day's block of seven built by
                // mapList: the header is at 0 and the six cards are at
                // 1 to 6.
                when (position % 7) {
                    // Example: position 8 gives 8 % 7 = 1, the first card of the second day.
                    // Remainder 0 is always a header, so it has no branch here.
                    1 -> {
                        holder.name.text = "新增收料"
                        // Calling toString on the nullable chain gives the text "null" if content
                        // is null, but mapList never puts null in a card row.
                        holder.tvNumber.setGrayTextSpannable(content?.receiptCount.toString(), " 项")
                        holder.tvTotal.text = "共计 ${content?.receiptTotal} 项"
                        holder.cardView.setCardBackgroundColor("#dfe9fc".getColor())
                    }
                    2 -> {
                        holder.name.text = "新增结算"
                        holder.tvNumber.setGrayTextSpannable(content?.reconciliationCount.toString(), " 项")
                        holder.tvTotal.text = "共计 ${content?.reconciliationTotal} 项"
                        holder.cardView.setCardBackgroundColor("#ffe7e6".getColor())
                    }
                    3 -> {
                        holder.name.text = "新增付款"
                        holder.tvNumber.setGrayTextSpannable(content?.paymentCount.toString(), " 项")
                        holder.tvTotal.text = "共计 ${content?.paymentTotal} 项"
                        holder.cardView.setCardBackgroundColor("#fceee3".getColor())

                    }
                    4 -> {
                        holder.name.text = "新增采购"
                        holder.tvNumber.setGrayTextSpannable(content?.procurementCount.toString(), " 项")
                        holder.tvTotal.text = "共计 ${content?.procurementTotal} 项"
                        holder.cardView.setCardBackgroundColor("#dfe9fc".getColor())

                    }
                    5 -> {
                        holder.name.text = "新增合同"
                        holder.tvNumber.setGrayTextSpannable(content?.contractCount.toString(), " 项")
                        holder.tvTotal.text = "共计 ${content?.contractTotal} 项"
                        holder.cardView.setCardBackgroundColor("#dfe9fc".getColor())

                    }
                    6 -> {
                        holder.name.text = "整改安全问题"
                        holder.tvNumber.setGrayTextSpannable(content?.securityCount.toString(), " 项")
                        holder.tvTotal.text = "共计 ${content?.securityTotal} 项"
                        holder.cardView.setCardBackgroundColor("#f3e9ff".getColor())

                    }
                }
            }
        }
    }

    /**
     * Passes two pieces to ProjectBoardAdapter.setTextSpannable: the main text as #121212, size
     * 24, bold, and the suffix as #666666, size 14, normal.
     */
    fun TextView.setGrayTextSpannable(mainText: String, subText: String) {
        ProjectBoardAdapter.setTextSpannable(this,
                ProjectBoardAdapter.TextInfo(mainText, "#121212", 24, Typeface.BOLD),
                ProjectBoardAdapter.TextInfo(subText, "#666666", 14, Typeface.NORMAL)
        )
    }

    // Headers span the full row of a two-column grid
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        // Other layout managers are left untouched, and every row then gets its own line.
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                   // A header takes both spans, while each card takes one, so a day's six cards
                   // fill three rows of two.
                   return if(dataList[position].type == ProjectDailyEnum.TITLE) 2 else 1
                }
            }
        }
    }

    enum class ProjectDailyEnum {
        TITLE, Content
    }

    /**
     * Color.parseColor throws on a malformed string. Every caller here passes a #rrggbb literal.
     */
    fun String.getColor(): Int {
        return Color.parseColor(this)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views come from item_daily_item; the card's label is the view with id tvTitle.
         */
        val cardView: CardView = view.findViewById(R.id.cardView)
        val name: TextView = view.findViewById(R.id.tvTitle)
        val tvNumber: TextView = view.findViewById(R.id.tvNumber)
        val tvTotal: TextView = view.findViewById(R.id.tvTotal)
    }

    /**
     * One display row. The date in title is repeated on every row of a day, not only on its
     * header.
     */
    inner class ProjectDailyItem(
            val type: ProjectDailyEnum,
            val title: String, // 日期
            val content: ProjectDaily.Item? // 日报内容
    )

    // Each day becomes one header followed by six content cards
    fun mapList(list: List<ProjectDaily.Item>) : List<ProjectDailyItem>{
        /**
         * The order, one header then six cards, must match the remainders 1 to 6 in
         * onBindViewHolder and the count of 7 in rowCount. The six card rows share the same item,
         * and position alone picks which pair of counts each card shows. An empty input gives an
         * empty list and a rowCount of 0.
         */
        return mutableListOf<ProjectDailyItem>().also { data ->
            list.forEachIndexed { _, item ->
                data.add(ProjectDailyItem(ProjectDailyEnum.TITLE, item.gmtCreated, null))
                data.add(ProjectDailyItem(ProjectDailyEnum.Content, item.gmtCreated, item))
                data.add(ProjectDailyItem(ProjectDailyEnum.Content, item.gmtCreated, item))
                data.add(ProjectDailyItem(ProjectDailyEnum.Content, item.gmtCreated, item))
                data.add(ProjectDailyItem(ProjectDailyEnum.Content, item.gmtCreated, item))
                data.add(ProjectDailyItem(ProjectDailyEnum.Content, item.gmtCreated, item))
                data.add(ProjectDailyItem(ProjectDailyEnum.Content, item.gmtCreated, item))
            }
        }
    }
}
