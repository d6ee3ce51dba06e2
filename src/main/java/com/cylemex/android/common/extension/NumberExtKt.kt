/*
 * Money and two-decimal formatting, plus rounding of numeric strings.
 */
package com.cylemex.android.common.extension

fun Double.toMoneyFormat(): String {
    val format = java.text.DecimalFormat("#.##")
    // Zero and negative amounts give ""; positive amounts drop trailing zeros, so 12.50 gives
    // "12.5".
    return if (this > 0) format.format(this)
    else ""
}

fun Double.defaultMoneyFormat(): String {
    val format = java.text.DecimalFormat("#.##")
    return format.format(this)
}

/**
 * Locale.US keeps a dot separator so toFloat can parse the result: 3.14159 gives 3.14.
 */
fun Double.twoDecimal() = "%.2f".format(java.util.Locale.US, this).toFloat()

// %.2f 只接受浮点数，先转换
fun Int.twoDecimal() = "%.2f".format(java.util.Locale.US, this.toDouble()).toFloat()

fun Float.twoDecimal() = "%.2f".format(java.util.Locale.US, this).toFloat()

fun String?.roundIntStrElsePlaceHolder(): String {
    return this?.toFloatOrNull()?.let {
        // toInt truncates, so "7.9" gives "7"; null or unparsable text gives "--".
        val roundNum = it.toInt()
        roundNum.toString()
    } ?: "--"
}
