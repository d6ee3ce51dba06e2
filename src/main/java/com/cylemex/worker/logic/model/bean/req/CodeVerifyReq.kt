/*
 * Same shape as AutoCodeLoginReq: a required phone and code string.
 */
package com.cylemex.worker.logic.model.bean.req

data class CodeVerifyReq(
    val phone: String,
    val code: String
)
