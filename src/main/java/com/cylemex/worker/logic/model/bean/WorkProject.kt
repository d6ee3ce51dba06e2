/*
 * Names a project, its id and a join time, all as strings.
 */
package com.cylemex.worker.logic.model.bean

data class WorkProject(
    val projectName: String,
    val projectId: String,
    val joinTime: String
)
