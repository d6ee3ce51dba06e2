/*
 * Optional project, time range and paging values; each defaults to null, so any may be left out.
 */
package com.cylemex.worker.logic.model.bean

data class WorkFootprintRequestParameter(
    val projectId: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val current: Int? = null,
    val size: Int? = null
)
