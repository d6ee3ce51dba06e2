/*
 * Read-only data class that carries a phone, a password and a code string together.
 */
package com.cylemex.worker.logic.model.bean.req

data class RegisterPwdSettingReq(val phone: String, val password: String, val code: String)
