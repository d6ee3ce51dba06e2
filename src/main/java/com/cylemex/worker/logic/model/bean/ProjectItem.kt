/*
 * Holds a company entry with mutable selection and floor state.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectItem(
    val companyId: String,
    val companyName: String,
    var isSelect: Boolean,
    var floor: String,
)
