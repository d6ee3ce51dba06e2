/*
 * Pairs a label with the QuickEntrance items shown under it.
 */
package com.cylemex.worker.logic.model.bean

data class Approval(
    val label: String,
    val quickEntrances: List<QuickEntrance>
)
