/*
 * Like the common item, but it adds non-null type, groupName and remark and requires icon; num and
 * numShowType stay optional and default to null.
 */
package com.cylemex.worker.logic.model

data class ApplySettingListItem(
        val name: String,
        val type: Int,
        val groupName: String,
        val icon: String,
        val id: String,
        val resId: String,
        val remark: String,
        val scheme: String?,
        val num: Int? = null,
        val numShowType: Int? = null
)
