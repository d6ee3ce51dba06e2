/*
 * Carries project counts, an output balance and several day counts, all as strings that need
 * parsing before arithmetic.
 */
package com.cylemex.worker.logic.model.bean

data class BalanceSummary(
    val constructionProjectCount: String,
    val completedProjectCount: String,
    val outputBalance: String,
    val remainDays: String,
    val constructionDays: String,
    val contactListDays: String
)
