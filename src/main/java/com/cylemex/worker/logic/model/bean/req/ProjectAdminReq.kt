/*
 * Read-only data class that pairs a projectId with a userId, and compares both fields for
 * equality.
 */
package com.cylemex.worker.logic.model.bean.req

data class ProjectAdminReq(val projectId: String, val userId: String)
