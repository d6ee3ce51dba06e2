/*
 * Immutable holder pairing an integer resId with required title and content strings.
 */
package com.cylemex.worker.logic.model.bean

data class RiskWarn(
    val resId: Int,
    val title: String,
    val content: String
)
