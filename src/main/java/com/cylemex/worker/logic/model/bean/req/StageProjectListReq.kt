/*
 * Read-only data class that carries a companyId and a stage, both as strings.
 */
package com.cylemex.worker.logic.model.bean.req

data class StageProjectListReq(val companyId: String, val stage: String)
