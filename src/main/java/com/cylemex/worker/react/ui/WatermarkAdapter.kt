/*
 * Binds LabelBean items into rows of the item_watermark layout, each showing one "title: content"
 * line. Every position reports the same view type, and each row is handled by a TagViewHolder.
 */
package com.cylemex.worker.react.ui

import android.view.View
import android.widget.TextView
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.LabelBean

class WatermarkAdapter: RecyclerAdapter<LabelBean>() {
    class TagViewHolder(itemView: View?): ViewHolder<LabelBean>(itemView){
        /**
         * Both views are looked up on first access and then reused for the life of the holder.
         */
        val mLabel by lazy { itemView?.findViewById<TextView>(R.id.tvLabel) }
        val mValue by lazy { itemView?.findViewById<TextView>(R.id.tvValue) }
        override fun onBind(data: LabelBean?) {
            data?.let {
                // A null item leaves the row's previous text in place.
                mLabel?.text = "${it.title}: ${it.content}"
            }
        }
    }

    override fun getItemViewType(position: Int, data: LabelBean?): Int {
        return R.layout.item_watermark
    }

    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<LabelBean> {
        return TagViewHolder(root)
    }

}
