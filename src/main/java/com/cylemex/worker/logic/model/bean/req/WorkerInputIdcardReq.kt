/*
 * Wraps one non-null ID card string; nothing here checks its format.
 */
package com.cylemex.worker.logic.model.bean.req

data class WorkerInputIdcardReq (
    val idCard: String
)
