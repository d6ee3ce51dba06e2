/*
 * Pairs one cost summary string with a list of SubjectSummarys entries.
 */
package com.cylemex.worker.logic.model.bean

data class CostSummary(
    val costSummary: String,
    val subjectSummarys: List<SubjectSummarys>
)
