// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served here): a
// wheel for each of year, month, day, hour, minute and second that the type shows, kept within
// the range date.
package com.bigkoo.pickerview.view

import com.bigkoo.pickerview.configure.PickerOptions
import java.util.Calendar
import java.util.Date

class TimePickerView internal constructor(options: PickerOptions) : BasePickerView(options) {
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val start = options.startDate ?: Calendar.getInstance().apply { set(1900, 0, 1, 0, 0, 0) }
    private val end = options.endDate ?: Calendar.getInstance().apply { set(2100, 11, 31, 23, 59, 59) }
    private val values = (options.date ?: Calendar.getInstance()).let { c -> IntArray(6) { c.get(fields[it]) } }
    private val lows = IntArray(6)
    private val wheels = List(6) { column ->
        WheelView(options.context, options, options.labels[column]).apply {
            xOffset = options.textXOffset[column]
            onChange = {
                values[column] = lows[column] + it
                refresh()
                options.timeSelectChangeListener?.onTimeSelectChanged(date())
            }
            if (options.type[column]) addWheel(this)
        }
    }

    init {
        refresh()
    }

    /** Keeps each field within the range (a field is bounded by the range's own only while all
     *  fields before it equal the range's) and lays the allowed values on the wheels. */
    private fun refresh() {
        var atStart = true
        var atEnd = true
        for (k in 0..5) {
            val natural = Calendar.getInstance().apply { clear(); set(values[0], values[1], 1) }
            var lo = if (k == 0) start.get(Calendar.YEAR) else natural.getActualMinimum(fields[k])
            var hi = if (k == 0) end.get(Calendar.YEAR) else natural.getActualMaximum(fields[k])
            if (atStart) lo = maxOf(lo, start.get(fields[k]))
            if (atEnd) hi = minOf(hi, end.get(fields[k]))
            values[k] = values[k].coerceIn(lo, maxOf(lo, hi))
            atStart = atStart && values[k] == start.get(fields[k])
            atEnd = atEnd && values[k] == end.get(fields[k])
            lows[k] = lo
            wheels[k].items = (lo..maxOf(lo, hi)).map { if (k == 1) "${it + 1}" else if (k == 0) "$it" else "%02d".format(it) }
            wheels[k].select(values[k] - lo)
        }
    }

    private fun date(): Date = Calendar.getInstance().apply {
        clear()
        set(values[0], values[1], values[2], values[3], values[4], values[5])
    }.time

    override fun returnData() {
        options.timeSelectListener?.onTimeSelect(date(), clickView)
    }
}
