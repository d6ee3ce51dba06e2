/*
 * Pairs a projectId with a userId, both required immutable strings.
 */
package com.cylemex.worker.logic.model.bean.req

data class ClassTeamListReq(
    val projectId: String,
    val userId: String
)
