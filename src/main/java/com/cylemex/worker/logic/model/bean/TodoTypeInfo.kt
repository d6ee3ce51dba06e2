package com.cylemex.worker.logic.model.bean

/**
 * checked is mutable yet part of equals and hashCode, so toggling it changes equality.
 */
data class TodoTypeInfo(
    val code: String,
    val color: String,
    val name: String,
    var checked: Boolean = false,
    val textColor: String = "#333333"
)
