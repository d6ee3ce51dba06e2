/*
 * Immutable data classes hold a card's title, code, untyped children and nested money figures,
 * extending CardBean; nearly every nested section and amount is nullable, so readers must handle
 * missing parts.
 */
package com.cylemex.worker.logic.model.bean

data class Funding(
    val title: String,
    val code: String,
    val data: Data,
    val children: List<Any>
) : CardBean() {

    /**
     * Any of these four sections may be null, so a card can carry any subset of them.
     */
    data class Data(
        val accountBalance: AccountBalance?,
        val costIncome: CostIncome?,
        val owned: Owned?,
        val surplus: Surplus?
    )

    data class AccountBalance(
        val accountList: List<Account>?,
        val totalBalance: Double?
    )

    data class CostIncome(
        val incomeAmount: Double?,
        val paymentAmount: Double?
    )

    data class Surplus(
        val associateIncome: Double?,
        val associatePayment: Double?,
        val associateSurplus: Double?,
        val directIncome: Double?,
        val directPayment: Double?,
        val directSurplus: Double?,
        val totalSurplus: Double?
    )

    /**
     * Unlike the other nested classes, every field here is non-null.
     */
    data class Account(
        val balanceAmount: Double,
        val type: Int,
        val typeText: String
    )
}
