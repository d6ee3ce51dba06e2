/*
 * A screen for entering tag text and picking one of seven color presets, with the choice returned
 * to the caller as an activity result. Callers use launch for a new tag, or launchForEdit, which
 * also passes the existing text, the edit type and the preset index. The lazily built preset list
 * marks the default preset as selected and paints the input with its colors the first time the
 * list is read. That first read happens when initView sets up the color recycler, and each later
 * tap on a preset repaints the input and moves the selection. Confirm returns the text, the chosen
 * TagColor, the type and the index, while cancel returns RESULT_CANCELED.
 */
package com.cylemex.worker.camera.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cylemex.android.common.extension.extraInt
import com.cylemex.android.common.extension.extraStringNotNull
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.android.common.widget.RecyclerAdapter
import com.cylemex.worker.R
import com.cylemex.worker.camera.adapter.TagColorAdapter
import com.cylemex.worker.camera.model.TagColor
import com.cylemex.worker.utils.AndroidBug5497Workaround

class AddTagContentActivity : BaseActivity() {

    companion object {
        /**
         * 跳转新增
         */
        @JvmStatic
        fun launch(activity: Activity) {
            val intent = Intent(activity, AddTagContentActivity::class.java)
            // Both launchers use request code 0, so a caller tells add from edit by the EXTRA_TYPE
            // value echoed back in the result.
            activity.startActivityForResult(intent, 0)
        }

        @JvmStatic
        fun launchForEdit(activity: Activity, originContent: String, selectIndex: Int) {
            val intent = Intent(activity, AddTagContentActivity::class.java).apply {
                putExtra(AddTagContentActivity.EXTRA_TAG_CONTENT, originContent)
                putExtra(AddTagContentActivity.EXTRA_TYPE, TYPE_EDIT)
                putExtra(AddTagContentActivity.EXTRA_SELECT_INDEX, selectIndex)
            }
            activity.startActivityForResult(intent, 0)
        }

        /*********************extra*******************/
        const val EXTRA_TAG_CONTENT = "tag_content"

        //Type类型
        const val EXTRA_TYPE = "type"
        const val TYPE_EDIT = 1

        /*********************extra color *******************/
        const val EXTRA_TAG_COLOR = "tag_color"
        const val EXTRA_SELECT_INDEX = "selectIndex"
    }

    /*********************extra *******************/
    private val mType by extraInt(EXTRA_TYPE, 0)

    /**
     * 原始内容
     */
    private val mOriginContent: String by extraStringNotNull(EXTRA_TAG_CONTENT)

    /**
     * 默认选中的下标
     */
    private val mDefaultIndex: Int by extraInt(EXTRA_SELECT_INDEX, 0)

    override fun getContentLayoutId() = R.layout.activity_add_tag_content

    /**
     * This index is kept in step with mCurrentSelectColor. Both start at preset 0 and are
     * overwritten when mTagColors is first built and on every preset tap.
     */
    var mCurrentSelectIndex = 0
    var mCurrentSelectColor = TagColor(0, R.color.tag_color_white, R.color.tag_color_black_bg)

