package com.cylemex.worker.logic.model.bean

/**
 * Amounts are Strings, not numbers, so parse them before arithmetic.
 */
data class PaymentSummary(
    val contractAmount: String,//合同总金额
    val engineeringPayment: String, //已缴工程款
    val otherPayment: String,//他方支付
    val paymentSummary: String,//欠款合计
    val settlementAmount: String,//结算金额
    val unpaidAmount: String//未交质保金
)
