package com.cylemex.worker.logic.model

/**
 * Only id and scheme may be null. scheme is opened after login.
 */
data class CountdownItemResp(
    val id: String?,
    val content: String,//内容
    val projectName: String,//项目和公司名称
    val detail: String,//内容详情
    val days: Int,//剩余时间
    val expiryDate: String,//yyyy-MM-dd格式
    val scheme:String?//登录后的跳转地址
)
