/*
 * Mutable data holder for a full user record, nesting project details in UserProjectInfoVO.
 */
package com.cylemex.worker.logic.model.bean

/**
 * defaultEmptyValue defaults to "-" and is the only read-only field.
 */
data class UserAllInfo(
    var id: String,
    var userName: String,
    var orgName: String,
    var gender: Int,
    var phone: String,
    var email: String,
    var avatar: String,
    var creator: String,
    var state: Int,
    var accountName: String,
    var accountType: Int,
    var hasAuth: Boolean,
    var prop: String,
    var userProjectInfoVO: UserProjectInfoVO,
    val defaultEmptyValue: String = "-",
)
