package com.cylemex.worker.logic.model.bean.req

/**
 * @description 添加好友请求bean
 */
data class AddFriendReq(
    var friendId: String,
    var type: Int,
    var msg: String? = "",
    var applyOrigin: Int? = 0
)
