/*
 * Read-only data class with a single field holding one projectId string.
 */
package com.cylemex.worker.logic.model.bean.req

data class ProjectDailyReq(val projectId: String)
