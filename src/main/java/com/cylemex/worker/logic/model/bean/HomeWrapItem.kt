/*
 * Holds one home list row; type names its kind, and the nullable fields carry its data.
 */
package com.cylemex.worker.logic.model.bean

data class HomeWrapItem(
    val type: HomeWorkItemEnum,
    val entrance: QuickEntrance? = null,
    val title: TitleItem? = null,
    val todoItem: TodoItem? = null,

    /**
     * header 类型，默认为 1
     */
    val dataHeaderType: Int? = 1
)
