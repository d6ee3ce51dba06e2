package com.cylemex.worker.ui.tabs.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.constant.SchemeConstant
import com.cylemex.worker.logic.model.bean.WorkListBean
import com.cylemex.worker.ui.tabs.helper.SchemeHelper

/**
 * @功能:头部布局
 */
class WorkHeaderViewHolder(itemView: View?) : RecyclerAdapter.ViewHolder<WorkListBean>(itemView) {
    private var mSponsorCount: TextView? = null
    private var mTodoCount: TextView? = null
    private var mCcCount: TextView? = null

    init {
        mSponsorCount = itemView?.findViewById(R.id.tv_my_sponsor_count)
        mTodoCount = itemView?.findViewById(R.id.tv_my_todo_count)
        mCcCount = itemView?.findViewById(R.id.tv_my_cc_count)
    }

    /**
     * Runs on every bind, so each row's listener is set again and replaces the previous one; a
     * null bean or approval leaves the count texts empty.
     */
    override fun onBind(data: WorkListBean?) {
        val approval = data?.headerData?.approval
        // 我发起的
        mSponsorCount?.text = approval?.sponsor?.count
        // 待审
        mTodoCount?.text = approval?.todo?.count
        // 会签
        mCcCount?.text = approval?.participation?.count

        // Read at bind time and captured by the listeners below.
        val context = itemView?.context
        itemView?.findViewById<LinearLayout>(R.id.ll_my_sponsor)?.setOnClickListener {
            // 我发起的
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(SchemeConstant.APPROVAL_SPONSOR_SCHEME)
                )
            )
        }
        itemView?.findViewById<LinearLayout>(R.id.ll_my_todo)?.setOnClickListener {
            // 待审
            SchemeHelper.navigateWithScheme(SchemeConstant.APPROVAL_TODO_SCHEME, context!!)
        }
        itemView?.findViewById<LinearLayout>(R.id.ll_my_cc)?.setOnClickListener {
            // 会签
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(SchemeConstant.APPROVAL_PARTICIPATION_SCHEME)
                )
            )
        }
    }

}
