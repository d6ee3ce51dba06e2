package com.cylemex.worker.logic.model.bean

// 进场人数
data class WorkerInputCountResp(
    val projectName: String,// 项目名称
    val inCount: String,// 到场人数
    val notInCount: String,// 未进场
    val totalCount: String// 总人数
)
