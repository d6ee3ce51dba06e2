/*
 * Wraps a list of Company entries in a single object.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectListResp(
    val company: List<Company>
)
