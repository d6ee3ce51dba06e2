/*
 * Immutable holder that groups lists of ProjectVO, integer counts, a yearly Double total and four
 * explanation strings under a companyId, and is bundled into WorkbenchData.
 */
package com.cylemex.worker.logic.model.bean

/**
 * The four explanation strings are the only nullable fields; every list must be non-null, though a
 * list may be empty.
 */
data class Workbench(
    val capitalRiskExplain: String?,
    val allProjectDCVOs: List<ProjectVO>,
    val capitalVOS: List<ProjectVO>,
    val companyId: String,
    val completionVOs: List<ProjectVO>,
    val constructionNum: Int,
    val dateRiskExplain: String?,
    val directNum: Int,
    val directSalesVOs: List<ProjectVO>,
    val exceptionRiskExplain: String?,
    val safetyRiskExplain: String?,
    val fundDangerNum: Int,
    val fundExcellentNum: Int,
    val fundGoodNum: Int,
    val jointOperationNum: Int,
    val jointOperationVOs: List<ProjectVO>,
    val yearAllOutputValue: Double
)
