package com.cylemex.worker.logic.model.bean

/**
 * All three fields are non-null Strings, so avatar must always be present.
 */
data class ContractMember(
    val userName: String,//成员姓名

    val userId: String,//成员id

    val avatar: String//头像
)
