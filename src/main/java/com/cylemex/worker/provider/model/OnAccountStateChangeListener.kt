/*
 * AccountManager calls onLogin after saving user and token, and onLogout after clearing them.
 */
package com.cylemex.worker.provider.model

interface OnAccountStateChangeListener {
    fun onLogin(user: AccountInfo)
    fun onLogout()
}
