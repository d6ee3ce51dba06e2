/*
 * Pairs one worker ID with a mutable list of subitem IDs.
 */
package com.cylemex.worker.logic.model.bean.req

data class AddSubitemListReq(
    val workerId: String,
    val subitemIds: ArrayList<String>
)