    val mAdapter: TagColorAdapter by lazy {
        TagColorAdapter().apply {
            setListener(object : RecyclerAdapter.AdapterListenerImpl<TagColor>() {
                override fun onItemClick(holder: RecyclerAdapter.ViewHolder<*>?, data: TagColor) {
                    mCurrentSelectColor = data

                    setEtBgColor(mCurrentSelectColor.bgColor)
                    setEtTxtColor(mCurrentSelectColor.txtColor)

                    // Every flag is cleared before one is set, so exactly one preset shows as
                    // selected. Indexing by data.index relies on each TagColor's index matching
                    // its position, which the list below keeps as 0 to 6.
                    mTagColors.forEach { it.selected = false }
                    mTagColors[data.index].selected = true
                    mCurrentSelectIndex = data.index
                    notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Building this list has side effects. mDefaultIndex must lie in 0..6 or the lookup throws,
     * and the chosen preset is flagged selected, stored as current and applied to the input's
     * background and text color.
     */
    val mTagColors: ArrayList<TagColor> by lazy {
        arrayListOf(
            TagColor(0, R.color.tag_color_white, R.color.tag_color_black_bg),
            TagColor(1, R.color.tag_color_black, R.color.tag_color_white),
            TagColor(2, R.color.tag_color_white, R.color.tag_color_red),
            TagColor(3, R.color.tag_color_white, R.color.tag_color_yellow),
            TagColor(4, R.color.tag_color_white, R.color.tag_color_green),
            TagColor(5, R.color.tag_color_white, R.color.tag_color_blue),
            TagColor(6, R.color.tag_color_white, R.color.tag_color_purple)
        ).also { list ->
            list[mDefaultIndex].let { color ->
                mCurrentSelectIndex = mDefaultIndex
                mCurrentSelectColor = color.apply {
                    selected = true
                }
                setEtBgColor(color.bgColor)
                setEtTxtColor(color.txtColor)
            }
        }
    }

    override fun initView() {
        super.initView()
        AndroidBug5497Workaround.assistActivity(this)
        // This call must run before initSelectColorRecycler, because that call first reads
        // mTagColors and applies the default preset's background. Reversing the order would leave
        // the input white.
        setEtBgColor(R.color.white)
        initListener()
        initSelectColorRecycler()
    }

    override fun initData() {
        super.initData()
        // mOriginContent is read only in edit mode, since only launchForEdit supplies that extra.
        // The cursor is then placed after the last character.
        if (mType == TYPE_EDIT) {
            findViewById<EditText>(R.id.et_tag_content).setText(mOriginContent)
            findViewById<EditText>(R.id.et_tag_content).setSelection(findViewById<EditText>(R.id.et_tag_content).length())
        }
    }

    private fun initSelectColorRecycler() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(
            this@AddTagContentActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
        // Reading mTagColors here runs its lazy initializer, so the default selection is already
        // set when the adapter receives the list.
        mAdapter.replace(mTagColors)
    }

    private fun initListener() {
        //确认按钮监听
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // Whitespace-only text counts as empty, so "   " trims to "" and is rejected. Accepted
            // text is returned untrimmed.
            if (hasContentEmpty()) {
                toast("内容不能为空")
                return@setOnClickListener
            }
            //返回结果
            val intent = Intent().apply {
                putExtra(EXTRA_TAG_CONTENT, findViewById<EditText>(R.id.et_tag_content).text.toString())
                putExtra(EXTRA_TAG_COLOR, mCurrentSelectColor)
                putExtra(EXTRA_TYPE, mType)
                putExtra(EXTRA_SELECT_INDEX, mCurrentSelectIndex)
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        //取消按钮监听
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            setResult(RESULT_CANCELED, Intent())
            finish()
        }
    }

    private fun hasContentEmpty(): Boolean {
        return findViewById<EditText>(R.id.et_tag_content).text.toString().trim().isEmpty()
    }

    /**
     * 设置背景色
     * @param bgColor 背景色color
     */
    internal fun setEtBgColor(bgColor: Int) {
        // bgColor is a color resource id, resolved to an actual color value before it is applied.
        val color = ContextCompat.getColor(this@AddTagContentActivity, bgColor)
        val background: Drawable? = findViewById<EditText>(R.id.et_tag_content).background
        // Only ShapeDrawable and GradientDrawable backgrounds are recolored. Any other background
        // type, or no background, leaves the input unchanged.
        when (background) {
            is ShapeDrawable -> {
                background.paint.color = color
            }
            is GradientDrawable -> {
                background.setColor(color)
            }
        }
    }

    /**
     * 设置输入框文本颜色
     * @param txtColor 文本颜色color
     */
    internal fun setEtTxtColor(txtColor: Int) {
        val color = ContextCompat.getColor(this@AddTagContentActivity, txtColor)
        findViewById<EditText>(R.id.et_tag_content).setTextColor(color)
    }
}
