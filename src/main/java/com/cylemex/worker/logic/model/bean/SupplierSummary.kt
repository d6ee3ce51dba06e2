package com.cylemex.worker.logic.model.bean

/**
 * desc  供应商概览
 */
data class SupplierSummary(
    val signedContract: String,
    val total: String,
    val unsignedContract: String
)
