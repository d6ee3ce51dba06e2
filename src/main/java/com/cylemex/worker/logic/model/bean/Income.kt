/*
 * Groups income figures as doubles: costs, income parts, output amount, completion percentages and
 * total income.
 */
package com.cylemex.worker.logic.model.bean

data class Income(
    val contractCost: Double,
    val engineeringIncome: Double,
    val incomePercent: Double,
    val otherIncome: Double,
    val outputAmount: Double,
    val outputCompletePercent: Double,
    val totalIncome: Double
)
