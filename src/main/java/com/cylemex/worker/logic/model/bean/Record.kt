/*
 * Immutable holder of nine required, non-null fields, all strings except the integer id, with no
 * defaults.
 */
package com.cylemex.worker.logic.model.bean

data class Record(
    val appScheme: String,
    val businessTypeName: String,
    val gmtCreate: String,
    val id: Int,
    val message: String,
    val operationTypeName: String,
    val orgName: String,
    val webScheme: String,
    val diff: String,
)
