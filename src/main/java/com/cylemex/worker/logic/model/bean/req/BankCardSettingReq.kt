/*
 * Only workerId is required; every other field defaults to null.
 */
package com.cylemex.worker.logic.model.bean.req

data class BankCardSettingReq(
    val workerId: String,
    val bankCardNo: String ?= null,
    val bankCardId: String ?= null,
    val type: Int? = null,
    val openBank: String? = null
)
