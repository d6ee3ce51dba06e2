/*
 * Wraps a single required baseId string in an immutable data class.
 */
package com.cylemex.worker.logic.model.bean.req

data class BaseIdReq(
    val baseId: String
)
