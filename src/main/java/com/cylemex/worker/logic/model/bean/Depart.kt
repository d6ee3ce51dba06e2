/*
 * Pairs a department name with its id; both are required non-null strings.
 */
package com.cylemex.worker.logic.model.bean

data class Depart (
    val departName:String,
    val departId:String
)
