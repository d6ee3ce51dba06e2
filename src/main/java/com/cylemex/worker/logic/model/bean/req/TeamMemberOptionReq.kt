/*
 * Holds a team id together with a read-only list of users as plain strings.
 */
package com.cylemex.worker.logic.model.bean.req

data class TeamMemberOptionReq(val teamId: String, val users: List<String>)
