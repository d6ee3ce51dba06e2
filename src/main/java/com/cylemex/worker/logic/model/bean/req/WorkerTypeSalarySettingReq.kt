/*
 * Requires a worker id; every field is mutable, and the others default to null.
 */
package com.cylemex.worker.logic.model.bean.req

data class WorkerTypeSalarySettingReq(
    var workerId: String,
    var workerType: Int? = null,
    var salaryType: Int? = null,
    var salaryPrice: Double? = null,
)
