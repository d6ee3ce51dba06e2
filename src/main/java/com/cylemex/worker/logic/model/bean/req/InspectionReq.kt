/*
 * Request pairing a project id with an integer status code.
 */
package com.cylemex.worker.logic.model.bean.req

data class InspectionReq(val projectId: String, val status: Int)
