/*
 * Immutable list entry; icon and scheme may be null, and num and numShowType default to null when
 * omitted.
 */
package com.cylemex.worker.logic.model

data class ApplySettingCommonListItem(
        val name: String,
        val icon: String?,
        val id: String,
        val scheme: String?,
        val resId: String,
        val num: Int? = null,
        val numShowType: Int? = null
)
