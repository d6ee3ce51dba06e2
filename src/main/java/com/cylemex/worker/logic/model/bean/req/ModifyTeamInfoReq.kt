/*
 * Read-only data class that carries a teamId and a tName together.
 */
package com.cylemex.worker.logic.model.bean.req

data class ModifyTeamInfoReq(val teamId: String, val tName: String)
