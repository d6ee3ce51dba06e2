/*
 * Shows a watermark overlay: a vertical list of label items plus one header panel chosen by a type
 * string. initData refills the adapter, switches which panel is visible and sets its background
 * color and title, formats an optional timestamp, and resizes the watermark container from dp
 * values. From construction onward, a Choreographer frame callback re-posts itself on every frame.
 * Each time it measures every child to this view's measured size, lays the child out at the origin
 * and fires the global layout listeners. Attaching to and detaching from the window remove and
 * re-post that same callback instance.
 */
package com.cylemex.worker.react.ui

import android.content.Context
import android.graphics.Color
import android.king.signature.util.DisplayUtil
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.bean.LabelBean
import com.cylemex.worker.utils.DateUtils
import org.jetbrains.anko.backgroundColor

/**
 * 水印视图
 */
class WatermarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the result of inflate with this view as root, which is the root itself, so this@apply
     * inside initView refers to this WatermarkView.
     */
    private var mView: View? = null

    private var mLl_watermark: RelativeLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mTitle: TextView? = null
    private var mTvAttendanceTitle: TextView? = null
    private var mTvRecordTitle: TextView? = null
    private var mTv_attendance_time: TextView? = null
    private var mTv_record_time: TextView? = null
    private var mIvIcon: ImageView? = null
    private var mRlCommon: RelativeLayout? = null
    private var mRlAttendance: RelativeLayout? = null
    private var mRlRecord: RelativeLayout? = null
    private var mIvFailed: ImageView? = null
    /**
     * Kept in a field so onAttachedToWindow and onDetachedFromWindow can remove and re-post the
     * exact instance; it stays null only until refreshView runs from initView.
     */
    private var mFrameCallback: Choreographer.FrameCallback? = null
    /**
     * Created on first access in initView and shared by the list and initData, so both always work
     * on the same item set.
     */
    val mAdapter by lazy { WatermarkAdapter() }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mView = inflate(context, R.layout.view_watermark, this)
        mView?.apply {
            mLl_watermark = findViewById(R.id.ll_watermark)
            // 水印列表
            mRecyclerView = findViewById(R.id.recycler_watermark)
            // 标题
            mTitle = findViewById(R.id.tv_title)
            mTvAttendanceTitle = findViewById(R.id.tv_attendanceTitle)
            mTvRecordTitle = findViewById(R.id.tv_record_title)
            mIvIcon = findViewById(R.id.iv_icon)
            mRlCommon = findViewById(R.id.rl_common)
            mRlAttendance = findViewById(R.id.rl_attendance)
            mRlRecord = findViewById(R.id.rl_record)
            mIvFailed = findViewById(R.id.iv_failed)
            mTv_attendance_time = findViewById(R.id.tv_attendance_time)
            mTv_record_time = findViewById(R.id.tv_record_time)
            // Vertical and not reversed, so items run top to bottom in adapter order.
            mRecyclerView?.let { it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false) }

            // Keeps any adapter already set instead of replacing it; initData repeats the same
            // guard.
            if (mRecyclerView?.adapter == null) {
                mRecyclerView?.adapter = mAdapter
            }
            // 列表的触摸事件交给水印根视图处理
            mRecyclerView?.setOnTouchListener(OnTouchListener { v, event ->
               return@OnTouchListener this@apply.onTouchEvent(event)
            })

        }
        // Starts the frame loop during construction, before any real measure, so early frames
        // measure children at 0 by 0 until this view has a measured size.
        refreshView()
    }

    /**
     * 刷新绘制视图UI
     * 每一帧都重新测量并布局子视图，然后手动分发全局布局事件
     */
    private fun refreshView() {
        // Re-posting itself from doFrame keeps this callback running on every frame. It starts from
        // the constructor, is removed on detach and is posted again on attach.
        mFrameCallback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                val childCount = childCount
                if (childCount > 0) {
                    for (index in 0 until childCount) {
                        val childAt = getChildAt(index)
                        // Every child is forced to exactly this view's measured size whatever its
                        // own layout params say; for example, a 300 by 200 px view measures each
                        // child at 300 by 200.
                        childAt.measure(
                            MeasureSpec.makeMeasureSpec(
                                measuredWidth,
                                MeasureSpec.EXACTLY
                            ), MeasureSpec.makeMeasureSpec(
                                measuredHeight,
                                MeasureSpec.EXACTLY
                            )
                        )
                        // Each child is placed at the top-left corner, so several children would
                        // overlap instead of stacking as a LinearLayout normally does.
                        childAt.layout(0, 0, childAt.measuredWidth, childAt.measuredHeight)
                    }
                }
                //手动刷新视图
                viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)

            }
        }
        // First post; from here doFrame keeps the loop running by posting itself again.
        mFrameCallback?.let { Choreographer.getInstance().postFrameCallback(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mFrameCallback?.let {
            // Removing before posting keeps a single queued copy; two copies would each re-post
            // themselves and the work would run twice per frame.
            Choreographer.getInstance().removeFrameCallback(it)
            Choreographer.getInstance().postFrameCallback(it)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the loop before the base detach logic runs, so no frame callback keeps touching a
        // detached view.
        mFrameCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        super.onDetachedFromWindow()
    }


    /**
     *
     * @param title String?
     * @param type String?
     * @param itemList ArrayList<LabelBean>
     * @param date Long? 时间点  时间戳类型
     * @param width Int? dp值
     * @param height Int? dp值
     * 水印宽高不设值显示时跟随水印视图 内容宽高设置
     */
    fun initData(
        title: String?,
        type: String?,
        itemList: ArrayList<LabelBean>,
        date: Long?,
        width: Int?,
        height: Int?
    ) {
        // Replaces the whole item set rather than appending; an empty list leaves the watermark
        // list empty.
        mAdapter.clear()
        mAdapter.add(itemList)

        // A null or unmatched type, and plateNumber, leave panel visibility and titles as they
        // were, while the list and size are still updated.
        when (type) {
            "plateNumber" -> {

            }
            "warning" -> {
                // Warning, engineering and inspection share the common panel and differ only in
                // background color; among these cases, only inspection changes the icon's
                // visibility.
                mRlCommon?.visibility = View.VISIBLE
                mRlCommon?.backgroundColor = Color.parseColor("#FF6532")
                mRlAttendance?.visibility = View.GONE
                mIvFailed?.visibility = View.GONE
                mRlRecord?.visibility = View.GONE
                // 标题赋值
                mTitle?.text = title
            }
            "engineering" -> {
                mRlCommon?.visibility = View.VISIBLE
                mRlCommon?.backgroundColor = Color.parseColor("#3A79EF")
                mRlAttendance?.visibility = View.GONE
                mIvFailed?.visibility = View.GONE
                mRlRecord?.visibility = View.GONE
                // 标题赋值
                mTitle?.text = title
            }
            "attendance" -> {
                mRlAttendance?.visibility = View.VISIBLE
                mIvFailed?.visibility = View.GONE
                mRlCommon?.visibility = View.GONE
                mRlRecord?.visibility = View.GONE
                mTvAttendanceTitle?.text = title
                // A null or zero date leaves the previously shown time text unchanged.
                if (date != null && date != 0L) {
                    // Shows only hour and minute in 24-hour form, for example 08:05.
                    mTv_attendance_time?.text = DateUtils.getDateToString(date, "HH:mm")
                }
            }
            "inspection" -> {
                mRlCommon?.visibility = View.VISIBLE
                mRlCommon?.backgroundColor = Color.parseColor("#008832")
                mIvIcon?.visibility = View.GONE
                mIvFailed?.visibility = View.GONE
                mRlRecord?.visibility = View.GONE
                mRlAttendance?.visibility = View.GONE
                // 标题赋值
                mTitle?.text = title
            }
            "record" -> {
                mRlRecord?.visibility = View.VISIBLE
                mRlAttendance?.visibility = View.GONE
                mIvFailed?.visibility = View.GONE
                mRlCommon?.visibility = View.GONE
                mTvRecordTitle?.text = title
                if (date != null && date != 0L) {
                    // Shows the full date and time, for example 2020-01-31 17:45.
                    mTv_record_time?.text = DateUtils.getDateToString(date, "yyyy-MM-dd HH:mm")
                }
            }
            "failed" -> {
                // Shows only the failure image; no title is set in this case.
                mIvFailed?.visibility = View.VISIBLE
                mRlAttendance?.visibility = View.GONE
                mRlCommon?.visibility = View.GONE
                mRlRecord?.visibility = View.GONE
            }
        }

        if (mRecyclerView?.adapter == null) {
            mRecyclerView?.adapter = mAdapter
        }

        // A null width or height leaves that dimension as the layout defines it; given values are
        // passed through DisplayUtil.dip2px.
        var params = mLl_watermark?.layoutParams
        width?.let {
            params?.width = DisplayUtil.dip2px(context, it.toFloat())
        }
        height?.let {
            params?.height = DisplayUtil.dip2px(context, it.toFloat())
        }
        // Setting the params again requests a new layout, so the size change takes effect.
        mLl_watermark?.layoutParams = params
    }
}
