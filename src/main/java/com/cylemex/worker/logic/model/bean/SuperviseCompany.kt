package com.cylemex.worker.logic.model.bean

/**
 * slices may hold any subclass of the open SuperviseCompanyBean.
 */
data class SuperviseCompany(
    val code: String,
    val onlyCode: String,
    val slices: List<SuperviseCompanyBean>
)
