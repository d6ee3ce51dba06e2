/*
 * Holds a team id and a mute value as a plain Int, with no range enforced here.
 */
package com.cylemex.worker.logic.model.bean.req

data class TeamMuteReq(val mute: Int, val teamId: String)
