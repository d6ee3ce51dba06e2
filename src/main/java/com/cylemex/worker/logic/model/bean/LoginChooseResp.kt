/*
 * One entry with a type, name, drawable icon, optional title and optional company or project.
 */
package com.cylemex.worker.logic.model.bean

import androidx.annotation.DrawableRes

data class LoginChooseResp(
    val type: Int,
    val title: String?,
    val name: String,
    @DrawableRes
    val icon: Int,
    val companyBean: CompanyBean?,
    val projectBean: ProjectBean?
)
