package com.cylemex.worker.logic.model.bean.req

/**
 * 添加工人证书请求Bean
 */
data class AddWorkerCertificateReq(
        //证书名称
        val certificateName: String,
        //证书编号
        val certificateNo: String,
)
