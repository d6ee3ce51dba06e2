/*
 * Pairs a phone with a code; neither field has a default.
 */
package com.cylemex.worker.logic.model.bean.req

data class AutoCodeLoginReq(
    val phone: String,
    val code: String
)
