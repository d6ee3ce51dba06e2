/*
 * Holds a user's project counts, kept as strings, and company name.
 */
package com.cylemex.worker.logic.model.bean

data class UserProjectInfoVO(
    var projectTotal: String,//发布项目数量
    var trackTotal: String,//项目历程数量
    var companyName: String,//公司名称
)
