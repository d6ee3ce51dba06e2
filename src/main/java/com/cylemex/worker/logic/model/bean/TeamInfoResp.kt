/*
 * Bundles a team's members, mute value, name, id and owner flag.
 */
package com.cylemex.worker.logic.model.bean

data class TeamInfoResp(
    var members: List<Member>,
    var mute: Int,
    var tName: String,
    var teamId: String,
    var owner: Boolean
)
