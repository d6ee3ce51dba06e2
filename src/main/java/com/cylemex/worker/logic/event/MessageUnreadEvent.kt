package com.cylemex.worker.logic.event

/**
 * @Description 消息未读数
 */
data class MessageUnreadEvent(val unReadNum: Int)
