/*
 * Groups cost construction, funds summary and head sections into one value.
 */
package com.cylemex.worker.logic.model.bean

data class ProjectOverview(
    val costConstruction: CostConstruction,
    val fundsSummary: FundsSummary,
    val head: OverViewHead,
)
