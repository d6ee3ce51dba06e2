/*
 * Holds a user's avatar, nickname and userId for one entry, all as non-null strings.
 */
package com.cylemex.worker.logic.model.bean

data class BlackContractItem(
    val avatar: String,
    val nickName: String,
    val userId: String
)
