package com.cylemex.worker.logic.model.bean

/**
 * 收入汇总
 */
data class IncomeSummary(
    val bidPrice: Double,  //'中标价',
    val contactListAmount: String,  //'合金清单累计金额',
    val engineeringIncome: String,  //'工程收入',
    val month: String,  //'月份',
    val otherIncome: String,  //'其他收入',
    val partyAOutputAmount: String,  //'甲方已产值',
    val receivedAmount: String, //已收
    val unReceivedAmount: String, //'未收款',
)
