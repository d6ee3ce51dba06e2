/*
 * CardBean subtype carrying a title, a code, a Data wrapper holding schema, and an untyped
 * children list.
 */
package com.cylemex.worker.logic.model.bean

/**
 * 报表卡片
 */
data class ReportForms(
    val title: String,
    val code: String,
    val data: Data,
    val children: List<Any>
) : CardBean() {
    data class Data(
        val schema: String
    )
}
