/*
 * Carries one team's attribute, icon, name and two id strings.
 */
package com.cylemex.worker.logic.model.bean

data class TeamItem(
    var attribute: String,
    var icon: String,
    var tName: String,
    var teamId: String,
    var nimId: String
)
