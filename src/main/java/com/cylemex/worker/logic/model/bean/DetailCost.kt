/*
 * Holds two payment amounts as required strings, not numeric types.
 */
package com.cylemex.worker.logic.model.bean

data class DetailCost(
    val besideContractPayment: String,
    val contractPayment: String
)
