/*
 * Holds relationType, value and friendId, all mutable vars with no defaults.
 */
package com.cylemex.worker.logic.model.bean.req

data class BlacklistAndDisturbReq(
    var relationType: Int,
    var value: Int,
    var friendId: String
)
