/*
 * Holds a worker id and a team id, both required non-null strings.
 */
package com.cylemex.worker.logic.model.bean.req

data class WorkerInfoReq(val workerId: String, val teamId: String)
