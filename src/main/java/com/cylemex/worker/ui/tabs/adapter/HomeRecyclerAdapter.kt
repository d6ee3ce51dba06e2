package com.cylemex.worker.ui.tabs.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.loadImage
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.ConfigManager
import com.cylemex.worker.logic.model.EntranceManager
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.HomeWorkItemEnum
import com.cylemex.worker.logic.model.bean.HomeWrapItem
import com.cylemex.worker.ui.data.DataCenterActivity
import com.cylemex.worker.ui.data.ProjectDataCenterActivity
import com.cylemex.worker.ui.mine.ApplySettingListActivity
import com.cylemex.worker.ui.mine.AssignmentListActivity
import com.cylemex.worker.ui.tabs.helper.SchemeHelper

class HomeRecyclerAdapter(
    val tabType: Int = TAB_TYPE_OTHER // 1: 公司tab, 2: 其他tab
) : RecyclerAdapter<HomeWrapItem>() {

    companion object {
        const val TAB_TYPE_COMPANY = 1
        const val TAB_TYPE_OTHER = 2
    }

    /**
     * The layout resource id is itself the view type, so onCreateViewHolder can map it back. The
     * when covers every HomeWorkItemEnum value, so a new enum value must also get a layout here.
     */
    override fun getItemViewType(position: Int, data: HomeWrapItem): Int {
        return when (data.type) {
            HomeWorkItemEnum.TITLE -> R.layout.item_home_work_title
            HomeWorkItemEnum.ENTRY -> R.layout.item_home_work_entry
            HomeWorkItemEnum.TODO -> R.layout.item_home_work_todo
            HomeWorkItemEnum.DATA_HEADER -> R.layout.header_company_tab
        }
    }

    override fun onCreateViewHolder(
        root: View,
        viewType: Int
    ): ViewHolder<HomeWrapItem> {
        // View types come only from getItemViewType, so the else branch is reached only if that
        // mapping and this one disagree.
        return when (viewType) {
            R.layout.item_home_work_title -> HomeTitleViewHolder(root)
            R.layout.item_home_work_entry -> EntryViewHolder(root, tabType)
            R.layout.item_home_work_todo -> TodoViewHolder(root)
            R.layout.header_company_tab -> DataHeaderViewHolder(root)
            else -> HomeTitleViewHolder(root)
        }
    }

    class HomeTitleViewHolder(itemView: View) :
        ViewHolder<HomeWrapItem>(itemView) {
        override fun onBind(data: HomeWrapItem?) {
            itemView.findViewById<TextView>(R.id.tv_title)?.text = data?.title?.name
            // The "more" link is hidden only when hasMore is explicitly false. A null item, a null
            // title or a null hasMore leaves it visible.
            if (data?.title?.hasMore == false) {
                itemView.findViewById<TextView>(R.id.tv_view_more)?.gone()
            } else {
                itemView.findViewById<TextView>(R.id.tv_view_more)?.visible()
            }
            // The listener is set again on every bind, so a recycled row doesn't keep an earlier
            // title's target. The screen to open is chosen by substring match on the title name,
            // and any other title does nothing on click.
            itemView.findViewById<TextView>(R.id.tv_view_more)?.setOnClickListener {
                data ?: return@setOnClickListener
                val title = data.title ?: return@setOnClickListener
                when {
                    title.name.contains("我常用的") -> ApplySettingListActivity.launch(itemView.context)
                    title.name.contains("待办任务") -> AssignmentListActivity.launch(itemView.context)
                }
            }
        }

        private fun jumpToSpecialTab(context: Context, tabIndex: Int) {
        }
    }

    class EntryViewHolder(
        itemView: View,
        val tabType: Int
    ) : ViewHolder<HomeWrapItem>(itemView) {
        override fun onBind(data: HomeWrapItem?) {
            // An entry without a scheme ignores clicks. On the company tab, an entry whose resId
            // EntranceManager accepts as a company entrance opens its scheme directly. A resId it
            // rejects is wrapped in a project-selection scheme that carries the original scheme
            // and the resId as query parameters. A null resId opens the scheme directly. On other
            // tabs, the scheme is always opened directly.
            itemView.setOnClickListener {
                data?.entrance?.scheme?.let { scheme ->
                    if (tabType == TAB_TYPE_COMPANY) {
                        data.entrance.resId?.let { resId ->
                            if (EntranceManager.IsCompanyEntrance(resId)) {
                                SchemeHelper.navigateWithScheme(scheme, itemView.context)
                            } else {
                                val schemeUrl =
                                    "abc.worker://api.app.example/select/permissionProject?routeUrl=${scheme}&resId=${resId}"
                                SchemeHelper.navigateWithScheme(schemeUrl, itemView.context)
                            }
                        } ?: SchemeHelper.navigateWithScheme(scheme, itemView.context)
                    } else {
                        SchemeHelper.navigateWithScheme(scheme, itemView.context)
                    }
                }
            }
            data?.entrance?.let { entry ->
                itemView.findViewById<TextView>(R.id.tv_title)?.text = entry.name
                itemView.findViewById<ImageView>(R.id.iv_entry)?.loadImage(entry.icon, R.drawable.ic_default_workbench_entry)
                val tvNum = itemView.findViewById<TextView>(R.id.tv_item_num)
                val num = entry.num
                // The badge shows only for positive counts. For example, num 3 shows "3", while 0
                // or a negative value hides the view.
                if (num > 0) {
                    tvNum.visible()
                    tvNum.text = num.toString()
                } else {
                    tvNum.gone()
                }
            }
        }
    }

    class DataHeaderViewHolder(
        itemView: View
    ) : ViewHolder<HomeWrapItem>(itemView) {

        override fun onBind(data: HomeWrapItem?) {
            // A dataHeaderType of 1 selects the company header. Any other value, including a null
            // item, selects the project header.
            if (data?.dataHeaderType == 1) {
                itemView.setOnClickListener {
                    DataCenterActivity.launch(it.context)
                }
                itemView.findViewById<ImageView>(R.id.iv_company).visible()
                itemView.findViewById<ImageView>(R.id.iv_project).gone()
            } else {
                itemView.setOnClickListener {
                    // The current project is read when the row is clicked, not when it is bound.
                    // If there is no current project, the click does nothing.
                    WorkInfoManager.getCurrentProjectInfo()?.let { project ->
                        ProjectDataCenterActivity.launch(it.context, project.id, project.name)
                    }
                }
                itemView.findViewById<ImageView>(R.id.iv_company).gone()
                itemView.findViewById<ImageView>(R.id.iv_project).visible()
            }
        }
    }


    class TodoViewHolder(itemView: View) : ViewHolder<HomeWrapItem>(itemView) {

        override fun onBind(data: HomeWrapItem?) {
            data?.todoItem?.let { entry ->
                itemView.findViewById<TextView>(R.id.tv_title)?.text = entry.title
                itemView.findViewById<TextView>(R.id.tv_time)?.text = entry.time
                itemView?.setOnClickListener {
                    data.todoItem?.scheme?.let {
                        SchemeHelper.navigateWithScheme(it, itemView.context)
                    } ?: toast("请在工书电脑端进行处理")
                }
                val tagView = itemView.findViewById<TextView>(R.id.tv_tag)
                // The tag color is applied only when the background is a GradientDrawable and the
                // dictionary has a color for the type. Otherwise the background keeps the color
                // from the layout.
                if (tagView?.background is GradientDrawable) {
                    getItemTagColor(entry.type)?.let {
                        (tagView?.background as GradientDrawable).setColor(it)
                    }
                    tagView?.text = getItemTagName(entry.type)
                }
                tagView?.text = getItemTagName(entry.type)
            }

        }

        /**
         * 获取字典里面的待办颜色
         */
        private fun getItemTagColor(type: String): Int? {
            val dict = ConfigManager.todoDict
            val type = dict?.get(type)
            return if (dict == null || type == null) {
                null
            } else {
                type.color?.let { Color.parseColor(it) }
            }
        }

        /**
         * 获取字典里的待办类型名称
         */
        private fun getItemTagName(type: String): String? {
            // Uses the same lookup as getItemTagColor. A null result leaves the tag text empty.
            val dict = ConfigManager.todoDict
            val info = dict?.get(type)
            return if (dict == null || info == null) {
                null
            } else {
                info.name
            }
        }
    }
}
