package com.cylemex.worker.ui.tabs.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.click
import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.visible
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.MomentPermissionRespeBean
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.lanletix.android.ui.common.holder.EmptyViewHolder
import com.lanletix.android.ui.common.holder.LineHolder

class CommonFeaturesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var siteCircleUnReadCount: Int = 0

  /**
   * Only the unread count is kept; notifyDataSetChanged rebinds every row.
   */
  fun setData(siteCirclePermission: MomentPermissionRespeBean) {

    siteCircleUnReadCount = siteCirclePermission.unReadCount;

    notifyDataSetChanged()
  }

  companion object {

    const val UNKNOWN = -1
    const val BUTTON = 0
    const val LINE = 1
    const val EMPTY_LAYOUT = 2

    const val REMEBER_THINGS_SCHEME: String = "sample.worker://api.worker.example/recordThings/index"
    const val SITE_CIRCLE_SCHEME: String = "sample.worker://api.worker.example/circle/index"
    const val WATER_CAMERA_SCHEME: String = "sample.worker://api.worker.example/custom/waterCamera"
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      BUTTON -> {
        ButtonHolder(R.layout.item_common_features_button.inflate(parent))
      }

      LINE -> LineHolder(View(parent.context))
      EMPTY_LAYOUT -> EmptyTipsHolder(R.layout.item_todo_empty_tips.inflate(parent))
      else -> EmptyViewHolder(View(parent.context))
    }
  }

  /**
   * There are always two rows: row 0 is the buttons (or the empty tips), and row 1 is the divider
   * line.
   */
  override fun getItemCount(): Int {

    return if (isShowEmptyLayout()) {
      2
    } else 2
  }

  /**
   * Positions past 1 map to UNKNOWN, which onCreateViewHolder turns into an EmptyViewHolder.
   */
  override fun getItemViewType(position: Int): Int {

    if (isShowEmptyLayout()) {
      return when (position) {
        0 -> EMPTY_LAYOUT
        1 -> LINE
        else -> UNKNOWN
      }
    }

    return when (position) {
      0 -> BUTTON
      1 -> LINE
      else -> UNKNOWN
    }
  }

  fun isShowEmptyLayout(): Boolean {
    return false
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    when (holder) {

      is ButtonHolder -> {

        holder.llRemeberThings.click {
          val context = holder.itemView.context
          SchemeHelper.navigateWithScheme(REMEBER_THINGS_SCHEME, context)
        }

        holder.llWorksiteCircle.click {
          val context = holder.itemView.context
          SchemeHelper.navigateWithScheme(SITE_CIRCLE_SCHEME, context)
        }

        holder.llGongShuCamera.click {
          val context: Context = holder.itemView.context
          SchemeHelper.navigateWithScheme(WATER_CAMERA_SCHEME, context)
        }

        // Hide the badge first because holders are recycled, so a zero or negative count must
        // clear a badge left from an earlier bind.
        holder.tvWorksiteCircleNumber.gone()

        if (siteCircleUnReadCount > 0) {
          holder.tvWorksiteCircleNumber.visible()
          holder.tvWorksiteCircleNumber.text = siteCircleUnReadCount.toString()
        }
      }
      is EmptyTipsHolder -> {

      }
      is LineHolder -> {
        // 8 dp is converted to pixels for the current screen density.
        holder.setDelimiter(dp2px(8f))
      }
    }
  }

  /**
   * XML layout: item_common_features_button.xml
   */
  inner class ButtonHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each ID must exist in item_common_features_button.xml, or the non-null property throws when
     * the holder is created.
     */
    val llRemeberThings: LinearLayout = view.findViewById(R.id.llRemeberThings)
    val llWorksiteCircle: LinearLayout = view.findViewById(R.id.llWorksiteCircle)
    val tvWorksiteCircleNumber: TextView = view.findViewById(R.id.tvWorksiteCircleNumber)
    val llGongShuCamera: LinearLayout = view.findViewById(R.id.llGongShuCamera)
  }

  inner class EmptyTipsHolder(view: View) : RecyclerView.ViewHolder(view)
}
