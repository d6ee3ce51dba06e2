package com.cylemex.worker.logic.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 所属公司
 */

data class SimpleCompanyInfo(
    @SerializedName("companyId")
    val id: String,
    @SerializedName("companyName")
    val name: String,
    val tenantId: String?
)
