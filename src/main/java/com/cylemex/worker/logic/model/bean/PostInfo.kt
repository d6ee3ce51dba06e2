/*
 * Holds one post work-order record and turns its fields into display values: an icon taken from
 * icons at iconIndex, a Chinese label for managementType, and a text color that follows isSelect.
 */
package com.cylemex.worker.logic.model.bean

import android.graphics.Color

/**
 * 岗位工单信息 实体类
 */
data class PostInfo(
    val id: String,
    val name: String,
    val companyId: String?,
    val fullName: String?,
    val positionIdNames: List<PositionIdNames>?,
    val type: Int,
    val tenantId: String,
    val managementType: Int?,//	管理类型 1 直营 2.联营 3.合营
    val projectLeader: String?,//	项目负责人
    val leaderPhone: String?,//	项目负责人电话
    var iconIndex: Int = 0,//图片索引
    var isSelect: Boolean = false, //是否选中
) {
    /**
     * 项目图标
     */
    fun getProjectIcon() = icons[iconIndex]

    /**
     * 管理类型状态
     * 1 直营 2.联营 3.合营
     */
    fun getManagementTypeStatus() = when (managementType) {
        // A null managementType, or any value outside 1 to 3, falls through to 未知.
        1 -> "直营"
        2 -> "联营"
        3 -> "合营"
        else -> "未知"
    }


    /**
     * 岗位Adapter item字体颜色
     */
    fun getSelectTextColor(): Int {
        // Blue when selected and black otherwise, parsed again on every call.
        return Color.parseColor(if (isSelect) "#3A79EF" else "#000000")
    }
}
