/*
 * Holds current (default 1), size (default 10), an optional types list and a complete flag.
 */
package com.cylemex.worker.logic.model.bean.req

data class AssignmentReq(
    var current: Int = 1,
    var size: Int = 10,
    val types: List<String>? = null,
    val complete: Boolean = false
)
