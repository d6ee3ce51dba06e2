package com.cylemex.worker.logic.model.bean

/**
 * scheme is the only nullable field; all others must be present.
 */
data class TodoItem(
    val time: String,
    val gmtCreate: String,
    val title: String,
    val type: String,
    val scheme: String?,
    val tenantId: String,
    val userId: String,
    val icon: String,
    val endTime: String,
    val timer: Boolean // 是否是闹钟

)
