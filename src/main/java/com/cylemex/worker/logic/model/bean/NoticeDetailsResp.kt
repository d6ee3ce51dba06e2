/*
 * Carries three strings; the date stays plain text and is never parsed.
 */
package com.cylemex.worker.logic.model.bean

data class NoticeDetailsResp(val title: String, val date: String, val content: String)
