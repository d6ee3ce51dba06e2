/*
 * Immutable value holding three strings, bId, message and type, compared by value.
 */
package com.cylemex.worker.logic.model.bean

data class ManagementItem(val bId: String, val message: String, val type:String)
