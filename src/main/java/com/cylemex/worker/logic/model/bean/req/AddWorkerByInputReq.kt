/*
 * Worker name, ID card and type plus project, department, team and worker IDs; every field is
 * mutable, nullable and defaults to null, so any subset can be set.
 */
package com.cylemex.worker.logic.model.bean.req

data class AddWorkerByInputReq(
    // 姓名
    var name: String? = null,
    // 身份证
    var idCard: String? = null,
    // 工人类型
    var workerType: Int? = null,
    // 项目ID
    var projectId: String? = null,
    // 组织ID
    var departmentId: String? = null,
    var teamId: String? = null,
    var workerId: String? = null
)
