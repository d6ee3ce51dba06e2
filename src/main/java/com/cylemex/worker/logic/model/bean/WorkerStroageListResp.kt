/*
 * Response wrapper holding a possibly null list of stored-worker entries.
 */
package com.cylemex.worker.logic.model.bean

data class WorkerStroageListResp(
    val list: List<WorkerStorageListItem>?
) {

}
