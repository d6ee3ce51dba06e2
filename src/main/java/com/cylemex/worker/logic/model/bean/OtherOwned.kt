package com.cylemex.worker.logic.model.bean

/**
 * 他方欠款: 他方名称和欠款金额
 */
data class OtherOwned(
    val amount: Double,//欠款金额
    val subjectName: String //他方名称
)
