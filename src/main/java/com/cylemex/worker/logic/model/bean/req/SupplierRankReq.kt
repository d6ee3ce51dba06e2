/*
 * Holds a required project id, while the rank type and supplier type are nullable integers.
 */
package com.cylemex.worker.logic.model.bean.req

data class SupplierRankReq(val rankType: Int?, val projectId: String, val supplierType: Int?)
