/*
 * Shows a flat list of supervision settings as four kinds of row: titles, subtitles, switch
 * entries and blank spacers. setData fills the adapter's own list, which every other method reads
 * by position. getItemViewType maps each entry's enum type to an int, and onCreateViewHolder uses
 * that int to build the matching view. onBindViewHolder then fills the view with text and makes
 * each switch click call activity.fetchSupervisionStatusEdit with the entry's code and new state.
 */
package com.cylemex.worker.ui.setting

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.logD
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.SuperviseConfigEntity
import com.cylemex.worker.logic.model.bean.SuperviseConfigEnum
import com.lanletix.android.ui.common.holder.EmptyViewHolder

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * 监督设置-列表适配
 */
class SupervistionSettingAdapter(val activity: SetttingActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list, so later changes to the list passed to setData do not show up
     * here.
     */
    private var dataList: MutableList<SuperviseConfigEntity> = ArrayList()

    /**
     * Clears the list and refills it, then redraws every row. An empty list gives zero rows.
     */
    fun setData(list: List<SuperviseConfigEntity>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): SuperviseConfigEntity = dataList[position]

    override fun getItemCount() = dataList.size

    /**
     * The when has no else branch, so it must cover every enum value. The result is always one of
     * the four row constants.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position].type) {
            SuperviseConfigEnum.TITLE -> TITLE
            SuperviseConfigEnum.SUBTITLE -> SUBTITLE
            SuperviseConfigEnum.ENTRY -> ENTRY
            SuperviseConfigEnum.SPLITLINE -> SPLITLINE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TITLE -> {//标题
                val titleView = createTextView(parent.context, true)
                TitleViewHolder(titleView)
            }

            SUBTITLE -> {//副标题
                val titleView = createTextView(parent.context, false)
                SubTitleViewHolder(titleView)
            }

            ENTRY -> {//表单子项
                val childView = R.layout.item_supervision_setting.inflate(parent, false)
                EntryViewHolder(childView)
            }

            SPLITLINE -> {//分割线
                val splitlineView = createSplitlineView(parent.context)
                SplitlineViewHolder(splitlineView)
            }

            else -> {//空
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {

            is TitleViewHolder -> {
                holder.tvTitle.text = item.title
            }

            is SubTitleViewHolder -> {
                holder.tvSubTitle.text = item.subTitle
            }

            is EntryViewHolder -> {
                // If an entry has both configs, the project block runs second and its title, state
                // and listener win. For example, a company state of 1 and a project state of 0
                // leave the switch unchecked.
                item.item?.companyConfig?.apply {
                    holder.tvName.text = title
                    // Only a state of 1 shows as checked; any other value shows as unchecked.
                    holder.switchCompat.isChecked = state == 1
                    // The switch flips itself before this listener runs, so isChecked gives the
                    // new state: clicking an unchecked switch sends 1. Holders are reused, so each
                    // bind replaces the listener and the click always uses this row's values.
                    holder.switchCompat.setOnClickListener {
                        // Company-level settings send null in place of a project id.
                        activity.fetchSupervisionStatusEdit(code,  if(holder.switchCompat.isChecked) 1 else 0,null)
                    }
                }
                item.item?.projectConfig?.apply {
                    holder.tvName.text = title
                    holder.switchCompat.isChecked = state == 1
                    holder.switchCompat.setOnClickListener {
                        // Logs the setting and project before sending, so project-level changes
                        // can be traced.
                        logD("SupervistionSettingAdapter","name:${title},projectName:${projectName},projectId:${projectId}")
                        activity.fetchSupervisionStatusEdit(code,  if(holder.switchCompat.isChecked) 1 else 0,projectId)
                    }
                }
            }

            is SplitlineViewHolder -> {
            }
        }
    }

    /**
     * Title and subtitle rows differ only in indent: 17dp for a title and 30dp for a subtitle.
     * Each row is a 56dp bold text line over a 1dp grey divider, both indented the same amount.
     */
    fun createTextView(context: Context, isBigTitle: Boolean): View {
        val marginLeft = if (isBigTitle) 17f.dp2px() else 30f.dp2px()

        return LinearLayout(context).apply {
            setBackgroundResource(R.color.white)
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            orientation = LinearLayout.VERTICAL

            addView(TextView(context).apply {
                // This shared id lets both TitleViewHolder and SubTitleViewHolder find the text
                // view.
                id = android.R.id.text1
                layoutParams = LinearLayout.LayoutParams(matchParent, 56f.dp2px()).apply {
                    setMargins(marginLeft, 0, 0, 0)
                }
                textSize = 17f
                textColor = Color.parseColor("#121212")
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER_VERTICAL
            })

            addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(matchParent, 1f.dp2px()).apply {
                    setMargins(marginLeft, 0, 0, 0)
                }
                backgroundColor = Color.parseColor("#EDEDED")
            })

        }
    }

    /**
     * A 10dp blank gap with no background of its own.
     */
    fun createSplitlineView(context: Context): View {
        return View(context).apply {
            layoutParams = ViewGroup.LayoutParams(matchParent, 10f.dp2px())
        }
    }

    /**
     * The view is looked up once, when the holder is made, not on every bind.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(android.R.id.text1)
    }

    inner class SubTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSubTitle: TextView = itemView.findViewById(android.R.id.text1)
    }

    inner class SplitlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The inflated item_supervision_setting layout must contain views with both of these ids.
     */
    inner class EntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val switchCompat: SwitchCompat = itemView.findViewById(R.id.switchCompat)
    }

    companion object {

        const val TAG = "SupervistionSettingAdapter"

        const val UNKNOWN = -1
        /**
         * These are the view-type ids shared by getItemViewType and onCreateViewHolder, so each
         * must stay distinct.
         */
        const val TITLE = 1
        const val SUBTITLE = 2
        const val ENTRY = 3
        const val SPLITLINE = 4

    }
}
