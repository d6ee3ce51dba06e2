// Stand-in for MZBanner's MZBannerView (com.zhouwei.mzbanner, not served here): pages swiped in a
// ViewPager, with a row of indicator dots at the bottom.
package com.zhouwei.mzbanner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

class MZBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val pager = ViewPager(context)
    private val indicators = LinearLayout(context)
    private var indicatorRes = intArrayOf(0, 0)

    init {
        addView(pager, LayoutParams(-1, -1))
        val margin = (12 * resources.displayMetrics.density).toInt()
        addView(indicators, LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = margin })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndicator(position)
        })
    }

    fun addPageChangeListener(listener: ViewPager.OnPageChangeListener) = pager.addOnPageChangeListener(listener)

    fun setIndicatorVisible(visible: Boolean) {
        indicators.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Drawables of the dots of the other pages and of the current page. */
    fun setIndicatorRes(unselectRes: Int, selectRes: Int) {
        indicatorRes = intArrayOf(unselectRes, selectRes)
        showIndicator(pager.currentItem)
    }

    /** One page per item: a holder from [creator] makes its view and binds the item. */
    fun <T> setPages(data: List<T>, creator: MZHolderCreator<MZViewHolder<T>>) {
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = data.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val holder = creator.createViewHolder()
                val view = holder.createView(context)
                holder.onBind(context, position, data[position])
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        indicators.removeAllViews()
        val pad = (4 * resources.displayMetrics.density).toInt()
        repeat(data.size) { indicators.addView(ImageView(context).apply { setPadding(pad, 0, pad, 0) }) }
        showIndicator(0)
    }

    private fun showIndicator(position: Int) {
        for (i in 0 until indicators.childCount) {
            val res = indicatorRes[if (i == position) 1 else 0]
            if (res != 0) (indicators.getChildAt(i) as ImageView).setImageResource(res)
        }
    }
}
