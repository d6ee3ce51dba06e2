/*
 * Flat counterpart of the list item: no children, and resId is a non-null Int.
 */
package com.cylemex.worker.logic.model.bean

data class ApplySettingAllQuickItem(
    val code: String,
    val type: Int,
    val name: String,
    val icon: String,
    val id: String,
    val resId: Int,
    val scheme: String,
    val showName: String
)
