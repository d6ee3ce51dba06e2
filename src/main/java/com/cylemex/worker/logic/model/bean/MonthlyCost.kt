package com.cylemex.worker.logic.model.bean

/**
 * 月产值对应的费用bean
 * @param laborPayment      人工费
 * @param machineryPayment  机械费
 * @param materialPayment   材料费
 * @param otherPayment      其他费用
 */
data class MonthlyCost(
    val laborPayment: String, val machineryPayment: String,
    val materialPayment: String, val monthlyCostAmount: String?, val otherPayment: String
)
