package com.cylemex.android.common.extension

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.widget.LoadingDialog
import java.util.WeakHashMap

fun View.click(block: (View) -> Unit) = setOnClickListener { block(it) }

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Puts drawable on one side of the text: position 0 left, 1 top, 2 right, 3 bottom. Width and
 * height are in dp; a null one keeps the drawable's own size. The other sides are cleared.
 */
fun TextView.setDrawable(drawable: Drawable?, width: Float?, height: Float?, position: Int = 0) {
    drawable?.setBounds(
        0, 0,
        width?.let { dp2px(it) } ?: drawable.intrinsicWidth,
        height?.let { dp2px(it) } ?: drawable.intrinsicHeight
    )
    val sides = arrayOfNulls<Drawable>(4)
    sides[position] = drawable
    setCompoundDrawables(sides[0], sides[1], sides[2], sides[3])
}

@JvmName("floatDp2px")
fun Float.dp2px(): Int = dp2px(this)

/** Shows msg; the receiver only names who asks, as in toast(caller, msg). */
@JvmName("toastFrom")
fun Any?.toast(msg: CharSequence?): Unit = toast(this, msg)

/** dp to px, unrounded. */
fun getDp(dp: Float): Float = BaseApp.instance.resources.displayMetrics.density * dp

/** dp to px, rounded as dp2px does. */
fun getDp(dp: Int): Int = dp2px(dp.toFloat())

@JvmName("floatGetDp")
fun Float.getDp(): Float = getDp(this)

@JvmName("intGetDp")
fun Int.getDp(): Int = getDp(this)

inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    edit().apply(action).apply()
}

/** Keeps letters, digits and Chinese characters only. */
fun String.toRemoveSpecialCharacters(): String = replace(Regex("[^a-zA-Z0-9\u4e00-\u9fa5]"), "")

private val loadingDialogs = WeakHashMap<Context, LoadingDialog>()

/** Shows a loading dialog over context when it is an activity; one dialog per context. */
fun showLoading(context: Context?) {
    if (context is AppCompatActivity && !context.isFinishing) {
        loadingDialogs.getOrPut(context) {
            context.newLoadingDialog().also {
                context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) loadingDialogs.remove(context)?.dismiss()
                })
            }
        }.show()
    }
}

fun hideLoading(context: Context?) {
    loadingDialogs.remove(context)?.dismiss()
}
