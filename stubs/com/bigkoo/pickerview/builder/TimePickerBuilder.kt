// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview, not served here).
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(context: Context, listener: OnTimeSelectListener?) :
    BasePickerBuilder<TimePickerBuilder>(PickerOptions(context).apply { timeSelectListener = listener }) {

    /** Which of year, month, day, hour, minute, second show. */
    fun setType(type: BooleanArray) = apply { options.type = type }

    /** Shown in a dialog rather than laid over the decor view. */
    fun isDialog(dialog: Boolean) = apply { options.isDialog = dialog }

    fun addOnCancelClickListener(listener: View.OnClickListener?) = apply { options.cancelListener = listener }

    /** The time the wheels open on; without it, now. */
    fun setDate(date: Calendar?) = apply { options.date = date }

    fun setRangDate(start: Calendar?, end: Calendar?) = apply {
        options.startDate = start
        options.endDate = end
    }

    fun setTimeSelectChangeListener(listener: OnTimeSelectChangeListener?) =
        apply { options.timeSelectChangeListener = listener }

    fun setItemVisibleCount(count: Int) = apply { options.itemVisibleCount = count }

    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) =
        apply { options.labels = arrayOf(year, month, day, hours, mins, seconds) }

    fun setLineSpacingMultiplier(multiplier: Float) = apply { options.lineSpacingMultiplier = multiplier }

    /** Horizontal shift in px of each column's text. */
    fun setTextXOffset(year: Int, month: Int, day: Int, hours: Int, mins: Int, seconds: Int) =
        apply { options.textXOffset = intArrayOf(year, month, day, hours, mins, seconds) }

    /** true: the unit shows once beside the chosen item; false: after every item. */
    fun isCenterLabel(center: Boolean) = apply { options.isCenterLabel = center }

    fun setDividerColor(color: Int) = apply { options.dividerColor = color }

    fun build() = TimePickerView(options)
}
