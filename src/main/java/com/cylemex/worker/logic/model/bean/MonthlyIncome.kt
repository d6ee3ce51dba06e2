package com.cylemex.worker.logic.model.bean

/**
 * 月收入bean
 * @param monthlyOutputAmount    月度完工产值
 * @param notReceivedAmount      未收金额
 * @param receivedAmount         已收金额
 */
data class MonthlyIncome(
    val monthlyOutputAmount: String?,
    val notReceivedAmount: String?,
    val receivedAmount: String?
)
