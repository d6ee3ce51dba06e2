/*
 * Holds one member's avatar, nickname and user id, all non-null strings.
 */
package com.cylemex.worker.logic.model.bean

data class ClassMember(
    val avatar:String,
    val nickName:String,
    val userId:String
)
