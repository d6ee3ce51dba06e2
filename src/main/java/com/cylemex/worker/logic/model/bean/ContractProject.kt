package com.cylemex.worker.logic.model.bean

/**
 * Every field is a non-null String, including logoUrl for the project logo.
 */
data class ContractProject
(
    val companyId: String,//公司id

    val projectId: String,//工程id

    val projectName: String,//项目名称

    val logoUrl: String//项目logoUrl
)
