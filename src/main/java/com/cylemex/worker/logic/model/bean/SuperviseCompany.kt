/*
 * Groups a list of SuperviseCompanyBean slices under one code and title.
 */
package com.cylemex.worker.logic.model.bean

data class SuperviseCompany(
    val code: String,
    val title: String,
    val slices: List<SuperviseCompanyBean>
)
