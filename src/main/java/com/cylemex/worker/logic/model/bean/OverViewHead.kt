package com.cylemex.worker.logic.model.bean

/**
 *项目全景介绍页面，顶部概览展示数据
 */
data class OverViewHead(
    val approachCount: String?,
    val completeOutputRatio: String?,
    val onlineCount: String?,
    val projectName: String?,
    val remainDays: String?
)
