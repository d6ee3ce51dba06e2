/*
 * Wraps a monthList of ValueItem entries as an income and payment summary.
 */
package com.cylemex.worker.logic.model.bean

data class IncomePaymentSummary(
    val monthList: List<ValueItem>
)
