/*
 * Keeps the signed-in account in Preference-delegated strings: the user as Gson JSON, the auth
 * token and a "1"/"0" login-state flag. currentUser decodes the JSON once and caches it, and its
 * setter writes JSON back, so a changed user must be reassigned to persist. saveUserInfo stores
 * the user, then the token, notifies listeners and sets the state to "1"; logout clears them in
 * the same order and sets "0".
 */
package com.cylemex.worker.provider.model

import com.cylemex.android.common.app.AppContext
import com.cylemex.android.common.extension.Preference
import com.google.gson.Gson

import kotlin.reflect.jvm.jvmName

object AccountManager {

    private var userJson by Preference(AppContext, "", "", AccountManager::class.jvmName)

    var authToken: String by Preference(AppContext, "", "", AccountManager::class.jvmName)

    var loginState: String by Preference(AppContext, "", "", AccountManager::class.jvmName)


    private val onAccountStateChangeListeners = ArrayList<OnAccountStateChangeListener>()

    /*
    * 是否登陆
    * */
    fun isLogin(): Boolean {
        // Login is decided by the token alone, not by the stored user or the loginState flag.
        return authToken.isNotEmpty()
    }

    /*
    * 获取账号
    * */
    fun getAccount(): String {
        // Returns the same phone as getPhone; "" when no user is stored.
        return currentUser?.userBaseVO?.phone ?: ""
    }

    fun getPhone(): String {
        return currentUser?.userBaseVO?.phone ?: ""
    }


    /*
    * 获取公司名称
    * */
    fun getOrgName(): String {
        return currentUser?.userBaseVO?.orgName ?: ""
    }

    /*
    * 获取头像
    * */
    fun getAvatar(): String {
        return currentUser?.userBaseVO?.avatar ?: ""
    }

    /*
    *  获取账户姓名
    * */
    fun getUsername(): String {
        return currentUser?.userBaseVO?.userName ?: ""
    }

    /*
    * 获取用户id
    * */
    fun getUserAccountId(): String? {
        return currentUser?.userBaseVO?.id
    }

    private var currentUser: AccountInfo? = null
        get() {
            // Decodes only while the cache is empty; with "" stored it stays null, so every getter
            // above falls back to "" or null.
            if (field == null && userJson.isNotEmpty()) {
                field = Gson().fromJson(userJson, AccountInfo::class.java)
            }
            return field
        }
        set(value) {
            // Writing "" keeps the getter from decoding a stale user after logout.
            if (value == null) {
                userJson = ""
            } else {
                userJson = Gson().toJson(value)
            }
            field = value
        }


    /*
    * 保存用户信息
    * */
    fun saveUserInfo(accountInfo: AccountInfo) {
        currentUser = accountInfo
        // Stored apart from the JSON so isLogin needs no decoding.
        authToken = accountInfo.accessToken.value
        notifyLogin(accountInfo)
        // 登陆
        setCurrentLoginState("1")
    }

    /*
    * 修改公司名字
    * */
    fun updateOrgName(orgName: String) {
        val user = currentUser
        user?.userBaseVO?.orgName = orgName
        // Mutating userBaseVO alone changes only the cache; reassigning runs the setter so the new
        // name is re-serialized.
        currentUser = user
    }

    fun logout() {
        currentUser = null
        authToken = ""
        notifyLogout()
        setCurrentLoginState("0")
    }

    fun getCurrentLoginState(): String {
        return loginState
    }

    fun setCurrentLoginState(state: String) {
        loginState = state
    }

    private fun notifyLogin(user: AccountInfo) {
        onAccountStateChangeListeners.forEach {
            it.onLogin(user)
        }
    }

    private fun notifyLogout() {
        onAccountStateChangeListeners.forEach {
            it.onLogout()
        }
    }
}
