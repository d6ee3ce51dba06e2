/*
 * Describes one bank card by its number, logo, opening bank and id, all as strings.
 */
package com.cylemex.worker.logic.model.bean

data class BankCard(
    val bankCardNo: String,
    val bankLogo: String,
    val openBank: String,
    val id: String
)
