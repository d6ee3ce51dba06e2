/*
 * Immutable value pairing a name with a hasMore flag.
 */
package com.cylemex.worker.logic.model.bean

data class TitleItem(
    val name:String,
    val hasMore:Boolean
)
