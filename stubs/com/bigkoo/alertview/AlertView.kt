// Stand-in for AlertView (com.bigkoo.alertview, not served here): an action sheet at the bottom
// of the screen with a title, a message, the destructive items (red) then the other items, and a
// cancel button.
package com.bigkoo.alertview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Builds the sheet as a bottom-aligned Dialog on each call to show, and reports the tapped
 * position after dismissing it, with the destructive items counted first. The style argument is
 * ignored and Style has only ActionSheet, unlike the library, which also offers an Alert style.
 */
class AlertView(
    private val title: String?,
    private val msg: String?,
    private val cancel: String?,
    private val destructive: Array<String>?,
    private val others: Array<String>?,
    private val context: Context,
    @Suppress("unused") private val style: Style,
    private val onItemClickListener: OnItemClickListener?,
) {
    enum class Style { ActionSheet }

    private val dialog = Dialog(context).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    /** Whether Back or a touch outside closes the sheet (without telling the listener). */
    fun setCancelable(cancelable: Boolean): AlertView {
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        return this
    }

    fun show() {
        val sheet = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        title?.let { sheet.addView(row(it, 0xFF8F8F8F.toInt(), 14f)) }
        msg?.let { sheet.addView(row(it, 0xFF8F8F8F.toInt(), 13f)) }
        val items = (destructive ?: emptyArray()) + (others ?: emptyArray())
        items.forEachIndexed { position, text ->
            val color = if (position < (destructive?.size ?: 0)) Color.RED else 0xFF057DFF.toInt()
            sheet.addView(row(text, color, 18f).apply { setOnClickListener { choose(position) } })
        }
        cancel?.let {
            sheet.addView(row(it, 0xFF057DFF.toInt(), 18f).apply { setOnClickListener { choose(CANCELPOSITION) } },
                LinearLayout.LayoutParams(-1, -2).apply { topMargin = (8 * context.resources.displayMetrics.density).toInt() })
        }
        dialog.setContentView(sheet)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(0xFFF0F0F0.toInt()))
            setGravity(Gravity.BOTTOM)
        }
        dialog.show()
        dialog.window?.setLayout(-1, -2)
    }

    private fun choose(position: Int) {
        dialog.dismiss()
        onItemClickListener?.onItemClick(this, position)
    }

    private fun row(text: String, color: Int, size: Float) = TextView(context).apply {
        this.text = text
        textSize = size
        setTextColor(color)
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        val pad = (14 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    companion object {
        const val CANCELPOSITION = -1
    }
}
