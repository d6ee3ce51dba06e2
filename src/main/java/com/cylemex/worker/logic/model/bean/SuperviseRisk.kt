/*
 * Holds one supervision risk entry with codes, a title, untyped children and a nested block of
 * risk projects, extending SuperviseCompanyBean.
 */
package com.cylemex.worker.logic.model.bean

data class SuperviseRisk(
    val onlyCode: String,
    val title: String,
    val code: String,
    val data: Data,
    val children: List<Any>
) : SuperviseCompanyBean() {
    data class Data(
        val riskProjectCount: Int,
        val riskProjectList: List<Item>
    ) {
        /**
         * One project can carry several type strings.
         */
        data class Item(
            val projectId: String,
            val projectName: String,
            val type: List<String>
        )
    }
}
