/*
 * Holds one labour worker from a list and turns its raw codes into display values: group-state
 * colour, abnormal text and colour, working-hours text and a salary-type check. Each helper reads
 * only this instance's fields. Among the constructor fields, only salaryType and salaryTypeText
 * can be reassigned.
 */
package com.cylemex.worker.logic.model.bean

import android.graphics.Color
import com.cylemex.android.common.extension.defaultMoneyFormat
import com.cylemex.worker.R

/**
 * desc  : 劳务工列表 - 一个劳务工信息对象
 */
data class WorkerTeamInfoItem(
    val headPhoto: String,
    val name: String,
    val workerType: Int,
    val workerTypeText: String,
    var salaryType: Int,
    var salaryTypeText: String,
    val inGroupState: Int, //劳务工在组状态（1在组、2离组
    val inGroupStateText: String,
    val phone: String? = "",
    val workerId: String,
    val baseId: String,
    /**
     * 异常状态（0无异常，1有异常
     */
    val isAbnormal: Int? = 0,
    /**
     * 总工时
     */
    val totalWorkingHours: Double? = 0.0
) {

    /**
     * Codes 1 and 2 are the inGroupState values that showColor compares against.
     */
    enum class stateEnum(val type: String, val code: Int) {
        WORKER_TYPE_IN_GROUP("在组", 1),
        WORKER_TYPE_LEAVE("离组", 2),
    }

    /**
     * 通用劳务工
     */
    fun isGeneral(): Boolean {
        return workerType == 0
    }


    /**
     * 文字颜色
     */
    fun showColor(): Int {
        return if (inGroupState == stateEnum.WORKER_TYPE_IN_GROUP.code) {
            Color.parseColor("#007AFF")
        } else if (inGroupState == stateEnum.WORKER_TYPE_LEAVE.code) {
            Color.parseColor("#F55353")
        } else {
            // Reached for any group state other than 1 or 2, for example 0.
            R.color.gray_normal
        }
    }

    fun getIsAbnormalText(): String {
        // Null counts as abnormal, so only an explicit 0 gives 无异常; for example, 2 gives 有异常.
        return if (isAbnormal == null || isAbnormal != 0) {
            "有异常"
        } else {
            "无异常"
        }
    }

    fun abnormalTextColor(): Int {
        // Uses the same test as getIsAbnormalText, so the text and its colour stay paired: red for
        // abnormal, blue for none.
        return if (isAbnormal == null || isAbnormal != 0) {
            Color.parseColor("#F55353")
        } else {
            Color.parseColor("#007AFF")
        }
    }

    /**
     * 总工时
     */
    fun workHoursText(): String {
        // A null total is shown as 0.0 before it is formatted.
        return "${(totalWorkingHours ?: 0.0).defaultMoneyFormat()}工时"
    }

    /**
     * 目前计薪未知
     */
    fun isSalaryTypeNull(): Boolean {
        // Only codes 1 and 2 count as known, so 0 or 3 returns true.
        return !(salaryType == 1 || salaryType == 2)
    }
}
