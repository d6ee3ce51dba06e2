package com.cylemex.worker.logic.model.bean

/**
 * 接口返回值实体
 */
data class HomeTodoItemsResp(
    val current: Int,
    val pages: Int,
    val records: List<TodoItem>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
