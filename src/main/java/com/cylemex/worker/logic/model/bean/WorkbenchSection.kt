/*
 * Groups workbench items under a named section with an optional code and scheme.
 */
package com.cylemex.worker.logic.model.bean

data class WorkbenchSection(
    val code: String?,
    val name: String,
    val scheme: String?,
    val children: List<WorkbenchItem>?
)
