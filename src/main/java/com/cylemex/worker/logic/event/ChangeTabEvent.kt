/*
 * Immutable holder for one integer pos, compared by value as a data class.
 */
package com.cylemex.worker.logic.event

data class ChangeTabEvent(val pos: Int)
