/*
 * Holds a project's funding card as a CardBean: a title and code plus one Data object grouping
 * nullable amounts for account balances, cost, income, owned funds and surplus. Nothing here
 * computes totals, so each total field holds whatever value was supplied.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectFunding(
    val title: String,
    val code: String,
    val `data`: Data,
    val children: List<Any?>
): CardBean() {
    data class Data(
        val accountBalance: AccountBalance?,
        val cost: Cost?,
        val income: Income?,
        val owned: Owned?,
        val surplus: Surplus?
    )

    data class AccountBalance(
        val accountList: List<Account>,
        val totalBalance: Double?
    )

    data class Cost(
        val budgetAmount: Double?,
        val engineeringPayment: Double?,
        val otherPayment: Double?,
        val totalPayment: Double?
    )

    data class Income(
        val contractCost: Double?,
        val engineeringIncome: Double?,
        val otherIncome: Double?,
        val totalIncome: Double?
    )

    /**
     * Entries of otherOwnedList are untyped and may be null.
     */
    data class Owned(
        val otherOwnedList: List<Any?>,
        val ownedInvoiceFunds: Double?,
        val unpaidSettlementFunds: Double?,
        val ownedEngineeringFunds: Double?
    )

    data class Surplus(
        val totalPayment: Double?,
        val totalSurplus: Double?
    )

    /**
     * Only balanceAmount may be null.
     */
    data class Account(
        val balanceAmount: Double?,
        val type: Int,
        val typeText: String
    )
}
