/*
 * Carries three text values together: a calendar string, a lunar calendar string and a name.
 */
package com.cylemex.worker.logic.model.bean

data class WelcomeInfo(
    val calendar: String,
    val lunarCalendar: String,
    val name: String
)
