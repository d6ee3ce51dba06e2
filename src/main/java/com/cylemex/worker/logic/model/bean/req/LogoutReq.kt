package com.cylemex.worker.logic.model.bean.req

/**
 * desc: 退出登陆请求参数
 */
data class LogoutReq(val channel: Int, val clientId: String, val deviceId: String)
