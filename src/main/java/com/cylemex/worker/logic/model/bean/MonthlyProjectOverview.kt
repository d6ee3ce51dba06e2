/*
 * Bundles four DetailCost categories with a MonthlyCost and a MonthlyIncome in one read-only data
 * class.
 */
package com.cylemex.worker.logic.model.bean

data class MonthlyProjectOverview(
    val laborCost: DetailCost,
    val machineryCost: DetailCost,
    val materialCost: DetailCost,
    val monthlyCost: MonthlyCost,
    val monthlyIncome: MonthlyIncome,
    val otherCost: DetailCost,
)
