/*
 * Holds one project's cost, schedule and capital figures, and turns its two status codes into
 * display labels and hex colours that are recomputed on each read.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectVO(
    val actualCost: Double,
    val capitalHealthy: Double,
    val capitalStatusInt: Int,
    val costSaving: Double,
    val dateExplainInt: Int,
    val projectCapitalStatus: String,
    val projectDateExplain: String,
    val projectId: String,
    val projectName: String,
    val proportion: Int,
    val surplusDays: Int,
    val theoreticalCost: Double,
    val totalDays: Int,
    val proType: String,
    val actualProfit: Double,
    val managementType: Int
){

    /**
     * Codes 1 to 3 each pick a label, and any other value, such as 0, gives the "无法评估" fallback.
     */
    val dateExplainStr: String get() {
        return when(dateExplainInt){
            1 -> "正常"
            2 -> "有延期风险"
            3 -> "延期"
            else -> "无法评估"
        }
    }


    /**
     * Uses the same codes as dateExplainStr, so each label keeps its matching colour, and unknown
     * codes give "#000000".
     */
    val dateExplainColor: String get() {
        return when(dateExplainInt){
            1 -> "#09A857"
            2 -> "#FFAA1D"
            3 -> "#E80000"
            else -> "#000000"
        }
    }


    /**
     * Reads capitalStatusInt, not the projectCapitalStatus string, with the same 1 to 3 codes and
     * the same fallback.
     */
    val capitalStatusStr: String get() {
        return when(capitalStatusInt){
            1 -> "优秀"
            2 -> "良好"
            3 -> "危险"
            else -> "无法评估"
        }
    }


    val capitalStatusColor: String get() {
        return when(capitalStatusInt){
            1 -> "#09A857"
            2 -> "#FFAA1D"
            3 -> "#E80000"
            else -> "#000000"
        }
    }
}
