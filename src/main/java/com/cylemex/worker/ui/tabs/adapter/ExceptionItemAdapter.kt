/*
 * Shows grouped exception counts in a three-column grid, where each group becomes a full-width
 * title row followed by one cell per child with its name and count. Callers flatten ExceptionInfo
 * groups with mapList and pass the result to setData. The same list should go to the decoration
 * from getGridListItemDecoration, because that decoration indexes it by adapter position. The span
 * lookup is installed in onAttachedToRecyclerView, so the GridLayoutManager must be set before the
 * adapter. Cells with a non-zero count open the child's scheme with project id, project name and
 * title appended as query parameters.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.logI
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.extension.visible
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.ExceptionInfo
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.lanletix.android.ui.common.holder.CustomHeaderViewHolder
import com.lanletix.android.ui.common.holder.EmptyViewHolder

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor

class ExceptionItemAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList: MutableList<ExceptionItem> = mutableListOf()
    fun setData(list: List<ExceptionItem>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Anything other than TITLE or Content maps to UNKNOWN, which onCreateViewHolder turns into an
     * empty View.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            dataList[position].type == ExceptionItemEnum.TITLE -> {
                TYPE_TITLE
            }
            dataList[position].type == ExceptionItemEnum.Content -> {
                TYPE_CONTENT
            }
            else -> {
                UNKNOWN
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                CustomHeaderViewHolder(R.layout.common_title.inflate(parent))
            }
            TYPE_CONTENT -> {
                ViewHolder(R.layout.item_exception_item.inflate(parent))
            }
            else -> {
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        if (holder is CustomHeaderViewHolder) {
            // Title rows reuse the shared header layout, restyled here: 4dp top and 8dp bottom
            // padding, no background, 17sp text, divider shown and show-more hidden.
            holder.rlHeader.setPadding(0, dp2px(4f), 0, dp2px(8f))
            holder.rlHeader.backgroundDrawable = null
            holder.tvTitle.text = item.title
            holder.tvTitle.setTextSize(17f)
            holder.viewLine.visible()
            holder.tvShowMore.gone()
        } else if (holder is ViewHolder) {
            holder.tvText.text = item.content?.title
            holder.tvValue.text = item.content?.data?.num.toString()
            // Only a count of exactly 0 is drawn dark; any other value, including a missing count,
            // is drawn red.
            if (item.content?.data?.num == 0) {
                holder.tvValue.textColor = "#121212".getColor()
            } else {
                holder.tvValue.textColor = "#FF1515".getColor()
            }
            // Clears any listener a recycled holder carries from an earlier row, so zero-count
            // cells stay unclickable.
            holder.itemView.setOnClickListener(null)
            if (item.content?.data?.num != 0) {
                if (item.content?.data?.scheme != null) {
                    holder.itemView.onClick {
                        val parmasScheme =
                            item.content?.data?.scheme + "?projectId=" + WorkInfoManager.getProjectId() + "&projectName="+ WorkInfoManager.getProjectName() +"&title=" + item.content?.title
                        SchemeHelper.navigateWithScheme(parmasScheme,holder.itemView.context)
                    }
                } else {
                    // This toast appears when the row is bound, not when it is tapped, and the row
                    // gets no listener.
                    toast("scheme为空！")
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // The lookup is installed only if the layout manager is already a GridLayoutManager when
        // the adapter attaches.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Titles take 3 spans to fill a row of the three-column grid, matching the
                    // spanCount given to the decoration; content cells take one.
                    return if (dataList[position].type == ExceptionItemEnum.TITLE) {
                        3
                    } else {
                        1
                    }
                }
            }
        }
    }

    /**
     * Flattens groups in order: a group with two children yields TITLE, Content, Content.
     */
    fun mapList(list: List<ExceptionInfo>): List<ExceptionItem> {
        val result = mutableListOf<ExceptionItem>()
        list.forEach { exceptionInfo: ExceptionInfo ->
            result.add(ExceptionItem(ExceptionItemEnum.TITLE, exceptionInfo.title, null))
            exceptionInfo.children.forEach {
                result.add(ExceptionItem(ExceptionItemEnum.Content, it.title, it))
            }
        }
        return result
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvText: TextView = view.findViewById(R.id.tvText)
        val tvValue: TextView = view.findViewById(R.id.tvValue)
    }

    companion object {
        const val UNKNOWN = -1
        const val HEADER = 0
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2

        fun mapList(list: List<ExceptionInfo>): List<ExceptionItem> {
            val result = mutableListOf<ExceptionItem>()
            list.forEach { exceptionInfo: ExceptionInfo ->
                result.add(ExceptionItem(ExceptionItemEnum.TITLE, exceptionInfo.title, null))
                exceptionInfo.children.forEach {
                    result.add(ExceptionItem(ExceptionItemEnum.Content, it.title, it))
                }
            }
            return result
        }

        /**
         * Spacing values are in dp and converted with dp2px inside the decoration.
         */
        fun getGridListItemDecoration(dataSource: List<ExceptionItem>): GridListItemDecoration {
            return GridListItemDecoration(dataSource, 3, 5.5f, 8f)
        }

    }

    /**
     * content is null for title rows and holds the child entry for Content rows.
     */
    class ExceptionItem(val type: ExceptionItemEnum, val title: String, val content: ExceptionInfo.Item?)

    enum class ExceptionItemEnum {
        TITLE, Content
    }

    fun String.getColor(): Int {
        return Color.parseColor(this)
    }

    /**
     * 网格item分割线
     */
    class GridListItemDecoration(
        private val dataList: List<ExceptionItem>,
        private val spanCount: Int,
        private val horizontalSpace: Float,
        private val verticalSpace: Float,
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view) // item position
            val count = parent.adapter?.itemCount // item count
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = layoutParams.spanIndex // item column
            val lastRowFirstItemPostion = count?.minus(spanCount)
            val horizontalOffset = dp2px(horizontalSpace)
            val verticalOffset = dp2px(verticalSpace) //item 上下间距

            // Positions beyond the decoration's own list get no offsets, which happens when it was
            // built from a shorter list than the adapter shows.
            if (position >= dataList.size) {
                return
            }
            val isTitleType = dataList[position].type == ExceptionItemEnum.TITLE
            // Positions 0 through spanCount, four positions when spanCount is 3, count as the
            // first row and get spacing only below.
            val isInFirstRow =
                position <= spanCount

            "ExceptionItemAdapter".logI(
                "position:$position,count:$count,spanIndex:$spanIndex,lastRowFirstItemPostion:${lastRowFirstItemPostion},isTitleType:$isTitleType"
            )
            // Vertical spacing applies only to content cells: middle rows get it above and below,
            // and positions from count minus spanCount onward get it only above. With 10 items,
            // position 5 gets both, position 8 only top.
            if (!isTitleType) {
                if (isInFirstRow) {
                    outRect.bottom = verticalOffset
                } else if (position < lastRowFirstItemPostion!!) {
                    outRect.top = verticalOffset
                    outRect.bottom = verticalOffset
                } else {
                    outRect.top = verticalOffset
                }
            }
            // Column 0 gets horizontal spacing on the right, the last column on the left, and
            // middle columns on both sides; full-width titles have spanIndex 0 and so get a right
            // offset.
            if (spanIndex == 0) { //first column
                outRect.right = horizontalOffset
            } else if (spanIndex == spanCount - 1) { //last column
                outRect.left = horizontalOffset
            } else { //middles
                outRect.left = horizontalOffset
                outRect.right = horizontalOffset
            }
        }
    }
}
