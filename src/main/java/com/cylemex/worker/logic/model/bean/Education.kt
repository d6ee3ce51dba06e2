/*
 * Pairs an education name with a mutable flag that marks whether it is selected.
 */
package com.cylemex.worker.logic.model.bean

data class Education(
    val educationName: String,
    var isSelect: Boolean
)
