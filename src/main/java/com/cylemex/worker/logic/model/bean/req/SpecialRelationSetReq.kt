package com.cylemex.worker.logic.model.bean.req

/**
 * desc: 特别关系设置请求参数
 */
data class SpecialRelationSetReq(val relationType: Int, val value: Int, val friendId: String)
