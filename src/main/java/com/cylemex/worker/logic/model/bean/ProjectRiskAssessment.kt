/*
 * Holds a project risk assessment card with a title, code, child items and a Data payload. Data
 * maps its integer schedule and capital status codes to display labels and hex color strings. Both
 * codes use the same scheme: 1, 2 and 3 each pick their own label and color, and any other value
 * falls back to the "cannot assess" label shown in black.
 */
package com.cylemex.worker.logic.model.bean

/**
 * 项目风险评估
 */
data class ProjectRiskAssessment(val title: String, val code: String, val data: Data, val children: List<Any>) : CardBean() {
    /**
     * The nullable Double fields may be absent from the response; totalDays defaults to 0 when not
     * supplied, while every other field must be given.
     */
    data class Data(
        val actualProfit: Double?,
        val capitalHealthy: Double?,
        val capitalStatusInt: Int, val dateExplainInt: Int, val managementType: Int,
        val projectCapitalStatus: String, val projectDateExplain: String,
        val projectId: String, val projectName: String,
        val proportion: Double?, val surplusDays: Int, val totalDays: Int = 0, val theoreticalCost: Double?,
        val actualCost: Double?, val costSaving: Double?
    ) {
        fun getDateExplainStr(): String {
            // Any code outside 1 to 3, such as 0, yields the "cannot assess" label rather than
            // failing.
            return if (dateExplainInt == 1) {
                "正常"
            } else if (dateExplainInt == 2) {
                "有延期风险"
            } else if (dateExplainInt == 3) {
                "延期"
            } else {
                "无法评估"
            }
        }

        fun getDateExplainColor(): String {
            // Colors follow getDateExplainStr case for case, so a code of 2 gives #FFAA1D next to
            // the delay-risk label.
            return if (dateExplainInt == 1) {
                "#09A857"
            } else if (dateExplainInt == 2) {
                "#FFAA1D"
            } else if (dateExplainInt == 3) {
                "#E80000"
            } else {
                "#000000"
            }
        }

        /**
         * Recomputed from capitalStatusInt on each access, while the date mapping is exposed as
         * functions instead.
         */
        val capitalStatusStr: String get() {
            return if (capitalStatusInt == 1) {
                "优秀"
            } else if (capitalStatusInt == 2) {
                "良好"
            } else if (capitalStatusInt == 3) {
                "危险"
            } else {
                "无法评估"
            }
        }

        val capitalStatusColor: String get() {
            return if (capitalStatusInt == 1) {
                "#09A857"
            } else if (capitalStatusInt == 2) {
                "#FFAA1D"
            } else if (capitalStatusInt == 3) {
                "#E80000"
            } else {
                "#000000"
            }
        }
    }
}
