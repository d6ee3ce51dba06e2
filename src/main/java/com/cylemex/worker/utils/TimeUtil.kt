/*
 * Turns a date into its Chinese weekday name, and a millisecond time into text in a given pattern.
 */
package com.cylemex.worker.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    /**
     * Sunday comes first because DAY_OF_WEEK runs from 1 (Sunday) to 7, and getWeekOfDate
     * subtracts 1 to get the index.
     */
    private val weekDays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /** The Chinese weekday name of date, e.g. 星期一. */
    fun getWeekOfDate(date: Date): String =
        weekDays[Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK) - 1]

    fun getDateTimeString(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
