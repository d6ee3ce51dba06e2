/*
 * Holds a list of friend entries together with a sequence string.
 */
package com.cylemex.worker.logic.model.bean

data class FriendApplyListResp(val friends: List<FriendItem>, val sequence: String)
