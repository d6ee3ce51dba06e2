/*
 * Holds a project's details, deriving its icon and whether it is the current project.
 */
package com.cylemex.worker.logic.model.bean

import com.cylemex.worker.logic.model.WorkInfoManager

data class ProjectInfo(
    val tenantId: String,
    val name: String,
    val fullName: String?,
    val constructLicenseUrl: String,
    val projectLeader: String,
    val leaderPhone: String,
    val companyId: String,
    val id: String,
    var iconIndex: Int = 0,
    val managementType: Int,
) {
    /**
     * Read on each access, so iconIndex must stay a valid index into icons.
     */
    val projectIcon: Int
        get() = icons[iconIndex]
    val abbreviationName: String
        get() = name
    /**
     * False when no current project is set, since id is never null.
     */
    val isSelect: Boolean
        get() = id == WorkInfoManager.getCurrentProjectInfo()?.id
}
