/*
 * Tells heading rows apart from entry cells in the settings grid.
 */
package com.cylemex.worker.ui.mine.adapter

enum class ApplySettingItemEnum {
    TITLE, CONTENT
}
