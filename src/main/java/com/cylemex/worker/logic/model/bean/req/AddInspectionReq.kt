/*
 * Holds one project inspection: photo and caption lists, an integer result, and required time and
 * processor strings.
 */
package com.cylemex.worker.logic.model.bean.req

data class AddInspectionReq(
    val photo: List<String>,
    val projectId: String,
    val caption: List<String>,
    val result: Int,
    val requiredTime: String,
    val requiredProcessor: String
)
