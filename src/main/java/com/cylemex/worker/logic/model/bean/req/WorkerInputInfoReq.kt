/*
 * Carries only a required, non-null worker id.
 */
package com.cylemex.worker.logic.model.bean.req

data class WorkerInputInfoReq(
    val workerId: String,
)
