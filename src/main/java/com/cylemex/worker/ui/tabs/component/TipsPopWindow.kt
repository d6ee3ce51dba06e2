/*
 * Shows a full-screen popup that lists plain strings, filtered by a search box and closable with
 * an icon. The adapter is a local created in initConentView and captured by the text-change
 * lambda, so only that filter and the initial fill reach it. Typing filters the constructor's list
 * with a case-sensitive substring match and hands the result to the adapter. Tapping a row passes
 * its string to onItemClick without closing the popup.
 */
package com.cylemex.worker.ui.tabs.component

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.inflate
import com.cylemex.worker.R
import org.jetbrains.anko.onClick

class TipsPopWindow(
    val context: Context,
    val dataList: MutableList<String>,
    val onItemClick: (title: String) -> Unit
) : PopupWindow(context) {


    /**
     * Order matters: initPopupWindow reads the lateinit conentView that initConentView assigns.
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
        this.setBackgroundDrawable(ColorDrawable(0))
        this.isTouchable = true
        this.isFocusable = true
        this.isOutsideTouchable = true
    }


    private fun initConentView() {
        conentView = LayoutInflater.from(context).inflate(R.layout.popwindow_select_project, null)

        val ivClose = conentView.findViewById<ImageView>(R.id.ivClose)
        val etQuery = conentView.findViewById<EditText>(R.id.etQuery)

        val rvList = conentView.findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val adapter = MyAdapter(onItemClick)

        // Every string contains the empty string, so clearing the box brings back the full list.
        // With entries "ab" and "cd", the query "b" leaves only "ab".
        etQuery.doAfterTextChanged { query -> adapter.setData(dataList.filter { it.contains(query.toString()) }) }
        ivClose.onClick { dismiss() }

        // Fills the adapter before it is attached, so the first layout already has all rows.
        adapter.setData(dataList)

        if (rvList.adapter == null) {
            rvList.adapter = adapter
        }
    }

    fun showPopupWindow() {
        showAtLocation(conentView, Gravity.CENTER, 0, 0)
    }

    inner class MyAdapter(val onItemClick: (title: String) -> Unit) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {


        private val dataList = mutableListOf<String>()
        /**
         * Copies the given list into the adapter's own list, so filtering never alters the popup's
         * dataList.
         */
        fun setData(dataList: List<String>) {
            this.dataList.clear()
            this.dataList.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(R.layout.item_pop_tips_list.inflate(parent))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val item = dataList[position]
            holder.tvTitle.text = item
            // Rebound on each bind so the click reports the string now shown in this row.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }


        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val ivAvatar = view.findViewById<ImageView>(R.id.ivAvatar)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            val tvCurrenUse = view.findViewById<TextView>(R.id.tvCurrenUse)
        }

    }
}
