/*
 * Pairs a label with a mutable QuickEntrance list that holders can change in place.
 */
package com.cylemex.worker.logic.model.bean

data class CommonUsed(
    val label: String,
    val quickEntrances: MutableList<QuickEntrance>
)
