/*
 * Pairs a list of Company entries with a list of ContractProject entries.
 */
package com.cylemex.worker.logic.model.bean

data class WorkContractListResp(
    val company: List<Company>,
    val project: List<ContractProject>
)
