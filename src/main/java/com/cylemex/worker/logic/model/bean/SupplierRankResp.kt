/*
 * Wraps the SupplierRank list returned for one ranking request.
 */
package com.cylemex.worker.logic.model.bean

data class SupplierRankResp(
    val list: List<SupplierRank>
)
