/*
 * Holds a user's detail fields and derives display text and two opposite 0/4 codes from them.
 */
package com.cylemex.worker.logic.model.bean

//用户详情
data class UserProfile(
    val avatar: String,//头像
    val prop: String,//备注
    val mobile: String,//手机号
    val userId: String,//用户id
    val nickName: String,//昵称
    val hasAuth: Boolean,//是否实名
    val workFriend: Boolean,//是否工友
    val showName: String,//show_name
    val applyInfo: FriendApplyInfo,//申请记录
    val relation: Relation,//与登陆账户的关系
    var black: Int//是否拉黑
    ){
    fun getUserRealName(): String = showName

    /**
     * Falls back to nickName only when relation.alias is null; an empty alias is returned as is.
     */
    fun getUserAlias(): String = (relation.alias ?: nickName)
    /**
     * hasAuth true gives 0, false gives 4; noRealName gives the reverse.
     */
    fun isRealName(): Int = if (hasAuth) 0 else 4

    fun noRealName(): Int = if (!hasAuth) 0 else 4

    fun showProp(): String{

       return "备注：${if (prop.isEmpty())"该用户很懒，什么都没写" else prop}"
    }
}
