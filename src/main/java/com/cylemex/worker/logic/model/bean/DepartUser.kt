/*
 * Holds one user's display fields; all four are required non-null strings.
 */
package com.cylemex.worker.logic.model.bean

data class DepartUser (
    val userName:String,
    val userId:String,
    val avatar:String,
    val position:String
)
