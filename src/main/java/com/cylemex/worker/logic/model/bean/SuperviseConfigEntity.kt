/*
 * One supervision config row: the type picks its kind, and title, subtitle and item default to
 * null.
 */
package com.cylemex.worker.logic.model.bean

data class SuperviseConfigEntity(
    val type: SuperviseConfigEnum,
    val title: String? = null,
    val subTitle: String? = null,
    val item: Item? = null

) {
    data class Item(
        val companyConfig: SuperviseConfig.CompanyConfig? = null,
        val projectConfig: SuperviseConfig.ProjectConfig.BizList? = null
    )
}
