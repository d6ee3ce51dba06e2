/*
 * Holds an id, a name and a tenantId, all as non-null strings.
 */
package com.cylemex.worker.logic.model.bean

data class CompanyBean(
    val id: String,
    val name: String,
    val tenantId: String
)
