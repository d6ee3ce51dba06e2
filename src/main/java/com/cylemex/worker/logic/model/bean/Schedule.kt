/*
 * Describes a card with a title, a code, untyped children, and data that wraps a list of detail
 * records.
 */
package com.cylemex.worker.logic.model.bean

data class Schedule(val title: String, val code: String, val data: Data, val children: List<Any>) : CardBean() {
    data class Data(val detail: List<Detail>)
    /**
     * Dates and timestamps stay as raw strings and nothing here parses them; only projectTime is
     * an Int and pushStatus a Boolean.
     */
    data class Detail(
        val companyId: String,
        val creator: String,
        val finishDate: String,
        val gmtCreate: String,
        val gmtModified: String,
        val id: String,
        val name: String,
        val nodeId: String,
        val projectId: String,
        val projectTime: Int,
        val pushStatus: Boolean,
        val scheduleStatus: String,
        val startDate: String
    )
}
