/*
 * Carries one project id, which is required and never null.
 */
package com.cylemex.worker.logic.model.bean.req

data class WorkerInputCountReq (
    val projectId: String,
)
