/*
 * Holds funds amounts as doubles and derives a display label and a color string from the optional
 * cost-savings percentage, with "--" and black when it is null.
 */
package com.cylemex.worker.logic.model.bean

data class Funds(
    val actualCost: Double,
    val actualProfit: Double,
    val availableFunds: Double,
    val bookProfit: Double,
    val costSavings: Double,
    val costSavingsPercent: Double?,
    val engineeringIncome: Double,
    val intercourseFunds: Double,
    val otherPayment: Double,
    val outputAmount: Double,
    val settlementAmount: Double,
    val theoryCost: Double,
    val totalPayment: Double,
    val otherBalance: Double,
) {

    val costSavingsPercentStr: String
        get() = if (costSavingsPercent == null) {
            "--"
        } else {
            // A percentage of exactly zero falls to the else branch, so it shows 超支 rather than
            // 节约.
            if (costSavingsPercent > 0) "节约" else "超支"
        }

    val costSavingsPercentColor: String
        get() = if (costSavingsPercent == null) {
            "#000000"
        } else {
            // Follows the label rule, so a positive value gets the first color and zero or a
            // negative value gets the second.
            if (costSavingsPercent > 0) "#09A857" else "#E80000"
        }
}
