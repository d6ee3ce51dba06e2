/*
 * Holds three project summary fields typed as strings rather than numbers.
 */
package com.cylemex.worker.logic.model.bean

data class CompanyMaterialSummary(
    val purchaseOverProjects: String,
    val priceOverProjects: String,
    val receivingOverProjects: String
)
