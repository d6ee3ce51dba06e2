/*
 * Pairs a nickname with a user id, and both fields can be reassigned after construction.
 */
package com.cylemex.worker.logic.model.bean.req

data class TeamChatCreateItem(var nickName: String,var userId: String)
