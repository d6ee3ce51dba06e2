/*
 * Immutable card model, a subtype of CardBean, holding a title, a code, one nested Data record of
 * figures and an untyped list of children.
 */
package com.cylemex.worker.logic.model.bean

/**
 * children is List<Any>, so callers must check or cast each element's type themselves.
 */
data class Material(val title: String, val code: String, val data: Data, val children: List<Any>) :
    CardBean() {

    /**
     * Three fields, allOutCount, hasCorrelate and stayCorrelate, are String while the rest are
     * Int, so whatever fills this record must supply matching types.
     */
    data class Data(
        val allOutCount: String,
        val budgetNoProcurementCount: Int,
        val budgetProcurementCount: Int,
        val exceedsBudgetCount: Int,
        val exceedsBudgetUnitPrice: Int,
        val exceedsUnitPriceAndCount: Int,
        val hasCorrelate: String,
        val normalCount: Int,
        val notPurchaseCostBudget: Int,
        val overBudgetPrice: Int,
        val procurementNoBudgetCount: Int,
        val purchaseCostBudget: Int,
        val purchasePrice: Int,
        val purchasePriceBudget: Int,
        val purchasePriceNotBudget: Int,
        val stayCorrelate: String,
        val budgetCount: Int,
        val procurementCount: Int,
        val budgetPrice: Int
    )
}
