/*
 * Holds the list of WorkTeam entries in its mutable teams field.
 */
package com.cylemex.worker.logic.model.bean

data class WorkTeamListResp(
    var teams: List<WorkTeam>
)
