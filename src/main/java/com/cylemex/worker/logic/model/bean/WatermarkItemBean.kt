/*
 * Holds one watermark item; every field is nullable and defaults to null.
 */
package com.cylemex.worker.logic.model.bean

data class WatermarkItemBean(
    val data: Any? = null,
    val type: String? = null,
    var title: String? = null,
    val checkedList: List<String>? = null,
    val formItem: List<FormItemBean>? = null,
)
