/*
 * Models a team row whose isSelected value drives both selection display and name color.
 */
package com.cylemex.worker.logic.model.bean

import android.graphics.Color

data class TeamListItem(
    val teamId: String,
    val teamName: String,
    val departmentId: String,
    var isSelected: Int,
) {

    fun showSelect(): Boolean {
        return isSelected != 0
    }

    fun teamNameColor(): Int {
        // Only 1 picks the highlight; a value such as 2 still shows selected but keeps the default
        // color.
        return if (isSelected == 1) {
            Color.parseColor("#4367F0")
        } else {
            Color.parseColor("#212121")
        }
    }

}
