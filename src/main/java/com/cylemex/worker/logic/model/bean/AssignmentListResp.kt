/*
 * Holds ten non-null string fields plus itemContent, whose elements are typed Any, so callers must
 * cast them before use.
 */
package com.cylemex.worker.logic.model.bean

data class AssignmentListResp(
    val gmtCreate: String,
    val icon: String,
    val itemContent: List<Any>,
    val scheme: String,
    val tenantId: String,
    val time: String,
    val title: String,
    val type: String,
    val userId: String,
    val color: String,
    val name: String
)
