/*
 * Mutable record of team id, nimId, tName, icon and integer attribute.
 */
package com.cylemex.worker.logic.model.bean

data class ClassContract(
    var attribute: Int,
    var icon: String,
    var nimId: String,
    var tName: String,
    var teamId: String
)
