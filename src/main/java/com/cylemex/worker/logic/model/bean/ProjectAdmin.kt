/*
 * Links a user id to a project id with an integer type.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectAdmin(val projectId: String, val userId: String, val type: Int)
