/*
 * Shows a full-screen popup that lists PostInfo entries, with a search box that filters them and a
 * close icon. The popup holds the caller's mutable list in dataList. The inner adapter keeps its
 * own copy, so the rows change only when the adapter's setData runs: once at construction, from
 * the search watcher, or from the popup's setData. Construction must inflate and wire the content
 * view before the window properties are set, because initPopupWindow reads conentView. Tapping a
 * row passes its PostInfo to onItemClick and records the click with the analytics helper, and the
 * popup stays open.
 */
package com.cylemex.worker.ui.tabs.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.dp2px
import com.cylemex.android.common.extension.inflate
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.PostInfo
import com.cylemex.worker.logic.model.bean.icons
import com.cylemex.worker.ui.tabs.NewWorkTabFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.jetbrains.anko.onClick

class SwitchProjectPopWindow(
    val context: Context,
    val dataList: MutableList<PostInfo>,
    val onItemClick: (postInfo: PostInfo) -> Unit
) : PopupWindow(context) {

    /**
     * Nullable var, so the text watcher reads it through a local copy. It is assigned in
     * initConentView before any text can change.
     */
    private var adapter: MyAdapter? = null


    /**
     * initConentView has to run first, because initPopupWindow assigns conentView, a lateinit that
     * would throw if it were still unset.
     */
    init {
        this.initConentView()
        this.initPopupWindow()
    }

    private lateinit var conentView: View

    private fun initPopupWindow() {
        this.contentView = conentView
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.animationStyle = R.style.popup_style
        // ColorDrawable(0) is a fully transparent background, so only the inflated layout shows
        // over the screen.
        this.setBackgroundDrawable(ColorDrawable(0))
        this.isTouchable = true
        // Focusable lets the search EditText receive keyboard input inside the popup.
        this.isFocusable = true
        this.isOutsideTouchable = true
    }


    private fun initConentView() {
        conentView = LayoutInflater.from(context).inflate(R.layout.popwindow_select_project, null)

        val ivClose = conentView.findViewById<ImageView>(R.id.ivClose)
        val etQuery = conentView.findViewById<EditText>(R.id.etQuery)

        val rvList = conentView.findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvList.setHasFixedSize(true)

        adapter = MyAdapter(onItemClick)
        etQuery.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Copied into a local val so the null check can smart-cast, since the property is
                // a var.
                val mAdapter = adapter
                // A null or empty query falls through to the else branch and shows the whole list
                // again.
                if (s != null && s.isNotEmpty()) {
                    if (mAdapter !== null) {
                        // 搜索显示
                        val searchList = mutableListOf<PostInfo>()
                        for (item in this@SwitchProjectPopWindow.dataList) {
                            // Matching is a case-sensitive substring test on name, or on fullName
                            // when it is present. For example, the query "Site" matches an item
                            // named "Site B", and also an item whose name lacks it but whose
                            // fullName is "North Site".
                            val nameMatchFlag =
                                item.fullName != null && item.fullName!!.isNotEmpty() && item.fullName!!.contains(
                                    s.toString()
                                )
                            if (item.name.contains(s.toString()) || nameMatchFlag) {
                                searchList.add(item)
                            }
                        }
                        mAdapter.setData(searchList)
                    }
                } else {
                    if (mAdapter !== null) {
                        mAdapter.setData(this@SwitchProjectPopWindow.dataList)
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // 关闭按钮动作
        ivClose.onClick { dismiss() }

        // Assigns icon slots round-robin by position: with four icons, items 0 to 5 get 0, 1, 2,
        // 3, 0, 1. This runs only here, so lists passed later to setData keep whatever iconIndex
        // they already carry.
        for ((index, value) in dataList.iterator().withIndex()) {
            value.iconIndex = index % icons.size
        }

        adapter?.setData(dataList)

        if (rvList.adapter == null) {
            rvList.adapter = adapter
        }
    }

    /**
     * Replaces the contents of the constructor's list in place, so a caller holding that list sees
     * the change, then pushes a copy to the adapter. Text already in the search box is not
     * reapplied.
     */
    fun setData(dataList: List<PostInfo>) {
        this@SwitchProjectPopWindow.dataList.clear()
        this@SwitchProjectPopWindow.dataList.addAll(dataList)
        adapter?.setData(this@SwitchProjectPopWindow.dataList)
    }

    /**
     * Centers the popup with zero offset; with MATCH_PARENT width and height it covers the screen.
     */
    fun showPopupWindow() {
        showAtLocation(conentView, Gravity.CENTER, 0, 0)
    }

    inner class MyAdapter(val onItemClick: (postInfo: PostInfo) -> Unit) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {


        /**
         * Adapter-owned copy, cleared and refilled by setData, so the list passed in can change
         * later without affecting the rows until the next setData.
         */
        private val dataList = mutableListOf<PostInfo>()
        fun setData(dataList: List<PostInfo>) {
            this.dataList.clear()
            this.dataList.addAll(dataList)
            // notifyDataSetChanged rebinds every row, since no per-item difference is computed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(R.layout.item_switch_project_list.inflate(parent))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val item = dataList[position]
            // Rows are recycled, so each branch sets every styled property of tv_owner_phone:
            // margin, size, typeface, color and background. The project branch undoes the company
            // styling and vice versa.
            if (item.type == NewWorkTabFragment.COMPANY_IDENTITY_TYPE) {
                holder.iv_project_pic.setImageResource(item.getProjectIcon())
                holder.tv_project_name.text = item.name
                holder.tv_project_name.setTextColor(item.getSelectTextColor())
                holder.tv_project_type.text = "公司"
                holder.tv_project_type.setBackgroundResource(R.drawable.shape_tag_orange_bg)
                holder.tv_owner_phone.text = "当前公司"

                val param: LinearLayout.LayoutParams =
                    holder.tv_owner_phone.layoutParams as LinearLayout.LayoutParams
                param.topMargin = dp2px(6f)
                holder.tv_owner_phone.layoutParams = param
                holder.tv_owner_phone.textSize = 14F
                holder.tv_owner_phone.typeface = Typeface.DEFAULT_BOLD
                holder.tv_owner_phone.setTextColor(Color.parseColor("#3A79EF"))

                holder.tv_owner_phone.setBackgroundResource(R.drawable.shape_label_work_type_general)


                holder.tv_owner_name.text = "点击该行选择公司身份"
            } else if (item.type == NewWorkTabFragment.PROJECT_IDENTITY_TYPE) {
                holder.iv_project_pic.setImageResource(item.getProjectIcon())

                holder.tv_project_type.text = item.getManagementTypeStatus()
                holder.tv_project_type.setBackgroundResource(R.drawable.shape_add_tag_confirm_bg)

                holder.tv_project_name.setTextColor(item.getSelectTextColor())
                holder.tv_project_name.text =
                    if (item.fullName.isNullOrEmpty()) item.name else item.fullName

                holder.tv_owner_name.text = "项目负责人：${item.projectLeader}"
                holder.tv_owner_phone.text = "负责人电话：${item.leaderPhone}"
                val param: LinearLayout.LayoutParams =
                    holder.tv_owner_phone.layoutParams as LinearLayout.LayoutParams
                param.topMargin = 0
                holder.tv_owner_phone.layoutParams = param
                holder.tv_owner_phone.textSize = 15F
                holder.tv_owner_phone.typeface = Typeface.DEFAULT
                holder.tv_owner_phone.setTextColor(Color.parseColor("#212121"))
                holder.tv_owner_phone.background = null

            }


            holder.itemView.apply {
                // The listener is rebound on every bind so it captures the item now at this
                // position. The callback runs before the click is tracked.
                this.setOnClickListener {
                    onItemClick(item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }


        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iv_project_pic = view.findViewById<ImageView>(R.id.iv_project_pic)
            val tv_project_type = view.findViewById<TextView>(R.id.tv_project_type)
            val tv_project_name = view.findViewById<TextView>(R.id.tv_project_name)
            val tv_owner_name = view.findViewById<TextView>(R.id.tv_owner_name)
            val tv_owner_phone = view.findViewById<TextView>(R.id.tv_owner_phone)

        }

    }
}
