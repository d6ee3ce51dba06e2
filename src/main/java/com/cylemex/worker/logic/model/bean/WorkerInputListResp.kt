package com.cylemex.worker.logic.model.bean

import android.graphics.Color

// 进场分页
data class WorkerInputListResp(
    val workerId: String,// 主键
    val name: String,// 名字
    val baseId: String,// 身份证号
    val teamId: String,// 班组Id
    val teamName: String,// 班组Name
    val approachState: Int,// 报道状态
    val approachStateText: String,// 报道状态名称
    val headPhoto: String// 头像图片
) {
    // 状态 - 颜色
    fun approachStateTextColor(): Int = Color.parseColor(if (approachState == 3) "#F55353" else "#4367F0")
}
