/*
 * Holds the users list of BlackContractItem entries as one response object.
 */
package com.cylemex.worker.logic.model.bean

data class BlackListResp(
    val users: List<BlackContractItem>
)
