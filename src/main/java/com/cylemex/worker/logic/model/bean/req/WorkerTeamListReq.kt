/*
 * Carries one required company id string and nothing else.
 */
package com.cylemex.worker.logic.model.bean.req

data class WorkerTeamListReq(
    val companyId:String
)
