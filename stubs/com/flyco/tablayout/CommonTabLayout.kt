// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, not served here): a row of
// tab titles, the current one coloured and underlined.
package com.flyco.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class CommonTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: OnTabSelectListener? = null
    /**
     * The colours are fixed here, while FlycoTabLayout's CommonTabLayout reads its colours and
     * indicator style from XML attributes, which this stub ignores.
     */
    private val selectedColor = 0xFF3A79EF.toInt()
    private val indicator = Paint().apply { color = selectedColor }

    init {
        setWillNotDraw(false)
    }

    /** Changing it restyles the tabs without telling the listener. */
    var currentTab = 0
        set(value) {
            field = value
            for (i in 0 until childCount) (getChildAt(i) as TextView).apply {
                setTextColor(if (i == value) selectedColor else 0xFF666666.toInt())
                typeface = if (i == value) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            invalidate()
        }

    /**
     * An empty list gives no tabs in this stub, while FlycoTabLayout throws IllegalStateException
     * for it.
     */
    fun setTabData(tabs: ArrayList<CustomTabEntity>) {
        removeAllViews()
        tabs.forEachIndexed { position, tab ->
            addView(TextView(context).apply {
                text = tab.tabTitle
                textSize = 15f
                gravity = Gravity.CENTER
                setOnClickListener {
                    if (position == currentTab) {
                        listener?.onTabReselect(position)
                    } else {
                        currentTab = position
                        listener?.onTabSelect(position)
                    }
                }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        currentTab = currentTab.coerceIn(0, maxOf(tabs.size - 1, 0))
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val tab = getChildAt(currentTab) ?: return
        val h = 2 * resources.displayMetrics.density
        val inset = tab.width / 4f
        canvas.drawRect(tab.left + inset, height - h, tab.right - inset, height.toFloat(), indicator)
    }
}
