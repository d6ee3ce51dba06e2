/*
 * Read-only data class that carries a month and a projectId, both as plain strings.
 */
package com.cylemex.worker.logic.model.bean.req

data class MonthlyProjectOverviewReq(val month: String, val projectId: String)
