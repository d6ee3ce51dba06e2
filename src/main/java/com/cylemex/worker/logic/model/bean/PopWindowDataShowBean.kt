/*
 * Immutable pair of a title and its content text for display in a popup.
 */
package com.cylemex.worker.logic.model.bean

data class PopWindowDataShowBean(
    val title: String,
    val content: String
)
