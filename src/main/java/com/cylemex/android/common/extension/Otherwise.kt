package com.cylemex.android.common.extension

/**
 * Boolean 链式扩展的结果：Otherwise 表示条件不满足，WithData 携带条件满足时得到的值。
 */
sealed class BooleanExt<out T>

/**
 * Typed as Nothing, so through covariance this single object fits any BooleanExt<T>.
 */
object Otherwise : BooleanExt<Nothing>()

class WithData<out T>(val data: T) : BooleanExt<T>()
