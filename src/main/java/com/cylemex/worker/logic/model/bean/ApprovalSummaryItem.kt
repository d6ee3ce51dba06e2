/*
 * One summary figure: a count kept as a String, plus a dot flag.
 */
package com.cylemex.worker.logic.model.bean

data class ApprovalSummaryItem(
    val count: String,
    val dot: Boolean
)
