/*
 * Holds one fixed set of material budget and procurement counts and amounts; as a data class, its
 * equality, hashing, copy and toString use every constructor property.
 */
package com.cylemex.worker.logic.model.bean

/**
 * Types are mixed: allOutCount and hasCorrelate are String, overBudgetPrice and
 * exceedsBudgetUnitPrice are Int, and other amounts are Double.
 */
data class MaterialKanBan(
    val budgetCount: Int,
    val budgetPrice: Double,
    val allOutCount: String,
    val budgetNoProcurementCount: Int,
    val budgetProcurementCount: Int,
    val exceedsBudgetCount: Int,
    val exceedsBudgetUnitPrice: Int,
    val exceedsUnitPriceAndCount: Int,
    val hasCorrelate: String,
    val normalCount: Int,
    val notPurchaseCostBudget: Double,
    val overBudgetPrice: Int,
    val procurementCount: Int,
    val procurementNoBudgetCount: Int,
    val purchaseCostBudget: Double,

    val purchasePrice: Double,
    val purchasePriceBudget: Double,
    val purchasePriceNotBudget: Double,
    val stayCorrelate: Double
)
