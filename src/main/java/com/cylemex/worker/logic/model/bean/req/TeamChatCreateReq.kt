/*
 * Wraps a read-only list of TeamChatCreateItem entries, and nothing here rejects an empty list.
 */
package com.cylemex.worker.logic.model.bean.req

data class TeamChatCreateReq(val users: List<TeamChatCreateItem>)
