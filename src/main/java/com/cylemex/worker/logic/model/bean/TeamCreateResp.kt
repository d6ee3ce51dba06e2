/*
 * Response to creating a team, carrying only the returned nimId string.
 */
package com.cylemex.worker.logic.model.bean

data class TeamCreateResp(
    val nimId: String
)
