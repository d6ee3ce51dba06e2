/*
 * Holds one set of budget, payment and settlement figures, all as Double values.
 */
package com.cylemex.worker.logic.model.bean

data class Cost(
    val budgetAmount: Double,
    val engineeringPayment: Double,
    val otherPayment: Double,
    val paymentRatio: Double,
    val settlementAmount: Double,
    val settlementRatio: Double,
    val totalPayment: Double
)
