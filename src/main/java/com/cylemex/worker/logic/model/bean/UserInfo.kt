package com.cylemex.worker.logic.model.bean

/**
 * 用户信息
 */
data class UserInfo(
    val token: String,
    val userId: String,
    val name : String
)
