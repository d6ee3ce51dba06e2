/*
 * Base for tag stickers: each subclass names a layout, which every constructor inflates into this
 * ConstraintLayout before wiring the iv_close icon to onCloseClicked. Child views are then found
 * by fixed IDs, so each subclass layout needs iv_close, tv_tag_content and llContainer. Callers
 * set the text and resource-based colors afterwards, and can hide the close icon.
 */
package com.cylemex.worker.camera.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cylemex.android.common.extension.gone
import com.cylemex.worker.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * des: 标签贴纸基View,带一个TextView和关闭按钮
 */
abstract class BaseTagView : ConstraintLayout {
    /**
     * The base constructors read this before subclass fields are initialized, so overrides must
     * compute it in a getter rather than store it.
     */
    abstract val contentLayoutId: Int
    var onCloseButtonClick: ((View) -> Unit)? = null
    val mTriangleView: View by lazy {
        findViewById<View>(R.id.triangle_arrow)
    }
    val mTvContent: TextView by lazy {
        findViewById<TextView>(R.id.tv_tag_content)
    }
    val llContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.llContainer)
    }

    var colorIndex = 0

    /**
     * Hands this tag, not the tapped icon, to the callback, while the analytics helper receives
     * the tapped icon.
     */
    private fun onCloseClicked(view: View?){
        onCloseButtonClick?.invoke(this)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(contentLayoutId, this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            onCloseClicked(it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(contentLayoutId, this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            onCloseClicked(it)
        }
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(contentLayoutId, this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            onCloseClicked(it)
        }
    }

    fun setContent(content: String) {
        val tvContent = findViewById<TextView>(R.id.tv_tag_content)
        tvContent.text = content
    }

    fun getContent(): String{
        return findViewById<TextView>(R.id.tv_tag_content).text.toString()
    }

    /**
     * color is a color resource ID resolved through the context. The fill changes only when
     * llContainer's background is a GradientDrawable; otherwise the call does nothing.
     */
    fun setBgColor(color: Int) {

        val mContentDrawable = llContainer.background
        val c = ContextCompat.getColor(context,color)
        if (mContentDrawable is GradientDrawable) {
            mContentDrawable.setColor(c)
        }
    }

    fun setTxtColor(color: Int) {
        val c = ContextCompat.getColor(context,color)
        mTvContent.setTextColor(c)

    }

    fun hideCloseButton() {
        findViewById<View>(R.id.iv_close).gone()
    }
}
