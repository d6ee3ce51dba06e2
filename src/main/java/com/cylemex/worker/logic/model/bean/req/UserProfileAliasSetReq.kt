/*
 * Holds a friend id and an alias, both required non-null strings.
 */
package com.cylemex.worker.logic.model.bean.req

data class UserProfileAliasSetReq(val friendId: String, val alias: String)
