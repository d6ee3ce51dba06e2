package com.cylemex.android.common.extension

/**
 * 条件扩展的基类
 */
sealed class BooleanExt<out T>
