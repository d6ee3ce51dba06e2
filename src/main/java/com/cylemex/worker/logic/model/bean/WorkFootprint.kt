/*
 * One page of Record entries for a project, with its page position, page size and totals.
 */
package com.cylemex.worker.logic.model.bean

data class WorkFootprint(
    val current: Int,
    val pages: Int,
    val projectId: String,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
