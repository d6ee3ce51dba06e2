/*
 * Holds one team's name with its online and total worker counts as strings.
 */
package com.cylemex.worker.logic.model.bean

data class AttendanceTeam(
    val onlineWorker: String,
    val totalWorker: String,
    val teamName: String
) {
    /**
     * Yields only the online count with a trailing slash, so "5" gives "5/"; totalWorker is not
     * part of it.
     */
    val formatOnlineWorkerCount: String
        get() = "$onlineWorker/"
}
