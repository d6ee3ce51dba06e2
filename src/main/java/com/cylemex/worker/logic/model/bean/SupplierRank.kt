package com.cylemex.worker.logic.model.bean

/**
 * desc 供应商排行榜
 */
data class SupplierRank (
    val index: String? = "",
    val mainContractId:String,
    val mainContractName: String,
    val supplierName:String,
    val amount: String? = ""
)
