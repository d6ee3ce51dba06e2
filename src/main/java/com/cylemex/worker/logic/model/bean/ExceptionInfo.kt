/*
 * Holds a titled, coded entry whose children each carry a code, a title and data with a count that
 * defaults to 0 and an optional scheme.
 */
package com.cylemex.worker.logic.model.bean

data class ExceptionInfo(
    val title: String,
    val code: String,
    val data: Any,
    val children:List<Item>
): CardBean() {
    data class Item(
        val code: String,
        val data: Data,
        val title: String,
    )

    data class Data(
        val num: Int=0,
        val scheme: String?
    )
}
