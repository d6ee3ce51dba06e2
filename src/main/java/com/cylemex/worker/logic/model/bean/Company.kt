/*
 * Holds company details plus a mutable selection flag turned into a view visibility.
 */
package com.cylemex.worker.logic.model.bean

import android.view.View

data class Company(
    val companyId: String,
    val companyName: String,
    val logoUrl: String,
    var isSelect: Boolean
)
{
    fun isSelectShow():Int{
        return if (isSelect){
            // 0 equals View.VISIBLE; unselected items stay hidden but keep their space.
            0
        }else {
            View.INVISIBLE
        }
    }
}
