/*
 * Carries the friend list, the team count and an optional contact-request badge count.
 */
package com.cylemex.worker.logic.model.bean

data class ContractFriendListResp(
    var friends: List<FriendItem>,
    var teamNum: String,
    // 联系人申请 的红点消息
    var applyNum:String?
)
