/*
 * Immutable pair of the isCompany flag and a code string, compared by value.
 */
package com.cylemex.worker.logic.event

data class ScrollDataCenterTabEvent(val isCompany: Boolean, val code: String)
