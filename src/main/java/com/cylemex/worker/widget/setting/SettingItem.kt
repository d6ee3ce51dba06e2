/*
 * Builds a reusable settings row: the init block inflates item_setting into this RelativeLayout,
 * caches its child views, applies the LSettingView XML attributes to them, and then wires the
 * inner root layout's click. Applying the attributes dereferences the cached views, so inflation
 * must come first. A tap calls clickOn, which runs the optional mClickFunc, and then reports the
 * click to SensorsDataAutoTrackHelper. After construction, callers can change the left and right
 * text or set a click function.
 */
package com.cylemex.worker.widget.setting

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cylemex.worker.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@SuppressLint("CustomViewStyleable")
class SettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Child views cached by initView; a view stays null if item_setting lacks its id, and the !!
     * uses in getCustomStyle and the setters would then throw.
     */
    private var mView: View? = null
    private var mRootLayout: RelativeLayout? = null
    private var mIvLeftIcon: ImageView? = null
    private var mTvLeftText: TextView? = null
    private var mIvRightIcon: ImageView? = null
    private var mTvRightText: TextView? = null
    private var mRightLayout: FrameLayout? = null
    private var mUnderLine: View? = null
    private var mLeftText: String? = null
    private var mChecked = false
    private var mRightText: String? = null
    private var mRightStyle: Int = 0
    /**
     * Run by clickOn on each tap of the root layout; while null, taps are only tracked.
     */
    var mClickFunc: (() -> Unit)? = null // 点击函数

    private var mLeftIcon: Drawable? = null
    private var mRightIcon: Drawable? = null
    private var mTextSize = 0
    private var mTextColor = 0
    /**
     * Pixel size from lv_lefticonsize, used for both the width and the height of the left icon.
     */
    private var mLeftIconSzie = 0


    /**
     * Order matters: initView fills the view fields, getCustomStyle writes into them, and the
     * listener needs mRootLayout.
     */
    init {
        initView(context)

        getCustomStyle(context, attrs)

        mRootLayout!!.setOnClickListener { v1: View ->
            clickOn()
            SensorsDataAutoTrackHelper.trackViewOnClick(v1)
        }
    }

    @SuppressLint("CustomViewStyleable")
    fun getCustomStyle(context: Context, attrs: AttributeSet?) {
        // The loop visits only the attributes returned by indexCount and getIndex, which are the
        // ones set in XML, so unset attributes leave the inflated views as the layout defines
        // them.
        val array = context.obtainStyledAttributes(attrs, R.styleable.LSettingView)
        val indexCount = array.indexCount
        for (i in 0 until indexCount) {
            val index = array.getIndex(i)
            when (index) {
                R.styleable.LSettingView_lv_lefttext -> {
                    mLeftText = array.getString(index)
                    mTvLeftText!!.text = mLeftText
                }

                R.styleable.LSettingView_lv_lefticon -> {
                    mLeftIcon = array.getDrawable(index)
                    // A null drawable hides the icon with GONE, which also frees its space;
                    // otherwise the icon is shown even if the layout hides it by default.
                    if (mLeftIcon == null) {
                        mIvLeftIcon!!.visibility = GONE
                    } else {
                        mIvLeftIcon!!.setImageDrawable(mLeftIcon)
                        mIvLeftIcon!!.visibility = VISIBLE
                    }
                }

                R.styleable.LSettingView_lv_lefttextsize -> {
                    // Read as a plain float and passed to textSize, which takes scaled pixels; for
                    // example 16 gives 16sp, not 16px.
                    val leftTextSiez = array.getFloat(index, 16f)
                    mTvLeftText!!.textSize = leftTextSiez
                }

                R.styleable.LSettingView_lv_lefttextcolor -> {
                    mTextColor = array.getColor(index, Color.LTGRAY)
                    mTvLeftText!!.setTextColor(mTextColor)
                }

                R.styleable.LSettingView_lv_righticon -> {
                    // Unlike the left icon, a null drawable here only clears the image and leaves
                    // its visibility unchanged.
                    mRightIcon = array.getDrawable(index)
                    mIvRightIcon!!.setImageDrawable(mRightIcon)
                }

                R.styleable.LSettingView_lv_righttext -> {
                    mRightText = array.getString(index)
                    mTvRightText!!.text = mRightText

                }

                R.styleable.LSettingView_lv_righttext_startpadding -> {
                    // getDimension resolves dp to pixels and toInt truncates; for example 8dp at
                    // density 2.625 is 21.0px, giving a 21px margin.
                    val leftPadding = array.getDimension(index, 8f).toInt()
                    // The cast requires tv_righttext to be a direct child of a FrameLayout,
                    // because the padding is applied as its leftMargin.
                    val mTvRightLayoutParams = mTvRightText!!.layoutParams as FrameLayout.LayoutParams
                    mTvRightLayoutParams.leftMargin = leftPadding
                    mTvRightText!!.layoutParams = mTvRightLayoutParams
                }

                R.styleable.LSettingView_lv_lefticonsize -> {
                    mLeftIconSzie =
                        array.getDimension(index, 16f).toInt()
                    // Unqualified LayoutParams here means RelativeLayout.LayoutParams, so the left
                    // icon must be a direct child of a RelativeLayout; giving width and height the
                    // same value keeps it square.
                    val mIvLeftLayoutParams = mIvLeftIcon!!.layoutParams as LayoutParams
                    mIvLeftLayoutParams.width = mLeftIconSzie
                    mIvLeftLayoutParams.height = mLeftIconSzie
                    mIvLeftIcon!!.layoutParams = mIvLeftLayoutParams
                }

                R.styleable.LSettingView_lv_toplinestyle -> {
                    // 0 隐藏, 1 通长, 2 左侧留边
                    when (array.getInt(index, 1)) {
                        0 -> {
                            findViewById<View>(R.id.top_line_left_margin).visibility = GONE
                            findViewById<View>(R.id.top_line_match).visibility = GONE
                        }

                        2 -> {
                            findViewById<View>(R.id.top_line_left_margin).visibility = VISIBLE
                            findViewById<View>(R.id.top_line_match).visibility = GONE
                        }

                        1 -> {
                            findViewById<View>(R.id.top_line_left_margin).visibility = GONE
                            findViewById<View>(R.id.top_line_match).visibility = VISIBLE
                        }
                    }
                }

                R.styleable.LSettingView_lv_bottomlinestyle -> {
                    // 0 隐藏, 1 通长, 2 左侧留边, 3 包裹
                    when (array.getInt(index, 1)) {
                        0 -> {
                            findViewById<View>(R.id.bottom_line_left_margin).visibility = GONE
                            findViewById<View>(R.id.bottom_line_wrap).visibility = GONE
                            findViewById<View>(R.id.bottom_line_match).visibility = GONE
                        }

                        2 -> {
                            findViewById<View>(R.id.bottom_line_left_margin).visibility = VISIBLE
                            findViewById<View>(R.id.bottom_line_wrap).visibility = GONE
                            findViewById<View>(R.id.bottom_line_match).visibility = GONE
                        }

                        1 -> {
                            findViewById<View>(R.id.bottom_line_left_margin).visibility = GONE
                            findViewById<View>(R.id.bottom_line_wrap).visibility = GONE
                            findViewById<View>(R.id.bottom_line_match).visibility = VISIBLE
                        }

                        3 -> {
                            findViewById<View>(R.id.bottom_line_left_margin).visibility = GONE
                            findViewById<View>(R.id.bottom_line_wrap).visibility = VISIBLE
                            findViewById<View>(R.id.bottom_line_match).visibility = GONE
                        }
                    }
                }

                R.styleable.LSettingView_lv_righttextstyle -> mRightStyle =
                    array.getInt(index, 0)
            }

        }
        // Returns the TypedArray for reuse; it must not be read after this call.
        array.recycle()
    }

    private fun initView(context: Context) {
        // With a non-null parent, inflate attaches item_setting under this view and returns this
        // view, so lookups on mView search the inflated children.
        mView = inflate(context, R.layout.item_setting, this)

        mView?.let { v ->
            mRootLayout = v.findViewById(R.id.rootLayout)
            mTvLeftText = v.findViewById(R.id.tv_lefttext)
            mIvLeftIcon = v.findViewById(R.id.iv_lefticon)
            mIvRightIcon = v.findViewById(R.id.iv_righticon)
            mRightLayout = v.findViewById(R.id.rightlayout)
            mTvRightText = v.findViewById(R.id.tv_righttext)
        }
    }

    /**
     * Can also be called directly to run the action without a touch; with no function set it does
     * nothing, and unlike a tap it records no tracked click.
     */
    fun clickOn() {
        if (mClickFunc != null) {
            mClickFunc!!.invoke()
        }
    }

    /**
     * Setting a new click listener on the returned layout replaces the one from init, so
     * mClickFunc and click tracking no longer run on taps.
     */
    fun getmRootLayout(): RelativeLayout? {
        return mRootLayout
    }

    fun setLeftText(info: String) {
        mTvLeftText!!.text = info
    }

    /**
     * Replaces any lv_righttext value; a null info leaves the right text empty.
     */
    fun setRightText(info: String?) {
        mTvRightText!!.text = info
    }

}
