/*
 * Carries a single hasPermission flag as a one-field data object.
 */
package com.cylemex.worker.logic.model.bean

data class BooleanResponseBean(
    val hasPermission: Boolean
)
