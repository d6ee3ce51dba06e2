/*
 * Pairs a read-only list of ApplySettingListItem entries with one non-null label string.
 */
package com.cylemex.worker.logic.model

data class ApplySettingListResp(
        val list: List<ApplySettingListItem>,
        val label: String)
