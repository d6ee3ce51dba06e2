/*
 * Groups quick-entry items under one name, one level deep.
 */
package com.cylemex.worker.logic.model.bean

data class ApplySettingAllQuickResp(
    val children: List<ApplySettingAllQuickItem>,
    val name: String
)
