/*
 * Pairs a project id with a name; both strings are required.
 */
package com.cylemex.worker.logic.model.bean.req

data class WorkerStorageListReq(
    val projectId:String,
    val name:String,
)
