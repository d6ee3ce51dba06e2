/*
 * Describes a card whose data wraps a list of detail records, while children stays untyped and may
 * hold any objects.
 */
package com.cylemex.worker.logic.model.bean

data class Safety(val title: String, val code: String, val data: Data, val children: List<Any>) : CardBean() {
    data class Data(val detail: List<Detail>)
    /**
     * Each detail pairs numeric result and status codes with a status text.
     */
    data class Detail(
        val caption: String,
        val code: String,
        val id: String,
        val inspector: String,
        val projectId: String,
        val requiredProcessor: String,
        val result: Int,
        val status: Int,
        val statusText: String
    )
}
