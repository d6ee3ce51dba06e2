/*
 * A vertical, centred LinearLayout holding a spinner and a grey message, hidden at first. The
 * trigger methods swap its visibility with that of the views registered by bind, so the
 * placeholder and the content take turns on screen.
 */
package com.cylemex.android.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A placeholder over the views given to bind: while loading, empty or failed it shows itself
 * (spinner or message) and hides them; triggerOk hides it and shows them again.
 */
class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val boundViews = ArrayList<View>()
    private val progress = ProgressBar(context)
    private val status = TextView(context).apply {
        setTextColor(Color.parseColor("#999999"))
        textSize = 14f
        gravity = Gravity.CENTER
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(status, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        visibility = GONE
    }

    fun bind(vararg views: View?) {
        boundViews.clear()
        // Each call replaces the previous set; null arguments are dropped.
        views.filterNotNullTo(boundViews)
    }

    fun triggerLoading() = show(true, "加载中…")

    /**
     * A null message falls back to the default text; an empty string is shown as given.
     */
    fun triggerEmpty(msg: String?) = show(false, msg ?: "暂无数据")

    fun triggerError(msg: String?) = show(false, msg ?: "加载失败")

    fun triggerOk() {
        // Only visibility changes here; the last text and spinner state stay until the next show.
        visibility = GONE
        boundViews.forEach { it.visibility = VISIBLE }
    }

    private fun show(loading: Boolean, text: String) {
        boundViews.forEach { it.visibility = GONE }
        // The spinner shows only while loading, so the empty and error states display text alone.
        progress.visibility = if (loading) VISIBLE else GONE
        status.text = text
        visibility = VISIBLE
    }
}
