/*
 * Pairs a list of monthly ValueItem entries with a list of summary ValueItem entries.
 */
package com.cylemex.worker.logic.model.bean

data class OutputSummary(
    val monthList: List<ValueItem>,
    val summaryList: List<ValueItem>
)
