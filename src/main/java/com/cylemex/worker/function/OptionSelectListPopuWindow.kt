/*
 * Shows a list of options in a PopupWindow, with each row bound through a data-binding adapter and
 * a dark or light style picked by isBlack. The adapter is created lazily, once per instance. Each
 * create call inflates a fresh layout, sets the list width and reloads the adapter from itemList.
 * It then returns a focusable popup that closes on an outside touch. A click reports only the item
 * and its position, so the caller keeps the returned window if it needs to dismiss it.
 */
package com.cylemex.worker.function

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.dp
import com.cylemex.worker.R

/**
 * @param itemList 选项列表
 * @param mItemBR 列表子项的BR
 * @param isBlack 黑色背景 白色背景
 * @param mItemLayout 选项的布局
 * @param onItemClickFunc 选项点击事件
 */
class OptionSelectListPopuWindow<ItemData>(val itemList:List<ItemData>
                                           , val mItemBR :Int
                                           , val mItemLayout: Int
                                           , val popupWindowWidth:Int //popupWindow的宽度 dp
                                           , val isBlack:Boolean = false
                                           , val onItemClickFunc:(item:ItemData,position:Int)->Unit


) {

    /**
     * Because this is lazy, one adapter is shared by every create call. The click item comes back
     * untyped and is cast to ItemData before it reaches onItemClickFunc.
     */
    val mAdapter:com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter<ItemData> by lazy {
        object : com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter<ItemData>() {

            override fun getBR(): Int {
                return mItemBR
            }

            /**
             * All rows share one layout, so the layout id itself serves as the view type.
             */
            override fun getItemViewType(position: Int, data: ItemData?): Int {
                return mItemLayout
            }

            override fun onBindViewHolder(holder: com.cylemex.android.common.widget.recycler.BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
            }

        }.apply {
            setOnItemClick { item, position ->
                onItemClickFunc(item as ItemData,position)
            }
        }
    }

    /**
     * Both layouts must contain rl_popwindow and recycler_popwindow_select, because create looks
     * up those ids.
     */
    val mListLayout by lazy {
         if( isBlack )R.layout.action_popwindow_black else R.layout.action_popwindow
    }


    fun create(activity: Activity):PopupWindow{
        val view = activity.layoutInflater.inflate(mListLayout, null)


        // popupWindowWidth is in dp and goes through the dp extension before it is applied. The
        // height keeps whatever the layout declares.
        view.findViewById<android.widget.RelativeLayout>(R.id.rl_popwindow).apply {
            val layoutParams =  layoutParams
            layoutParams.width = popupWindowWidth.dp
            setLayoutParams(layoutParams)
        }

        view.findViewById<RecyclerView>(R.id.recycler_popwindow_select).apply {

            // The divider is white on the black style and light grey otherwise.
            addItemDecoration( com.cylemex.android.common.widget.divider.DividerItemDecoration(context, 1, 1,
                        android.graphics.Color.parseColor(if(isBlack)"#ffffff" else "#E5E5E5")))


            val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
            // This lets the wrap_content popup size itself to its rows.
            layoutManager.isAutoMeasureEnabled = true

            setLayoutManager(layoutManager)

            // Clearing first stops repeated create calls from piling duplicate items into the
            // shared adapter.
            mAdapter.apply {
                clear()
                add( itemList )
            }
            // An adapter already attached to this RecyclerView is kept.
            if(adapter == null)
                adapter = mAdapter

        }

        // -2 is WRAP_CONTENT for both width and height, and true makes the window focusable.
        return PopupWindow( view,-2,-2,true).apply {
            isOutsideTouchable = true

            animationStyle = android.R.style.Animation_Dialog
            // A non-null background lets outside touches dismiss the popup on older platform
            // versions.
            setBackgroundDrawable(BitmapDrawable())

        }

    }


}
