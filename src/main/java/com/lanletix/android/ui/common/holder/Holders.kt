package com.lanletix.android.ui.common.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.R

/** A row that shows nothing. */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * A row with the card header of common_title: title, count, "more" link and lines. The views
 * are looked up on first use, so layouts without a header can share subclasses.
 */
open class CustomHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rlHeader: RelativeLayout by lazy { itemView.findViewById(R.id.rlHeader) }
    val tvTitle: TextView by lazy { itemView.findViewById(R.id.tvTitle) }
    val tvTitleNumber: TextView by lazy { itemView.findViewById(R.id.tvTitleNumber) }
    val tvShowMore: TextView by lazy { itemView.findViewById(R.id.tvShowMore) }
    val viewLine: View by lazy { itemView.findViewById(R.id.viewLine) }
    val viewLineHorzontal: View by lazy { itemView.findViewById(R.id.viewLineHorzontal) }
    val ivMenu: ImageView by lazy { itemView.findViewById(R.id.ivMenu) }
}

/** A nested list (common_list). */
class ListHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
}

/** A nested list under a card header (common_list_with_title, or common_list without one). */
class ListWithTitleHolder(view: View) : CustomHeaderViewHolder(view) {
    val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
    val llRootView: View by lazy { itemView.findViewById(R.id.llRootView) }
}

/** A row that is itself a line: a grey block or a thin rule with margins. */
class LineHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** A full-width grey gap of height px. */
    fun setDelimiter(height: Int) {
        itemView.setBackgroundColor(Color.parseColor("#F5F6FA"))
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    /** A 1px rule with the given margins in px. */
    fun setLineViewMargins(left: Int, top: Int, right: Int, bottom: Int) {
        itemView.setBackgroundColor(Color.parseColor("#EEEEEE"))
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1).apply {
            setMargins(left, top, right, bottom)
        }
    }
}
