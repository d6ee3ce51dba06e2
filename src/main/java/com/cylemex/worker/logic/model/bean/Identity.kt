/*
 * Describes one identity with its tenant, company and department names, and is Serializable.
 */
package com.cylemex.worker.logic.model.bean

import java.io.Serializable

data class Identity(
    val desc: String,
    val icon: String,
    val name: String,
    val type: String,
    val tenantId: String,
    val companyName: String,
    val departName: String,
) : Serializable
