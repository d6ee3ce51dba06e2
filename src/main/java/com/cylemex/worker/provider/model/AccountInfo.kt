/*
 * Login payload that AccountManager stores whole as Gson JSON.
 */
package com.cylemex.worker.provider.model

data class AccountInfo(
    var userBaseVO: UserBaseVO,
    val accessToken: AccessToken,
    val imVO: IMUserInfo,
    val needChangePassword:Boolean
)
