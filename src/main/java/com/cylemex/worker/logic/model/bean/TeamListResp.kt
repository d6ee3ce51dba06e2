/*
 * Wraps the list of TeamItem entries returned for a team list.
 */
package com.cylemex.worker.logic.model.bean

data class TeamListResp(
    var teams: List<TeamItem>
)
