/*
 * Holds one company or project entry and turns its mutable selection flag into a view visibility.
 */
package com.cylemex.worker.logic.model.bean

import android.view.View

data class CompanyOrProjectItem(
    val id: String, val name: String,
    val tenantId: String?,
    val companyId: String?,
    val icon: String?,
    var isSelect: Boolean,
    var floor: String? = null,
    var badgeNumber: Int?,
    val needShowForwardIcon: Boolean = true,
) {
    /**
     * INVISIBLE rather than GONE keeps the hidden view's layout space.
     */
    fun isSelectShow(): Int {
        return if (isSelect)
            View.VISIBLE
        else
            View.INVISIBLE
    }

    fun getAbbreviationName() = name

}
