package com.cylemex.worker.logic.model.bean

/**
 * 首页入口列表实体类
 */
data class HomeEntriesResp(
    val allRemindNum: Int,
    val numShowType: Int,
    val approval: Approval,
    val commonUsed: CommonUsed,
    val unreadMessageNum: Int,
    val partake: Int
)
