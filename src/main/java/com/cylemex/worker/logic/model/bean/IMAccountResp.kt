/*
 * Carries the user id and token strings of an IM account response.
 */
package com.cylemex.worker.logic.model.bean

data class IMAccountResp(
    val userId: String,

    val token:String,

    )
