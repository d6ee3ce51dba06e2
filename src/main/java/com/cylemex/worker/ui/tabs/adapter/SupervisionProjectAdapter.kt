/*
 * A RecyclerView adapter for the supervision section of the work tab. It shows a header row and
 * then one of four things: a loading row, a load-failed row, blank placeholders when there is no
 * data, or one row per SuperviseProject. The owning fragment drives it with startLoading,
 * loadFinished, loadFailed and setData, and each of these refreshes the whole list. Binding a
 * progress row decodes the project's slices and shows the panel that matches the "jindu" step. Its
 * menu opens a popup, then a confirm dialog, and finally calls fragment.fetchSupervisionStatusEdit
 * with 0.
 */
package com.cylemex.worker.ui.tabs.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.gone
import com.cylemex.android.common.extension.inflate
import com.cylemex.android.common.extension.showToast
import com.cylemex.android.common.extension.visible
import com.cylemex.android.common.extension.click
import com.cylemex.android.common.image.GlideApp
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.SuperviseProgressItem
import com.cylemex.worker.logic.model.bean.SuperviseProject
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.utils.GlobalUtil
import com.example.zhouwei.library.CustomPopWindow
import com.lanletix.android.ui.common.holder.CustomHeaderViewHolder
import com.lanletix.android.ui.common.holder.EmptyViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource

/**
 * 监管 适配器
 */
