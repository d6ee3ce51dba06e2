/*
 * Team entry with an integer attribute plus icon, name and two id strings, all mutable.
 */
package com.cylemex.worker.logic.model.bean

data class WorkTeam (
    var attribute:Int,
    var icon:String,
    var tName:String,
    var teamId:String,
    var nimId:String,
)
