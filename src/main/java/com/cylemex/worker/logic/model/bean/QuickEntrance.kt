/*
 * Immutable value holder whose scheme, resId and numShowType are optional and default to null.
 */
package com.cylemex.worker.logic.model.bean

data class QuickEntrance(
    val code: String,
    val icon: String,
    val name: String,
    val num: Int,
    val showName: String,
    val scheme: String? = null,
    val resId: String? = null,
    val numShowType: Int? = null
)
