/*
 * Carries optional worker profile settings; each field stays null unless given.
 */
package com.cylemex.worker.logic.model.bean.req

data class WorkerInfoSettingReq(
    val education:Int? = null,
    val martitalStatus:Int? = null,
    val certificateList:ArrayList<Certificate>? = null
) {
    /**
     * Pairs a certificate name with its number.
     */
    data class Certificate(
        val certificateName:String,
        val certificateNo:String
    )
}
