/*
 * Wraps a list of ClassContract values in the single field teams.
 */
package com.cylemex.worker.logic.model.bean

data class ClassContractResp(
    val teams:List<ClassContract>
)
