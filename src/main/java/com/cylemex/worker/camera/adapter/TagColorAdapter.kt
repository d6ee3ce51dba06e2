/*
 * Recycler adapter that shows each TagColor as a scalable checkbox painted with that item's
 * background colour and checked state.
 */
package com.cylemex.worker.camera.adapter

import android.view.View
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.camera.model.TagColor
import com.cylemex.worker.widget.ScaleCheckbox

class TagColorAdapter : RecyclerAdapter<TagColor>() {

    override fun onCreateViewHolder(root: View, viewType: Int): ViewHolder<TagColor> {
        return TagViewHolder(root)
    }

    /**
     * Every item returns the same layout id as its view type, so all rows share one holder type.
     */
    override fun getItemViewType(position: Int, data: TagColor): Int {
        return R.layout.item_tag_color
    }

    class TagViewHolder(itemView: View) : ViewHolder<TagColor>(itemView) {

        val mCbColor by lazy { itemView.findViewById<ScaleCheckbox>(R.id.cb_color) }

        override fun onBind(data: TagColor?) {
            // A null item leaves the row's checkbox unchanged.
            data?.run {
                mCbColor?.setBgColor(bgColor)
                mCbColor?.changeSelectedStatus(selected)
            }
        }
    }


}
