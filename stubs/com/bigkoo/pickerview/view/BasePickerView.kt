// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): what both pickers
// share. The picker is laid over the decor view (or shown in a dialog), with the caller's layout
// or a bar of 取消 / 确定 above the wheels.
package com.bigkoo.pickerview.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.configure.PickerOptions

abstract class BasePickerView(protected val options: PickerOptions) {
    private val context = options.context

    /** The box holding the bar and the wheels; a FrameLayout is its parent. */
    val dialogContainerLayout: ViewGroup = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(options.background)
        isClickable = true
    }

    /** The row the wheels stand in. */
    protected val wheelsLayout = LinearLayout(context)

    private val rootView = FrameLayout(context).apply {
        addView(dialogContainerLayout, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        setOnClickListener { if (options.outSideCancelable) dismiss() }
    }

    /** Set only when the builder asked for a dialog. */
    val dialog: Dialog? = if (!options.isDialog) null else Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(rootView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(options.outSideCancelable)
    }

    /** The view handed to show(); select listeners get it back. */
    protected var clickView: View? = null

    init {
        if (!options.isDialog) rootView.setBackgroundColor(options.outSideColor)
        if (options.layoutRes != 0) {
            val custom = LayoutInflater.from(context).inflate(options.layoutRes, dialogContainerLayout, false)
            dialogContainerLayout.addView(custom)
            (custom.findViewWithTag<ViewGroup>("pickerview_wheels") ?: dialogContainerLayout).addView(wheelsLayout, ViewGroup.LayoutParams(-1, -2))
            options.customListener?.customLayout(custom)
        } else {
            val bar = LinearLayout(context)
            bar.addView(button("取消") {
                options.cancelListener?.onClick(it)
                dismiss()
            })
            bar.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
            bar.addView(button("确定") {
                returnData()
                dismiss()
            })
            dialogContainerLayout.addView(bar)
            dialogContainerLayout.addView(wheelsLayout, ViewGroup.LayoutParams(-1, -2))
        }
    }

    private fun button(text: String, click: (View) -> Unit) = TextView(context).apply {
        this.text = text
        textSize = 16f
        setTextColor(0xFF057DFF.toInt())
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener(click)
    }

    /** Hands the chosen items to the select listener, as the 确定 button does. */
    abstract fun returnData()

    /** Refreshes the wheels before each show. */
    protected open fun onShow() {}

    private val decorView: ViewGroup
        get() = options.decorView ?: (context as Activity).findViewById<ViewGroup>(android.R.id.content)!!

    val isShowing: Boolean
        get() = dialog?.isShowing ?: (rootView.parent != null)

    @JvmOverloads
    fun show(v: View? = null, withAnim: Boolean = true) {
        clickView = v
        onShow()
        if (dialog != null) {
            dialog.show()
            dialog.window?.setLayout(-1, -2)
        } else if (rootView.parent == null) {
            decorView.addView(rootView, -1, -1)
        }
        if (withAnim) {
            dialogContainerLayout.startAnimation(TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
            ).apply { duration = 250 })
        }
    }

    fun dismiss() {
        if (dialog != null) dialog.dismiss() else (rootView.parent as? ViewGroup)?.removeView(rootView)
    }

    /** A wheel filling its share of the row. */
    internal fun addWheel(wheel: WheelView) = wheelsLayout.addView(wheel, LinearLayout.LayoutParams(0, -2, 1f))
}
