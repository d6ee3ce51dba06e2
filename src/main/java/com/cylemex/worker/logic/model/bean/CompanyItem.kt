/*
 * Holds a project id and name with joinTime kept as a plain string.
 */
package com.cylemex.worker.logic.model.bean

data class CompanyItem(
    val projectId: String,
    val projectName: String,
    val joinTime: String
)
