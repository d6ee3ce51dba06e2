/*
 * Shows options in a PopupWindow built from a fixed camera layout with a common divider. The
 * lazily built adapter forwards each click together with mPopupWindow. create sets mPopupWindow to
 * the popup it returns, so the handler can dismiss that popup. A click before create passes null,
 * and each later create replaces the stored popup with the newest one.
 */
package com.cylemex.worker.function

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.dp
import com.cylemex.worker.R
import com.cylemex.worker.utils.addCommonItemDecoration

/**
 * 选项选择弹窗
 */
class PopwindowCameraSelectFunction<ItemData>(val itemList:List<ItemData>
                                              , val mItemBR :Int
                                              , val mItemLayout: Int
                                              , val popupWindowWidth:Int //popupWindow的宽度 dp
                                              , val onItemClickFunc:(item:ItemData,position:Int,popupWindow:PopupWindow?)->Unit


                                           ) {

    /**
     * One adapter is shared across create calls. The click handler reads mPopupWindow at click
     * time, so it gets the most recently created popup.
     */
    val mAdapter:com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter<ItemData> by lazy {
        object : com.dravadex.android.common.widget.recycler.BaseRecyclerAdapter<ItemData>() {

            override fun getBR(): Int {
                return mItemBR
            }

            /**
             * Every row uses the same layout, so its id doubles as the view type.
             */
            override fun getItemViewType(position: Int, data: ItemData?): Int {
                return mItemLayout
            }

            override fun onBindViewHolder(holder: com.cylemex.android.common.widget.recycler.BindingViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
            }

        }.apply {
            setOnItemClick { item, position ->
                onItemClickFunc(item as ItemData,position,mPopupWindow)
            }
        }
    }


    /**
     * This stays null until create runs, and it holds only the most recent popup.
     */
    var mPopupWindow:PopupWindow? = null
    fun create(activity: Activity):PopupWindow{
        val view = activity.layoutInflater.inflate(R.layout.action_camera_popwindow, null)


        // The width is given in dp and converted through the dp extension. The height comes from
        // the layout.
        view.findViewById<android.widget.RelativeLayout>(R.id.rl_popwindow).apply {
            val layoutParams =  layoutParams
            layoutParams.width = popupWindowWidth.dp
            setLayoutParams(layoutParams)
        }

        view.findViewById<RecyclerView>(R.id.recycler_popwindow_select).apply {

            val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
            layoutManager.isAutoMeasureEnabled = true
            setLayoutManager(layoutManager)
            // Each create adds one divider to its freshly inflated RecyclerView.
            addItemDecoration(addCommonItemDecoration(context))

            // Clearing before adding keeps repeated create calls from duplicating items.
            mAdapter.apply {
                clear()
                add( itemList )
            }
            if(adapter == null)
                adapter = mAdapter

        }

        // -2 means WRAP_CONTENT, and true makes the popup focusable.
        return PopupWindow( view,-2,-2,true).apply {
            isOutsideTouchable = true

            animationStyle = android.R.style.Animation_Dialog
            setBackgroundDrawable(BitmapDrawable())


        }.also {
            // The popup is stored before it is shown, so any click on an item can already pass it
            // to onItemClickFunc.
            mPopupWindow = it
        }

    }


}
