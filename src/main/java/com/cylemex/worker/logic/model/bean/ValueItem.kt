/*
 * Holds one month's income, payment and output amounts as doubles.
 */
package com.cylemex.worker.logic.model.bean

data class ValueItem(
    val incomeAmount: Double,
    val month: String,
    val paymentAmount: Double,
    val outputAmount: Double
)
