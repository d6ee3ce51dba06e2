/*
 * Wraps the list of CompanyItem entries held in the departs field.
 */
package com.cylemex.worker.logic.model.bean

data class WorkCompanyListResp(
    val departs: List<CompanyItem>
)
