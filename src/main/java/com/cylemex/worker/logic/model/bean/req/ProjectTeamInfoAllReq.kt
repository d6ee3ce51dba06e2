/*
 * Data class with a required, read-only projectId; teamId, name and month are mutable and default
 * to null.
 */
package com.cylemex.worker.logic.model.bean.req

data class ProjectTeamInfoAllReq(val projectId: String, var teamId: String? = null, var name: String? = null,
                                 var month: String? = null)
