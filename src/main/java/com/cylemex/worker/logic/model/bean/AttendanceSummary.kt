/*
 * Groups overall worker counts, yesterday's rate and one AttendanceTeam row per team.
 */
package com.cylemex.worker.logic.model.bean

data class AttendanceSummary(
    val onlineWorker: String,
    val totalWorker: String,
    val yesterdayRate: Double,
    val teams: List<AttendanceTeam>
) {
    /**
     * Appends a percent sign to the raw Double with no rounding, so 87.5 gives "87.5%".
     */
    val formatRate: String
        get() = "$yesterdayRate%"
}
