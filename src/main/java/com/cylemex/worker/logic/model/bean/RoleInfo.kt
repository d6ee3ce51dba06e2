/*
 * Immutable holder combining a SimpleCompanyInfo, a SimpleProjectInfo and an identity string, all
 * required.
 */
package com.cylemex.worker.logic.model.bean

data class RoleInfo(
    val defaultCompany: SimpleCompanyInfo,
    val defaultProject: SimpleProjectInfo,
    val identity: String
)
