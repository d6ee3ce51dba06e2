/*
 * Request carrying an integer project status code and an optional project id.
 */
package com.cylemex.worker.logic.model.bean.req

data class DataCenterReq(val status: Int, var projectId: String = "") {
    companion object {
        /**
         * status takes one of the two constants below; projectId is mutable and defaults to an
         * empty string.
         */
        const val STATUS_BUILDING = 0// 建设中项目
        const val STATUS_COMPLETE = 1// 已完工项目
    }
}
