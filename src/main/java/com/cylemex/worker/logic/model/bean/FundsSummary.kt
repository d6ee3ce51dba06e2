/*
 * Carries five amount fields as nullable strings, so a missing value stays null instead of
 * becoming zero.
 */
package com.cylemex.worker.logic.model.bean

data class FundsSummary(
    val contractAmount: String?,
    val costPaymentAmount: String?,
    val paymentBudgetAmount: String?,
    val receivedIncomeAmount: String?,
    val settledOutputAmount: String?,
)
