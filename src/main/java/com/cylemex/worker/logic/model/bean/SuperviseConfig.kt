/*
 * Configuration that pairs company-level entries with per-project lists of business entries, each
 * carrying a code, title and integer state.
 */
package com.cylemex.worker.logic.model.bean

data class SuperviseConfig(
    val companyConfig: List<CompanyConfig>,
    val projectConfig: List<ProjectConfig>,
) {
    data class CompanyConfig(
            val code: String,
            val companyId: String,
            val state: Int,
            val title: String
    )

    data class ProjectConfig(
    val projectId: String,
    val projectName: String,
    val bizList: List<BizList>,
    ) {
        /**
         * Each entry repeats its project's id and name alongside a company id.
         */
        data class BizList(
        val code: String,
        val companyId: String,
        val projectId: String,
        val projectName: String,
        val state: Int,
        val title: String
        )
    }
}
