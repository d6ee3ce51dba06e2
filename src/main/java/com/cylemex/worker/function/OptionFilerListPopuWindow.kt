package com.cylemex.worker.function

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.getDp
import com.cylemex.android.common.widget.recycler.BindingViewHolder
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.TodoTypeInfo
import com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter
import org.jetbrains.anko.onClick

/**
 * @description: 筛选列表popuWindow
 */
class OptionFilerListPopuWindow(val itemList:MutableList<TodoTypeInfo>, val mItemBR:Int,
    val mItemLayout:Int, val popupWindowHeight:Int,val bgClick:()->Unit,val sureClick:(List<String>?)->Unit) {
    /**
     * Lazy, so it keeps the value that mAdapter.data had on first access.
     */
    val mList by lazy {
        mAdapter.data
    }
    /**
     * Every row uses the constructor's single layout and binding variable.
     */
    val mAdapter: BaseRecyclerAdapter<TodoTypeInfo> by lazy {
        object : BaseRecyclerAdapter<TodoTypeInfo>() {
            override fun getBR(): Int {
               return mItemBR
            }

            override fun getItemViewType(position: Int, data: TodoTypeInfo?): Int {
                return mItemLayout
            }
            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
            }
        }.apply {
            // 第一项与其余项互斥
            setOnItemClick { data, position ->
                if (position == 0){
                    // Tapping item 0 flips its check and clears the rest, so if items 1 and 3 are
                    // checked, one tap leaves only item 0 checked.
                    mList?.forEachIndexed { index, typeInfo ->
                        if (index == 0){
                            typeInfo.checked = !typeInfo.checked
                        }else{
                            typeInfo.checked = false
                        }
                    }
                }else{
                    // Tapping another item clears item 0 and flips only that item, so several
                    // items after the first can be checked together.
                    mList?.forEachIndexed { index, typeInfo ->
                        if (index == 0){
                            typeInfo.checked = false
                        }else if (index == position){
                            typeInfo.checked = !typeInfo.checked
                        }
                    }
                }
                // The whole list is redrawn because any item's checked flag may have changed.
                notifyDataSetChanged()
            }
        }
    }

    fun create(activity: Activity): PopupWindow {
        val dropdownView = activity.layoutInflater.inflate(R.layout.action_match_list_popwindow, null)
        dropdownView.findViewById<RelativeLayout>(R.id.rl_popwindow_filter).also {
            val layoutParams = it.layoutParams
            // popupWindowHeight is treated as dp and converted with getDp.
            layoutParams.height = getDp(popupWindowHeight)
            it.layoutParams = layoutParams
        }
        dropdownView.findViewById<RecyclerView>(R.id.recycler_popwindow_filter).apply {
            val layoutManager = GridLayoutManager(context,4).apply {
                isAutoMeasureEnabled = true
            }
            this.layoutManager = layoutManager
        }.also {  recyclerView ->
            mAdapter.run {
                // The adapter is shared across create calls, so it is cleared before itemList is
                // added to avoid duplicate rows.
                clear()
                add(itemList)
            }
            if (recyclerView.adapter == null){
                recyclerView.adapter = mAdapter
            }
        }

        dropdownView.findViewById<RelativeLayout>(R.id.rl_dissmiss).onClick {
            bgClick()
        }
        dropdownView.findViewById<TextView>(R.id.tv_again).onClick {
            mList?.forEach {
                it.checked = false
            }
                mAdapter.notifyDataSetChanged()
        }
        dropdownView.findViewById<TextView>(R.id.tv_sure).onClick {
            // Yields an empty list when nothing is checked; it is null only when mList is null.
            val codeList =  mList?.filter {
                it.checked
            }?.map {
                it.code
            }
           sureClick(codeList)
        }
        return PopupWindow(dropdownView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply {
                isOutsideTouchable = true
                animationStyle = R.style.FilterEnterExitAnimation
                // The background is set together with isOutsideTouchable so that a touch outside
                // the popup can dismiss it.
                setBackgroundDrawable(BitmapDrawable())
            }
    }
}
