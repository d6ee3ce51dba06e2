package com.cylemex.worker.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /** Formats a millisecond timestamp with [pattern], e.g. "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun getDateToString(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
