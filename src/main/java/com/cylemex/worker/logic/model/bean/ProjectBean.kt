package com.cylemex.worker.logic.model.bean

/**
 * 项目bean
 */
data class ProjectBean(
    //租户id
    val companyId: String,
    //项目团队id
    val id: String,
    //项目名称
    val fullName: String,
    //项目信息
    val name: String,
    val tenantId: String
)
