/*
 * Immutable paging value holding the current, pages and size integers, compared field by field.
 */
package com.cylemex.worker.logic.model.bean

data class OrderDetail(
    val current: Int,
    val pages: Int,
    val size: Int
)
