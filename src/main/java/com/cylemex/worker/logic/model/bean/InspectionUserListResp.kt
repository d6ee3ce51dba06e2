/*
 * Wraps a list of users, each with an avatar, a name and an id.
 */
package com.cylemex.worker.logic.model.bean

data class InspectionUserListResp (
    val list:List<UserItem>
) {

        data class UserItem(
            val avatar: String,
            val userName: String,
            val userId: String
        )

}
