/*
 * Holds the payment distribution entries along with their overall payment total.
 */
package com.cylemex.worker.logic.model.bean

data class Distribute(
    val data:List<DistributeItem>,
    val totalPayment:Double
)
