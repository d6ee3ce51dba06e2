/*
 * A settings entry that nests entries of its own type in children, forming a tree; only resId may
 * be null.
 */
package com.cylemex.worker.logic.model.bean

data class ApplySettingAllListItem(
    val children: List<ApplySettingAllListItem>,
    val code: String,
    val type: Int,
    val name: String,
    val icon: String,
    val id: String,
    val resId: String?,
    val scheme: String,
    val showName: String
)
