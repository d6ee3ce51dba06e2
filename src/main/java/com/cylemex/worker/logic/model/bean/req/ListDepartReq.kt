package com.cylemex.worker.logic.model.bean.req

/**
 * desc: 部门列表请求参数
 */
data class ListDepartReq(val companyId: String, val departId: String, val attribute: Int)
