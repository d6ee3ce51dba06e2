/*
 * Holds a list of base ids plus a team id defaulting to null.
 */
package com.cylemex.worker.logic.model.bean.req

data class WorkerStorageSelectWorkerRep(
    val baseIds: ArrayList<String>,
    val teamId:String? = null,
)
