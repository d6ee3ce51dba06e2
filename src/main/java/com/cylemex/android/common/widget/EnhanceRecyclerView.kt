/*
 * Adds pull-to-refresh, load-more and an empty or error message to a RecyclerView by drawing text
 * on its own canvas. Touch handling detects the pull and the retry tap, a scroll listener fires
 * load-more, and an adapter observer updates the message as the row count changes. isRefreshing
 * and isLoadingMore block repeat calls until hideAllLoading resets them.
 */
package com.cylemex.android.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.android.common.extension.dp2px

/**
 * A RecyclerView with pull-to-refresh (a pull down from the top by more than 64dp), load-more
 * near the end, and a message drawn over an empty list: the error (a tap on it retries) or the
 * empty tip. hideAllLoading ends a refresh or load-more, so either can fire again.
 */
class EnhanceRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = dp2px(14f).toFloat()
        textAlign = Paint.Align.CENTER
    }
    /**
     * The downward travel in pixels needed to refresh; it also places the refreshing text and the
     * gap above the empty icon.
     */
    private val pullDistance = dp2px(64f)

    /** The list itself, for callers that reach it through the wrapper. */
    val recyclerView: RecyclerView get() = this

    private var emptyTip: String? = null
    private var emptyIcon: Drawable? = null
    private var stateText: String? = null
    private var isError = false
    private var errorRetry: ((View) -> Unit)? = null

    private var refreshListener: (() -> Unit)? = null
    private var isRefreshing = false
    private var downY = -1f

    private var moreListener: ((Int, Int, Int) -> Unit)? = null
    private var moreMax = 0
    private var isLoadingMore = false

    private val dataObserver = object : AdapterDataObserver() {
        override fun onChanged() = onDataChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onDataChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onDataChanged()
    }

    init {
        // A ViewGroup flagged as not drawing skips draw(), so without this the overlay text would
        // never be painted.
        setWillNotDraw(false)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val listener = moreListener ?: return
                // Only LinearLayoutManager and its subclasses are supported; with any other layout
                // manager, load-more never fires.
                val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
                val total = adapter?.itemCount ?: 0
                // Fires only while scrolling down. For example, 20 items, max 3 and last visible
                // 16 leave 3 rows below, so listener(20, 3, 16) runs and is then blocked until
                // hideAllLoading.
                if (dy > 0 && !isLoadingMore && total - 1 - last <= moreMax) {
                    isLoadingMore = true
                    listener(total, moreMax, last)
                }
            }
        })
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
    }

    private fun isEmpty() = (adapter?.itemCount ?: 0) == 0

    /** New rows clear the message; an emptied list shows the empty tip if one was set. */
    private fun onDataChanged() {
        if (!isEmpty()) {
            stateText = null
            isError = false
        } else if (!isError && emptyTip != null) {
            stateText = emptyTip
        }
        invalidate()
    }

    fun setRefreshListener(listener: () -> Unit) {
        refreshListener = listener
    }

    /** listener(item count, max, last visible position) runs once the last row is within max rows of the end. */
    fun setupMoreListener(listener: (Int, Int, Int) -> Unit, max: Int) {
        moreListener = listener
        moreMax = max
    }

    fun hideAllLoading() {
        isRefreshing = false
        isLoadingMore = false
        invalidate()
    }

    fun setEmptyView(tip: String) {
        emptyTip = tip
    }

    /** The icon is drawn above the empty tip. */
    fun setEmptyView(tip: String, @DrawableRes icon: Int) {
        emptyTip = tip
        emptyIcon = ContextCompat.getDrawable(context, icon)
    }

    fun showEmptyView() {
        stateText = emptyTip ?: "暂无数据"
        isError = false
        invalidate()
    }

    fun hideEmptyView() {
        // An error message is kept here; it clears when rows arrive or on the retry tap.
        if (!isError) stateText = null
        invalidate()
    }

    fun showErrorView(msg: String?) {
        // A null message still sets the error state, so the empty list stays tappable for retry
        // while showing no text.
        stateText = msg ?: ""
        isError = true
        invalidate()
    }

    fun setErrorRetryListener(listener: (View) -> Unit) {
        errorRetry = listener
    }

    fun disableVerticalScrollBar() {
        isVerticalScrollBarEnabled = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            // A pull is tracked only if the press starts with the list already at its top; -1
            // marks no pull.
            MotionEvent.ACTION_DOWN -> downY = if (canScrollVertically(-1)) -1f else e.y
            MotionEvent.ACTION_UP -> {
                // While an error is drawn over an empty list, a release anywhere clears it and
                // calls the retry listener instead of checking for a pull.
                if (isError && stateText != null && isEmpty()) {
                    stateText = null
                    isError = false
                    invalidate()
                    errorRetry?.invoke(this)
                } else if (downY >= 0 && e.y - downY > pullDistance && !isRefreshing) {
                    refreshListener?.let {
                        isRefreshing = true
                        invalidate()
                        it()
                    }
                }
                downY = -1f
            }
        }
        // Claiming ACTION_DOWN keeps the rest of the gesture, including the release, coming here
        // even when RecyclerView declines it.
        return super.onTouchEvent(e) || e.actionMasked == MotionEvent.ACTION_DOWN
    }

    override fun draw(c: Canvas) {
        super.draw(c)
        // The refreshing text wins over any message; otherwise a message is drawn only while the
        // list is empty, and if there is none nothing is drawn.
        val text = if (isRefreshing) "正在刷新…" else stateText?.takeIf { isEmpty() } ?: return
        val y = if (isRefreshing) pullDistance / 2f else height / 2f
        c.drawText(text, width / 2f, y, paint)
        emptyIcon?.takeIf { !isRefreshing && !isError && text == emptyTip }?.run {
            // Centred horizontally with its bottom pullDistance above the text baseline; with
            // height 800, pullDistance 168 and a 96 px icon, the top is 136 and the bottom 232.
            setBounds((width - intrinsicWidth) / 2, (y - pullDistance - intrinsicHeight).toInt(), (width + intrinsicWidth) / 2, (y - pullDistance).toInt())
            draw(c)
        }
    }
}
