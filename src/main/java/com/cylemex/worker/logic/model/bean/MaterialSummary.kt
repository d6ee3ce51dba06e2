/*
 * Groups five material summary values, each held as a String.
 */
package com.cylemex.worker.logic.model.bean

data class MaterialSummary(
    val all: String,
    val approach: String,
    val priceOver: String,
    val purchaseOver: String,
    val receivingOver: String
)
