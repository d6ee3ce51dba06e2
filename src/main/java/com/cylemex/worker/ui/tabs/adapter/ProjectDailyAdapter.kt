/*
 * Shows project daily items as two rows: a nested two-column grid that holds every item, and a
 * divider line below it. setData copies the list and refreshes. Each bind of the grid row builds a
 * new GridLayoutManager and DailyItemAdapter, and keeps that adapter in dailyItemAdapter for the
 * pull-down click handler. The nested GridListItemDecoration sets each cell's spacing by its row
 * and column, and ReportItemAdapter uses it with three columns. PullDownHolder builds a centered
 * label-and-arrow view entirely in code.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.click
import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.logI
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ProjectDaily
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.lanletix.android.ui.common.holder.EmptyViewHolder
import com.lanletix.android.ui.common.holder.LineHolder
import com.lanletix.android.ui.common.holder.ListHolder

import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

/**
 * 项目日报
 */
class ProjectDailyAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes and fold-toggle labels; getItemViewType returns only LIST, LINE or UNKNOWN.
     */
    companion object {
        const val UNFOLD = "点击展示全部"
        const val FOLD = "点击收起"
        const val UNKNOWN = -1
        const val HEADER = 1
        const val LIST = 2
        const val PULLDOWN = 3
        const val LINE = 4
    }

    /**
     * Owned list whose contents setData replaces, so later changes to the caller's list show only
     * after the next setData call.
     */
    private var dataList = mutableListOf<ProjectDaily.Item>()
    /**
     * Replaced on every bind of the grid row; the pull-down click handler flips its isUnfold flag.
     */
    private var dailyItemAdapter: DailyItemAdapter? = null

    /**
     * An empty list drops getItemCount to 0, so neither the grid nor the divider is shown.
     */
    fun setData(list: List<ProjectDaily.Item>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * UNKNOWN and any other type fall to the else branch and get an empty placeholder holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            LIST -> {
                val listHolder = ListHolder(R.layout.common_list.inflate(parent))
                listHolder
            }
            LINE -> LineHolder(View(parent.context))
            else -> EmptyViewHolder(View(parent.context))
        }

    /**
     * The row count stays at two however many items there are, because the items are laid out
     * inside the nested grid in row 0.
     */
    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) 0 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListHolder) {
            holder.recyclerView.leftPadding = dp2px(16f)
            holder.recyclerView.rightPadding = dp2px(16f)
            val layoutManager: RecyclerView.LayoutManager =
                GridLayoutManager(holder.itemView.context, 2)
            holder.recyclerView.layoutManager = layoutManager
            // Decorations stack on a RecyclerView, so adding one on every rebind would multiply
            // the gaps; the count check keeps a single one.
            if (holder.recyclerView.itemDecorationCount == 0) {
                // The span count of 2 matches the GridLayoutManager above; 6.5 is in dp and
                // getItemOffsets converts it to pixels.
                holder.recyclerView.addItemDecoration(GridListItemDecoration(2, 6.5f))
            }
            holder.recyclerView.setHasFixedSize(true)
            // A new DailyItemAdapter is made on every bind, so any fold state set on the previous
            // instance goes with it.
            dailyItemAdapter = DailyItemAdapter(fragment).also {
                it.setData(dataList)
                holder.recyclerView.adapter = it
            }
        } else if (holder is PullDownHolder) {
            holder.itemView.click {
                dailyItemAdapter?.let {
                    it.isUnfold = !it.isUnfold
                    notifyDataSetChanged()
                    if (it.isUnfold) {
                        holder.tvPullDownShowAll.text = UNFOLD
                        holder.ivPullDown.background =
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_baseline_keyboard_arrow_down_24
                            )
                    } else {
                        holder.tvPullDownShowAll.text = FOLD
                        holder.ivPullDown.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_baseline_keyboard_arrow_up_24
                        )
                    }
                    notifyDataSetChanged()
                }
            }
        } else if (holder is LineHolder) {
            holder.setLineViewMargins(dp2px(16f), dp2px(22f), dp2px(16f), 0)
        }
    }

    /**
     * Position 0 is the grid and 1 the divider; any later position would get UNKNOWN and so an
     * empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                LIST
            }
            1 -> {
                LINE
            }
            else -> {
                UNKNOWN
            }
        }
    }

    /**
     * Builds its own view: a vertical, centered LinearLayout with a bold label above a 24dp arrow
     * icon.
     */
    class PullDownHolder(val view: LinearLayout) :
        RecyclerView.ViewHolder(view) {

        /**
         * Kotlin runs init blocks and property initializers in declaration order, so this block
         * sets up the container, the two properties then create the children, and the last init
         * adds them; moving that last block up would add views that are not yet created.
         */
        init {
            view.orientation = LinearLayout.VERTICAL

            // Full width, content height, with 16dp of space above.
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = dp2px(16f)
            view.layoutParams = lp

            view.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }

        val tvPullDownShowAll = TextView(view.context).apply {
            text = UNFOLD
            typeface = Typeface.DEFAULT_BOLD
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
        }

        val ivPullDown = ImageView(view.context).apply {
            background = ContextCompat.getDrawable(
                this.context,
                R.drawable.ic_baseline_keyboard_arrow_down_24
            )
            // LinearLayout params, because the icon's parent is the vertical LinearLayout; they
            // give a 24dp square and a 2dp gap below the label.
            val lp = LinearLayout.LayoutParams(
                dp2px(24f),
                dp2px(24f)
            )
            lp.topMargin = dp2px(2f)
            layoutParams = lp
        }

        init {
            view.addView(tvPullDownShowAll)
            view.addView(ivPullDown)
        }
    }

    /**
     * 设置GridView分割线
     */
    class GridListItemDecoration(private val spanCount: Int = 2, private val space: Float = 2f) :
        RecyclerView.ItemDecoration() {
        /**
         * Sets the vertical offsets from the cell's row band (first row, middle rows, last
         * spanCount positions) and the horizontal offsets from its column (spanIndex).
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Nullable when no adapter is attached, and the !! in the middle-row branch then
            // throws, so an adapter must be set before layout.
            val count = parent.adapter?.itemCount
            // The cast needs a GridLayoutManager on the parent; the span-size lookup below casts
            // the layout manager as well.
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = layoutParams.spanIndex
            // count minus spanCount, so the last spanCount positions get only a top gap.
            val lastRowFirstItemPostion = count?.minus(spanCount)
            // A first item that fills a whole row (the daily grid's header) moves the first row of
            // cells to positions 1 to spanCount; otherwise the first row ends at spanCount - 1.
            val firstRowLastPosition =
                if ((parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(0) == spanCount) spanCount else spanCount - 1
            // space is in dp and is converted to pixels on every call.
            val space = dp2px(space)
            logI(
                "ProjectDailyAdapter",
                "position:$position,count:$count,spanIndex:$spanIndex,lastRowFirstItemPostion:$lastRowFirstItemPostion,space:$space"
            )
            // Example with spanCount 2 and count 6, so lastRowFirstItemPostion is 4. Position 0
            // gets nothing, 1 bottom only, 2 and 3 top and bottom, 4 and 5 top only. In the daily
            // grid, whose header at 0 fills the first row, 1 and 2 get bottom only.
            when {
                position == 0 -> {
                    //首项不留上下间距
                }
                position <= firstRowLastPosition -> {
                    outRect.bottom = space
                }
                position < lastRowFirstItemPostion!! -> {
                    outRect.top = space
                    outRect.bottom = space
                }
                else -> {
                    outRect.top = space
                }
            }
            // Adjacent cells end up 2 × space apart, with no outer edge gap. With 3 columns:
            // column 0 gets right s, column 1 gets left s and right s, and column 2 gets left s.
            when (spanIndex) {
                0 -> {
                    //第一格左侧不需要空间，所以没有更改outRect.left
                    outRect.right = space
                }
                spanCount - 1 -> {
                    //最后一格右侧不需要空间，所以没有更改outRect.right
                    outRect.left = space
                }
                else -> {
                    //中间格左右都留间距
                    outRect.left = space
                    outRect.right = space
                }
            }
        }
    }
}
