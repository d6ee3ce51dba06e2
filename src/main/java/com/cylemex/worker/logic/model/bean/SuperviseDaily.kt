/*
 * Daily supervision entry, a SuperviseCompanyBean, holding codes, title, a counted tip and untyped
 * children.
 */
package com.cylemex.worker.logic.model.bean

data class SuperviseDaily(
    val onlyCode: String,
    val title: String,
    val code: String,
    val data: Data,
    val children: List<Any>
) : SuperviseCompanyBean() {
    data class Data(
        val tip: String,
        val count: Int
    )
}
