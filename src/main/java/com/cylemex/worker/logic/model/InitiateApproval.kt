package com.cylemex.worker.logic.model

/**
 * A node of the approval tree: a group with its children, each an approval to start.
 */
data class InitiateApproval(
    val name: String,
    val icon: String?,
    val resId: String?,
    val scheme: String?,
    val children: List<InitiateApproval>?
)
