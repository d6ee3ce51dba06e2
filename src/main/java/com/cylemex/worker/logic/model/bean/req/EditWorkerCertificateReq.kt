/*
 * Carries a certificate's name, number and record id for an edit request.
 */
package com.cylemex.worker.logic.model.bean.req

data class EditWorkerCertificateReq(val certificateName: String, val certificateNo: String, val id: String)
