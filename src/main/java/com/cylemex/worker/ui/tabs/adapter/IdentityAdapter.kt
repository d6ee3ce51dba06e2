/*
 * Shows at most one identity card, built from the current PostInfo, and forwards taps on it
 * through onSwitchClick only when the candidate list holds more than one PostInfo. setData stores
 * the current item and the list together and redraws the whole adapter, while clear drops both so
 * the item count falls to zero. The switch label's visibility and the tap guard both read the same
 * list, so they always agree.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.visible
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import org.jetbrains.anko.onClick

class IdentityAdapter(val onSwitchClick: () -> Unit) : RecyclerView.Adapter<IdentityAdapter.ViewHolder>() {

    private var dataSource: PostInfo? = null
    private var postInfoList: List<PostInfo>? = null
    /**
     * Needs two or more entries: a null, empty or single-item list hides the switch label and
     * makes taps do nothing.
     */
    private fun isShowSwitchButton() =  !(postInfoList.isNullOrEmpty()) && postInfoList!!.size > 1

    fun setData(data: PostInfo?, list: List<PostInfo>?) {
        this.dataSource = data
        this.postInfoList = list
        notifyDataSetChanged()
    }

    fun clear() {
        dataSource = null
        postInfoList = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.item_identity_switch.inflate(parent))
    }

    /**
     * The list only picks the switch state; the single row exists only while dataSource is
     * non-null.
     */
    override fun getItemCount() = if (dataSource == null) 0 else 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        dataSource?.run {
            holder.run {
                // The subtitle is hidden first so a reused holder does not keep it visible when
                // the type is not the project one.
                tvSubTitle.gone()
                tvSwitch.visibility = if (isShowSwitchButton()) View.VISIBLE else View.GONE
                // Project identities put the name in the title and the joined position names in
                // the subtitle; others put the joined names in the title. For positions "A" and
                // "B" the text is "A、B，您好～", and a null list leaves just "，您好～".
                if (type == NewWorkTabFragment.PROJECT_IDENTITY_TYPE) {
                    tvTitle.text = name
                    tvSubTitle.text = positionIdNames?.map { it.positionName }?.joinToString("、").orEmpty() + "，您好～"
                    tvSubTitle.visible()
                } else {
                    tvTitle.text = positionIdNames?.map { it.positionName }?.joinToString("、").orEmpty() + "，您好～"
                }
            }

            // The guard runs at tap time, so it reflects the list from the latest setData.
            holder.itemView.onClick {
                if (isShowSwitchButton()) {
                    onSwitchClick()
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvSubTitle: TextView = view.findViewById(R.id.tvSubTitle)
        val tvSwitch: TextView = view.findViewById(R.id.tvSwitch)
    }

}
