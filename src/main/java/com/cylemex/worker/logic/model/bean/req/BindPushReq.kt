/*
 * Carries clientId and deviceId; channel defaults to 2 when not given.
 */
package com.cylemex.worker.logic.model.bean.req

data class BindPushReq(
    val channel: Int = 2,
    val clientId: String,
    val deviceId: String
)
