package com.cylemex.worker.logic.model.bean.req

/**
 * 申请设置编辑请求bean
 */
data class ApplySettingEditReq(
        val list: List<String>,
        val projectId: String? = null,
)
