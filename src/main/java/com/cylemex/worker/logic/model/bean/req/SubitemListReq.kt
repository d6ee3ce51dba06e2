/*
 * Holds a worker id and a project id, plus an optional name that defaults to null.
 */
package com.cylemex.worker.logic.model.bean.req

data class SubitemListReq(val workerId: String, val projectId: String, val name: String? = null)
