/*
 * Groups project and supplier ids and names with a list of image links, all required.
 */
package com.cylemex.worker.logic.model.bean.req

data class CreateReceivingOrderDraftReq(
    val projectName: String, //项目名称
    val projectId: String, //项目Id
    val supplierId: String, //供应商Id
    val supplierName: String, //供应商名称
    val totalImageList:List<String> //签证单图片链接
)
