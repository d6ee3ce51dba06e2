/*
 * Holds one user's profile and account fields as a data class; every field is read-only except
 * orgName, which can be reassigned after the object is built.
 */
package com.cylemex.worker.provider.model

data class UserBaseVO(
        val id: String,
        val userName: String,
        val gender: Int,
        val phone: String,
        val email: String,
        val avatar: String,
        val gmtCreate: String,
        val creator: String,
        val modifier: String,
        val modifierName: String,
        val gmtModify: String,
        val state: String,
        val accountName: String,
        val accountType: String,
        var orgName: String
) {
}
