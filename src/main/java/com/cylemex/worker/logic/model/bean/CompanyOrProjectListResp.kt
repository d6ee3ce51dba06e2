/*
 * Carries separate company and project item lists alongside an attribute string.
 */
package com.cylemex.worker.logic.model.bean

import com.cylemex.worker.R

/**
 * Five project icon drawables, kept at file level.
 */
val icons = arrayListOf(
    R.drawable.ic_project_1,
    R.drawable.ic_project_2,
    R.drawable.ic_project_3,
    R.drawable.ic_project_4,
    R.drawable.ic_project_5
)

data class CompanyOrProjectListResp(
    val companyList: List<CompanyOrProjectItem>,
    val projectList: List<CompanyOrProjectItem>,
    val attribute: String,
)
