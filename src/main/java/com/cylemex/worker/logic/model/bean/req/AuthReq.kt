/*
 * Carries an idName and idNumber pair, both required non-null strings.
 */
package com.cylemex.worker.logic.model.bean.req

data class AuthReq(
    val idName: String,
    val idNumber: String
)
