/*
 * Unit conversions on numbers, computed from system display metrics that are read once.
 */
package com.cylemex.android.common.extension

import android.content.res.Resources
import android.util.TypedValue

/**
 * Uses the system Resources rather than the app's, captured a single time when this file's class
 * loads.
 */
private val metrics = Resources.getSystem().displayMetrics

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)

/**
 * The Int variants truncate: at density 2.75, 3.dp is 8.25, which becomes 8.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        metrics
    ).toInt()

val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, metrics)

val Int.sp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        metrics
    ).toInt()

val Number.px2dp: Int
    get() = (toFloat() / metrics.density).toInt()

val Number.px2sp: Int
    get() = (toFloat() / metrics.scaledDensity).toInt()

/**
 * Returns the number unchanged; it only marks a value as pixels.
 */
val Number.px: Number
    get() = this
