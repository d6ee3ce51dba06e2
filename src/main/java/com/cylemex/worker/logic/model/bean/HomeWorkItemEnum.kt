/*
 * Names the row kinds that a HomeWrapItem can take through its type field.
 */
package com.cylemex.worker.logic.model.bean

enum class HomeWorkItemEnum {
    TITLE,

    ENTRY,

    TODO,

    /**
     * recyclerView 的头
     */
    DATA_HEADER,
}
