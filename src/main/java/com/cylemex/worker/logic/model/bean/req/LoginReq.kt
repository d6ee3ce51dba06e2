package com.cylemex.worker.logic.model.bean.req

/**
 * Password login.
 */
data class LoginReq(val username: String, val password: String)
