package com.cylemex.worker.logic.model.bean

/**
 * Plain data holder; every field is non-null, including applyInfo and prop.
 */
data class Friend(
    var applyInfo: String,
    // 头像地址
    var avatar: String,
    // 手机号
    var mobile: String,
    // 昵称
    var nickName: String,
    var prop: String,
    // 展示名称
    var showName: String,
    var type: Int,
    // 朋友 id
    var userId: String
)
