package com.cylemex.worker.logic.model.bean

/**
 * Fields are var, so equals and hashCode change when any is reassigned.
 */
data class Member(
    var alias:String,//别称
    var avatar:String,//头像
    var nickName:String,//昵称
    var phone:String,//手机号
    var type:String,
    var userId:String//用户ID
)
