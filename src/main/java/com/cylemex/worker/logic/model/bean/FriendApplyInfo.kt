/*
 * Holds a friend request's message, origin code and time, and derives display text from them.
 */
package com.cylemex.worker.logic.model.bean

data class FriendApplyInfo(
    val applyMsg: String,
    val _applyOrigin: Int,
    val createTime: String,

    var type: String = "",
) {
    val applyOrigin: String
        get() {
            // Any origin code other than 1 shows nothing.
            return if (_applyOrigin == 1) "来自手机号搜索" else ""
        }
    val myApplyMsg: String
        get() {
            return "验证消息:${applyMsg}"
        }
}
