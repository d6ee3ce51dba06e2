/*
 * Fills one workbench grid cell from a WorkbenchItem and routes its taps. The four child views are
 * looked up lazily on first use, so each is found once per holder, and a missing one stays null
 * and is skipped. Binding sets the title and shows either a numeric count or an icon. A red point
 * appears for a positive redNum. The click listener logs the item's scheme through a logger cached
 * in the shared loggerMap. Project-entrance schemes open ProjectEntranceActivity with the item's
 * children, and all other schemes go to SchemeHelper.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cylemex.android.common.extension.loadImage
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.WorkbenchItem
import com.cylemex.worker.ui.tabs.ProjectEntranceActivity
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * 九宫格 Viewholder
 */
class WorkbenchGridViewHolder(itemView: View) : RecyclerAdapter.ViewHolder<WorkbenchItem>(itemView) {

    //标题
    private val mTvTitle : TextView? by lazy { itemView.findViewById<TextView>(com.cylemex.android.common.R.id.tv_title) }

    //图标
    private val mIvIcon : ImageView? by lazy { itemView.findViewById<ImageView>(com.cylemex.worker.R.id.iv_entry) }

    //图标数量
    private val mTvBizNum : TextView? by lazy { itemView.findViewById<TextView>(com.cylemex.worker.R.id.tv_biz_num) }

    //红点
    private val mIvRedPoint : ImageView? by lazy { itemView.findViewById<ImageView>(com.cylemex.worker.R.id.iv_red_point) }

    /**
     * Although data is nullable, the !! checks on showNum and redNum throw NullPointerException
     * when data or either field is null.
     */
    override fun onBind(data: WorkbenchItem?) {

        //标题
        mTvTitle?.text = data?.name

        //图标数量展示
        if(data?.showNum!!) {
            // In count mode only the number text is set. The icon is loaded only in the other
            // branch, where the default entry drawable is the fallback.
            mTvBizNum?.text = "${data?.businessNum}"
        } else {
            //图片展示
            mIvIcon?.loadImage(data?.icon, com.cylemex.worker.R.drawable.ic_default_workbench_entry)
        }

        //红点
        if(data?.redNum!! > 0) {
            // The dot shows only when redNum is above zero, so 3 gives VISIBLE and 0 gives GONE,
            // which also frees its layout space.
            mIvRedPoint?.visibility = View.VISIBLE
        } else {
            mIvRedPoint?.visibility = View.GONE
        }

        // 点击事件
        itemView?.setOnClickListener { view->

            val context = itemView.context

            // A null scheme becomes an empty string, so both SchemeHelper calls always receive a
            // non-null value.
            val scheme = data?.scheme ?: ""

            //log
            val logger: Logger = loggerMap[WorkbenchGridViewHolder::class.java]
                ?: LoggerFactory.getLogger(WorkbenchGridViewHolder::class.java).apply {
                    // On the first click the new logger is stored under this class, and later
                    // clicks from any holder reuse it.
                    loggerMap[WorkbenchGridViewHolder::class.java] = this
                }
            logger.debug(scheme)

            //点击跳转
            if(SchemeHelper.isProjectEntranceScheme(scheme)) {

                //跳转项目入口页面
                val currentProjectInfo = WorkInfoManager.getCurrentProjectInfo()

                // Children default to an empty list when null and are copied into an ArrayList
                // before launch.
                if(currentProjectInfo != null) {

                    //列表
                    val children = data?.children ?: mutableListOf()

                    //跳转
                    ProjectEntranceActivity.launch( context,ArrayList(children), currentProjectInfo)

                } else {
                   toast("当前没有项目")
                }
            } else {
                //解析 scheme
                SchemeHelper.navigateWithScheme(scheme, context)
            }

        }
    }
}
