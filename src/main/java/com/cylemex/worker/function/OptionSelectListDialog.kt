/*
 * Shows itemList in a dialog with an optional title above a recycler and reports each row tap
 * through onItemClickFunc. One lazily built adapter is shared by every dialog that create returns,
 * and each view conversion clears it and refills it from itemList.
 */
package com.cylemex.worker.function

import androidx.recyclerview.widget.LinearLayoutManager
import com.cylemex.android.common.widget.EnhanceRecyclerView
import com.cylemex.worker.R
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import com.ly.genjidialog.GenjiDialog

import android.view.View
import android.widget.TextView

class OptionSelectListDialog<ItemData>(
    val itemList: List<ItemData>,
    val mItemBR: Int,
    val mItemLayout: Int,
    val onItemClickFunc: (item: ItemData, position: Int) -> Unit,
) {

    val mAdapter: BaseRecyclerAdapter<ItemData> by lazy {
        object : BaseRecyclerAdapter<ItemData>() {
            override fun getBR(): Int = mItemBR

            /**
             * Every row gets the same view type, mItemLayout, whatever its position or data.
             */
            override fun getItemViewType(position: Int, data: ItemData?): Int {
                return mItemLayout
            }
        }.apply {
            setOnItemClick { data, position ->
                onItemClickFunc(data, position)
            }
        }
    }


    /**
     * This goes to the four-argument newDialog overload, so passing widths as 0 makes the dialog
     * full width.
     */
    fun create(
        titleName: String,
        widths: Int,
        heights: Int,
        titleVisible: Boolean = true,
    ): GenjiDialog = newDialog(R.layout.dialog_select_team, widths, heights) { holder, dialog ->
        holder.getView<TextView>(com.cylemex.android.common.R.id.tv_title)?.run {
            if (titleVisible) {
                visibility = View.VISIBLE
                text = titleName
            } else {
                visibility = View.GONE
            }
        }

        holder.getView<EnhanceRecyclerView>(R.id.recycler_select).run {
            this?.layoutManager = (LinearLayoutManager(holder.getRootView().context))
            this?.hideAllLoading()
            // Clearing before adding stops a repeated conversion from duplicating rows. This runs
            // even when the recycler view is absent.
            mAdapter.clear()
            mAdapter.add(itemList)
            // The adapter is attached only when none is set, so an existing one stays in place.
            if (this?.adapter == null) {
                this?.adapter = mAdapter
            }
        }
    }
}
