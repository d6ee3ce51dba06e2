/*
 * Popup entry with a fixed title and an optional image resource id, null by default, that can be
 * reassigned.
 */
package com.cylemex.worker.logic.model.bean

data class PopWindowBean(
    val title: String,
    var imageResource:Int?=null
)
