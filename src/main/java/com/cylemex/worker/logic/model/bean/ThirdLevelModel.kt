/*
 * Describes a typed organization entry with optional department children and an
 * unchecked-by-default flag.
 */
package com.cylemex.worker.logic.model.bean

import java.util.ArrayList

data class ThirdLevelModel(
    var title: String,
    var type: OrganizationType,
    var id: String,
    var desc: String,
    val childItems: ArrayList<DepartmentVOS>? = null,
    var isCheck: Boolean = false
)
