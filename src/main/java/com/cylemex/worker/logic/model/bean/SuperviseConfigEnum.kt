/*
 * Kinds of row a SuperviseConfigEntity can be, set by its type.
 */
package com.cylemex.worker.logic.model.bean

enum class SuperviseConfigEnum {
    TITLE,
    SUBTITLE,
    ENTRY,
    SPLITLINE
}
