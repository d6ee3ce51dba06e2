/*
 * Summary for one subject: an in/out amount, its percent, and name.
 */
package com.cylemex.worker.logic.model.bean

data class SubjectSummarys(
    val inOutAmount: Double,
    val percent: Double,
    val subjectName: String
)
