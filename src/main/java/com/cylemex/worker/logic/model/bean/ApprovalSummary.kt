package com.cylemex.worker.logic.model.bean

data class ApprovalSummary(
    val participation: ApprovalSummaryItem,
    val sponsor: ApprovalSummaryItem,
    val todo: ApprovalSummaryItem
)
