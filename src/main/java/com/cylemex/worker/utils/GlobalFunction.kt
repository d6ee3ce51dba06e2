/*
 * Holds stateless top-level helpers for null-guarded lambdas, list dividers and a debug check.
 */
package com.cylemex.worker.utils

import android.content.Context
import android.graphics.Color
import com.cylemex.android.common.widget.divider.DividerItemDecoration

/**
 * 全局方法
 */

/**
 * 如果两个输入值不为 null，则执行操作
 */
fun <T1 : Any, T2 : Any> ifNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit) {
    if (value1 != null && value2 != null) {
        bothNotNull(value1, value2)
    }
}

/**
 * 如果两个输入值不为 null，则执行一个操作，否则执行另一个操作
 */
fun <T1 : Any, T2 : Any> ifNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit, nullAction: () -> Unit) {
    // Inside bothNotNull both arguments arrive as non-null types; if either is null, only
    // nullAction runs.
    if (value1 != null && value2 != null) {
        bothNotNull(value1, value2)
    } else {
        nullAction()
    }
}

/**
 * RecyclerView 添加通用 Decoration
 */
fun addCommonItemDecoration(context: Context): DividerItemDecoration {
    // A new decoration is built on each call, so each RecyclerView gets its own instance.
    val simpleDecoration = DividerItemDecoration(
        context,
        1,
        1,
        Color.parseColor("#E5E5E5")
    )
    return simpleDecoration
}

/**
 * 判断当前是否为 debug 模式
 */
fun isDebugMode(): Boolean {
    return false
}