class SupervisionProjectAdapter(val fragment: NewWorkTabFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Returned for positions past the two state rows and for project codes other than
         * "schedule"; onCreateViewHolder turns it into a blank view.
         */
        const val UNKNOWN = -1

        //顶部标题
        const val HEADER = 0

        //空布局
        const val EMPTY_LAYOUT = -2
        /**
         * These are negative, so they never equal HEADER (0) or the module types 1 to 5.
         */
        const val LOADING = -3
        const val LOAD_FAILED = -4

        /**
         * 监管
         */
        const val TYPE_PROGRESS = 1

        /**
         * 成本概览
         */
        const val TYPE_COST_ONE = 2

        /**
         * 安全管理
         */
        const val TYPE_SAFE_ONE = 3

        /**
         * 巡检管理
         */
        const val TYPE_INSPECTION_ONE = 4

        /**
         * 施工日志
         */
        const val TYPE_CONSTRUCTION_LOG_ONE = 5


        const val TAG = "SupervisionAdapter"

        /**
         * Opened by the step 3 open button, but only when the upload-progress permission is held.
         */
        const val SCHEDULE_MANAGER_SCHEME =
            "abc.worker://api.cnabc.com/schedule/manager"

        /**
         * Opened by the detail buttons in both the step 4 panel and the step 5 delay panel.
         */
        const val SCHEDULE_REPORT_SCHEME =
            "abc.worker://api.cnabc.com/schedule/scheduleReport"
    }

    /**
     * Row n (n >= 1) shows dataList[n - 1], because row 0 is always the header in the data state.
     */
    private var dataList: MutableList<SuperviseProject> = ArrayList()

    /**
     * Starts as true, so the first layout shows the header and the loading row before any data
     * arrives.
     */
    private var isLoading = true//初始状态处于加载中为true

    /**
     * getItemViewType checks isLoading first, so loading would win if both flags were true; the
     * three state methods set at most one of them.
     */
    private var isLoadFailed = false//初始状态未加载失败为false

    //判断集合是否为空
    private fun isShowEmptyLayout(): Boolean {
        // The list is never null, so this is the same as isEmpty().
        return dataList.isNullOrEmpty()
    }


    /**
     * 给适配器设置数据
     */
    fun setData(list: List<SuperviseProject>) {
        // Only the contents are replaced. The loading flags are untouched, so rows appear only
        // after loadFinished has also run.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * TYPE_COST_ONE through TYPE_CONSTRUCTION_LOG_ONE are never produced by getType, and any type
     * without a branch falls through to a blank view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING -> LoadingHolder(R.layout.item_loading.inflate(parent))
            EMPTY_LAYOUT -> {
                // A bare View with no layout, so the empty state draws nothing visible.
                EmptyViewHolder(View(parent.context))
            }
            LOAD_FAILED -> LoadFailedHolder(R.layout.item_supervision_loadfailed.inflate(parent))
            HEADER -> {
                CustomHeaderViewHolder(R.layout.common_title.inflate(parent))
            }
            TYPE_PROGRESS -> {
                ProgressHolder(R.layout.item_progress_one.inflate(parent))
            }
            else -> {
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun getItemCount(): Int {
        //正在加载或加载失败时返回
        if (isLoading || isLoadFailed) {
            // Two rows: the header and the loading or failed indicator.
            return 2
        }
        //如果是空集合，那么返回占位的总数 2 个，占位布局在onCreateViewHolder方法中已经做了处理
        if (isShowEmptyLayout()) {
            // In the empty state getItemViewType returns EMPTY_LAYOUT for both positions, so even
            // the header is replaced by a blank view.
            return 2
        }
        // One extra row for the header. For example, 3 projects give 4 rows, and positions 1 to 3
        // map to dataList indices 0 to 2.
        return dataList.size + 1
    }


    override fun getItemViewType(position: Int): Int {

        //如果是数据加载中，那么第一个item设置为header，最后一个item设置为LoadingView
        if (isLoading) {
            return when (position) {
                0 -> HEADER
                1 -> LOADING
                else -> UNKNOWN
            }
        } else if (isLoadFailed) {
        //加载失败时的头部和尾部设置规则
            when (position) {
                0 -> return HEADER
                1 -> return LOAD_FAILED
                else -> return UNKNOWN
            }
        } else {
            if (isShowEmptyLayout()) {
                // This is returned before the position is checked, so position 0 is blank here as
                // well.
                return EMPTY_LAYOUT
            }
            when (position) {
                0 -> return HEADER
                else -> {
                    // getType reads getItem(position), which is why it is only reached for
                    // positions of 1 or more.
                    return getType(position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressHolder) {
            val item = getItem(position)
            // The slices are serialised to JSON and then each array element is parsed back as a
            // SuperviseProgressItem. A JSON array is required, or asJsonArray fails.
            val str = Gson().toJson(item.slices)
            val elements = JsonParser().parse(str).asJsonArray
            val list = ArrayList<SuperviseProgressItem>()
            elements.forEach {
                val project = Gson().fromJson(it, SuperviseProgressItem::class.java)
                list.add(project)
            }

            with(holder) {
                // Holders are recycled, so every optional panel and button is hidden first;
                // otherwise state from a previously bound project would stay visible.
                constraintLayoutOther.gone()
                // The delay panel is hidden too, and only step 5 shows it again.
                goneDelayScheduleView()
                tvBtnOpen.gone()
                tvShowDetail.gone()
                // item here is the SuperviseProject for this row, so closing sends that project's
                // code with state 0 and the current post id.
                ivMenu.showMenuPopWindow {
                    "确定关闭该模块的监管吗？".showSupervisionDialog {
                        fragment.fetchSupervisionStatusEdit(
                            item.code,
                            0,
                            fragment.currentPostInfo?.id
                        )
                    }
                }
                // Only slices with code "jindu" change the view. If several exist, the last one's
                // text and buttons win.
                list.forEach {
                    when (it.code) {
                        "jindu" -> {
                            when (it.data.step) {
                                // Step 0 leaves everything hidden as reset above.
                                0 -> {}
                                // Steps 1 and 2 bind the same way: an orange status badge and the
                                // tip text, with no buttons.
                                1 -> {
                                    constraintLayoutOther.visible()
                                    tvStatus.text = getStatus(it.data.state)
                                    tvStatus.backgroundResource = R.drawable.shape_progress_status_oriange_4dp
                                    tvContent.text = it.data.tip
                                }
                                2 -> {
                                    constraintLayoutOther.visible()
                                    tvStatus.text = getStatus(it.data.state)
                                    tvStatus.backgroundResource = R.drawable.shape_progress_status_oriange_4dp
                                    tvContent.text = it.data.tip
                                }
                                3 -> {
                                    constraintLayoutOther.visible()
                                    tvBtnOpen.visible()
                                    tvStatus.text = getStatus(it.data.state)
                                    tvStatus.backgroundResource = R.drawable.shape_progress_status_oriange_4dp
                                    tvContent.text = it.data.tip
                                    tvBtnOpen.setOnClickListener { view ->
                                        val hasPermission =
                                            fragment.homeDetails?.uploadProgressPermission?.hasPermission == true
                                        if (hasPermission) {
                                            SchemeHelper.navigateWithScheme(
                                                SCHEDULE_MANAGER_SCHEME,
                                                fragment.activity
                                            )

                                        } else {
                                            "联系项目经理创建后即可查看".showToast()
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                                    }
                                }
                                // Step 4 is the only state with a green badge and the detail
                                // button.
                                4 -> {
                                    constraintLayoutOther.visible()
                                    tvShowDetail.visible()

                                    tvStatus.text = getStatus(it.data.state)
                                    tvStatus.backgroundResource = R.drawable.shape_progress_status_green_4dp
                                    tvContent.text = it.data.tip
                                    tvShowDetail.setOnClickListener { view ->
                                        SchemeHelper.navigateWithScheme(
                                            SCHEDULE_REPORT_SCHEME,
                                            fragment.activity
                                        )
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view)

                                    }

                                }
                                5 -> {
                                    // On the first call this inflates the ViewStub, which is what
                                    // fills llContent and the other nullable fields used below.
                                    visibleDelayScheduleView()
                                    // Old rows are cleared so that rebinding a recycled holder
                                    // does not stack duplicate abnormal-count rows.
                                    llContent?.removeAllViews()
                                    tvStatusTwo?.text = getStatus(it.data.state)
                                    // One row per abnormal-count entry, labelled with its type and
                                    // showing its count.
                                    it.data.abnormalCounts.forEach {item->
                                        addItem(text = item.type, value = item.count)
                                    }
                                    llUnStart?.gone()
                                    tvShowDetailTwo?.setOnClickListener { view ->
                                        SchemeHelper.navigateWithScheme(
                                            SCHEDULE_REPORT_SCHEME,
                                            fragment.activity
                                        )
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                                    }
                                    // The delay panel has its own menu, which runs the same close
                                    // call with a different prompt.
                                    ivMenuTwo?.showMenuPopWindow {
                                        "确定关闭项目监管吗？".showSupervisionDialog {
                                            fragment.fetchSupervisionStatusEdit(
                                                item.code,
                                                0,
                                                fragment.currentPostInfo?.id
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else if (holder is LoadingHolder) {
            // The loading image is loaded with Glide into the holder's ImageView on every bind.
            GlideApp.with(holder.itemView.context)
                .load(R.mipmap.ic_loading)
                .into(holder.ivProgress)
        } else if (holder is LoadFailedHolder) {
            // Retry reuses the fragment's homeDetails. If it is null, only an unknown-error toast
            // appears.
            holder.tvRetry.click {
                fragment.homeDetails?.let {
                    fragment.fetchSupervisionData(it)
                } ?: GlobalUtil.getString(R.string.unknown_error).showToast()
            }
        }else if (holder is CustomHeaderViewHolder){
            // Padding is 16dp left and right, 22dp top and 2dp bottom, converted to pixels.
            holder.rlHeader.setPadding(16f.dp2px(),  22f.dp2px(),16f.dp2px(), 2f.dp2px())
            holder.rlHeader.backgroundDrawable = null
            holder.tvTitle.text = "监管"
            holder.tvShowMore.gone()
        }
    }

    fun getItem(position: Int): SuperviseProject {
        // Position 0 is the header and has no item; it would give index -1 here.
        return dataList[position - 1]
    }

    /**
     * Maps a data row to its view type: code "schedule" gives TYPE_PROGRESS and any other code
     * gives UNKNOWN.
     */
    fun getType(position: Int): Int {
        /**
         * 监管
         */
        val item = getItem(position)
        return when (position) {
            0 -> HEADER
            else -> {
                when (item.code) {
                    "schedule" -> TYPE_PROGRESS
                    else -> UNKNOWN
                }
            }
        }

    }

    /**
     * Switches to header plus loading row and clears any earlier failure.
     */
    fun startLoading() {
        isLoading = true
        isLoadFailed = false
        notifyDataSetChanged()
    }

    /**
     * 加载完成，需要调用这个方法的目的是将isLoading设置为false
     */
    fun loadFinished() {
        // Both flags end false, so getItemCount and getItemViewType fall through to the data or
        // empty-state rules.
        isLoading = false
        isLoadFailed = false
        notifyDataSetChanged()
    }

    /**
     * Shows header plus retry row regardless of what dataList still holds.
     */
    fun loadFailed() {
        isLoading = false
        isLoadFailed = true
        notifyDataSetChanged()
    }


    class LoadingHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivProgress: ImageView = view.findViewById(R.id.ivProgress)
    }

    class LoadFailedHolder(view: View): RecyclerView.ViewHolder(view) {
        val tvRetry: TextView = view.findViewById(R.id.tvRetry)

    }

    /**
     * Declared inner so addItem can call the adapter's setGrayTextSpannable extension.
     */
    inner class ProgressHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(view.context)
        val constraintLayoutOther: ConstraintLayout =
            view.findViewById(R.id.constraintLayoutOther)

        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val tvContent: TextView = view.findViewById(R.id.tvContent)
        val ivMenu: ImageView = view.findViewById(R.id.ivMenu)
        val tvBtnOpen: TextView = view.findViewById(R.id.tvBtnOpen)
        val tvShowDetail: TextView = view.findViewById(R.id.tvShowDetail)
        val placeholder: Placeholder = view.findViewById(R.id.placeholder)

        /**
         * delayScheduleView
         */
        val viewStubProgressTwo: ViewStub = view.findViewById(R.id.viewStubProgressTwo)
        /**
         * These stay null until visibleDelayScheduleView first runs, and then they keep the
         * inflated views for the holder's lifetime.
         */
        var delayScheduleView: View? = null
        var llContent: LinearLayout? = null
        var llUnStart: LinearLayout? = null
        var tvStatusTwo: TextView? = null
        var tvShowDetailTwo: TextView? = null
        var ivMenuTwo: ImageView? = null
        
        

        fun visibleDelayScheduleView() {
            if (delayScheduleView != null) {
                delayScheduleView?.visibility = View.VISIBLE
            } else {
                // A ViewStub can be inflated only once, because it removes itself from its parent.
                // That is why the cached delayScheduleView is checked first.
                val inflate = viewStubProgressTwo.inflate()
                delayScheduleView = inflate
                llContent = inflate?.findViewById(R.id.llContent)
                llUnStart = delayScheduleView?.findViewById(R.id.llUnStart)
                // These lookups run on the stub's inflated view, so the reused ids tvStatus,
                // tvShowDetail and ivMenu find the delay panel's own views, not the main panel's.
                tvStatusTwo = delayScheduleView?.findViewById(R.id.tvStatus)

                tvShowDetailTwo = delayScheduleView?.findViewById(R.id.tvShowDetail)
                ivMenuTwo = delayScheduleView?.findViewById(R.id.ivMenu)
            }
        }

        fun goneDelayScheduleView() {
            delayScheduleView?.gone()
        }

        /**
         * Builds one abnormal-count row; it must only run after visibleDelayScheduleView has set
         * llContent.
         */
        fun addItem(text: String, value: Int) {
            // llContent supplies the layout params, but attachToRoot is false, so the row is added
            // explicitly at the end.
            val itemView = layoutInflater.inflate(
                R.layout.item_progress_delay,
                llContent,
                false
            )
            val llUnStart = itemView.findViewById<LinearLayout>(R.id.llUnStart)
            val tvLeftText = itemView.findViewById<TextView>(R.id.tvLeftText)
            tvLeftText.text = text
            val tvLeftValue = itemView.findViewById<TextView>(R.id.tvLeftValue)
            // For example, 3 shows as "3" in red, bold, size 24, followed by " 项" in dark grey at
            // size 14.
            tvLeftValue.setGrayTextSpannable(value.toString(), " 项")
            // llUnStart is emptied and refilled so the count comes before its label.
            llUnStart.removeAllViews()
            llUnStart.addView(tvLeftValue)
            llUnStart.addView(tvLeftText)
            llContent?.addView(itemView)
        }

        /**
         * 状态文字，CLOSE为未开启，NORMAL为正常，DELAY为异常项，其余为未知
         */
        fun getStatus(status: String): String {
            // Any state string other than the three listed, including lowercase variants, shows as
            // unknown.
            return when(status){
                "CLOSE"->"未开启"
                "NORMAL"->"正常"
                "DELAY"->"异常项"
                else -> "未知"
            }
        }

    }

    //=====================================工具类======================================

    fun ImageView.showMenuPopWindow(block: () -> Unit) {
        // Each tap inflates and shows a new popup anchored to the tapped icon.
        setOnClickListener {
            val bottomView = LayoutInflater.from(this.context)
                .inflate(R.layout.pop_up_tips, null)
            val tvContent = bottomView.findViewById<TextView>(R.id.tvContent)

            val location = IntArray(2)
            // Window coordinates of the icon's top-left corner; the popup is placed 66dp to its
            // left and 25dp below that point.
            it.getLocationInWindow(location)

            // Only tvContent is handed to the builder as the popup's content, not the whole
            // inflated layout.
            val popupWindow = CustomPopWindow.PopupWindowBuilder(
                this.context
            ).setView(tvContent).create().popupWindow
            popupWindow.showAtLocation(
                it,
                Gravity.NO_GRAVITY,
                location[0] - 66f.dp2px(),
                location[1] + 25f.dp2px()
            )
            // Tapping the popup text runs the action, which here opens the confirm dialog, and
            // then closes the popup.
            tvContent.setOnClickListener {
                block()
                popupWindow.dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun String.showSupervisionDialog(block: () -> Unit) {
        // The receiver string becomes the dialog title. The dialog cannot be cancelled, so only
        // the two buttons close it.
        val popDialogView = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.dialog_close_supervision, null) as View
        popDialogView.findViewById<TextView>(R.id.tv_title).text = this
        val dialog =
            AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogStyle)
                .setCancelable(false)
                .setView(popDialogView)
                .create()

        popDialogView.findViewById<TextView>(R.id.tvConfim).setOnClickListener {
            // The dialog is dismissed before the action runs, so it is already closed when the
            // fetch starts.
            dialog.dismiss()
            block()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        popDialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        dialog.show()
    }

    /**
     * 设置数字-文字 样式，灰色文字，可设置
     * @param mainText 主要文字，要加粗，且突出的文字
     * @param subText  子文字，相对于主要文字不需要那么突出的文字
     */
    fun TextView.setGrayTextSpannable(mainText: String, subText: String) {
        // Delegates to ProjectBoardAdapter with fixed styles: main text red, size 24, typeface 1;
        // sub text dark, size 14, typeface 0.
        ProjectBoardAdapter.setTextSpannable(
            textView = this,
            mainTextInfo = ProjectBoardAdapter.TextInfo(
                text = mainText,
                textColor = "#FF1515",
                textSize = 24,
                typeface = 1
            ),
            subTextInfo = ProjectBoardAdapter.TextInfo(
                text = subText,
                textColor = "#121212",
                textSize = 14,
                typeface = 0
            )
        )
    }
}
