/*
 * Shows four fixed summary cards: total, under-construction, completed and stopped project counts
 * from one ProjectDescription. setData stores the object and refreshes. Each bind picks a title,
 * count, card color and background image by position. The count is drawn as a large bold number
 * followed by a smaller gray unit through ProjectBoardAdapter.setTextSpannable. If the description
 * or its inner data is null, binding leaves the card's views as they were.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.ProjectDescription
import com.cylemex.worker.ui.tabs.NewWorkTabFragment

class ProjectOverviewItemAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<ProjectOverviewItemAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.cardView)
        val tvValue: TextView = view.findViewById(R.id.tvValue)
        val tvText: TextView = view.findViewById(R.id.tvText)
        val llContent: LinearLayout = view.findViewById(R.id.llContent)
        /**
         * Reads the layout's own card color when the holder is created, so card 0 can restore it
         * after a recycled holder was tinted for another position.
         */
        val defaultCardColor = cardView.cardBackgroundColor
    }

    /**
     * Null until setData is called; getItemCount still reports four cards, but binding writes
     * nothing to them.
     */
    private var data: ProjectDescription? = null

    fun setData(data: ProjectDescription) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_company_board_type_gaishu,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.data?.let {
            // Cards 1 to 3 set fixed hex colors, so card 0 must reset its color explicitly or it
            // would keep a recycled tint.
            when (position) {
                0 -> {
                    holder.tvValue.text = "项目总数"
                    holder.tvText.setGrayTextSpannable(it.allProjectNum.toString(), " 个")
                    holder.cardView.setCardBackgroundColor(holder.defaultCardColor)
                    holder.llContent.setBackgroundResource(R.mipmap.ic_gailan_01)
                }
                1 -> {
                    holder.tvValue.text = "在建项目数"
                    holder.tvText.setGrayTextSpannable(it.constructionNum.toString(), " 个")
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#95E7BE"))
                    holder.llContent.setBackgroundResource(R.mipmap.ic_gailan_02)

                }
                2 -> {
                    holder.tvValue.text = "竣工项目数"
                    holder.tvText.setGrayTextSpannable(it.completionNum.toString(), " 个")
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#F59283"))
                    holder.llContent.setBackgroundResource(R.mipmap.ic_gailan_03)

                }
                3 -> {
                    holder.tvValue.text = "停工项目数"
                    holder.tvText.setGrayTextSpannable(it.stopWorkNum.toString(), " 个")
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#FDC028"))
                    holder.llContent.setBackgroundResource(R.mipmap.ic_gailan_04)
                }
            }
        }
    }

    /**
     * Member extension, usable only inside this adapter. It passes the number with #121212, size
     * 24 and bold, and the unit with #666666, size 14 and normal.
     */
    fun TextView.setGrayTextSpannable(mainText: String, subText: String) {
        val mainTextInfo = ProjectBoardAdapter.TextInfo(mainText, "#121212", 24, Typeface.BOLD)
        val subTextInfo = ProjectBoardAdapter.TextInfo(subText, "#666666", 14, Typeface.NORMAL)
        ProjectBoardAdapter.setTextSpannable(this@setGrayTextSpannable, mainTextInfo, subTextInfo)
    }

    /**
     * Hard-coded to match the four branches in onBindViewHolder; adding a metric means changing
     * both.
     */
    override fun getItemCount(): Int {
        return 4
    }

}
