package com.cylemex.worker.utils

import android.content.Context
import android.content.Intent
import com.cylemex.worker.provider.model.AccountManager

fun isLogined(): Boolean = AccountManager.isLogin()

/**
 * Runs block when logged in; otherwise opens the login screen instead (named, as
 * LoginActivity.launch opens it, so that this helper does not depend on the screen).
 */
fun Context.afterLogin(block: () -> Unit) {
    if (isLogined()) {
        block()
    } else {
        startActivity(
            Intent().setClassName(this, "com.cylemex.worker.ui.login.LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}

@JvmName("afterLoginWith")
fun afterLogin(context: Context, block: () -> Unit) = context.afterLogin(block)

fun String.isWebUrl(): Boolean = startsWith("http://", true) || startsWith("https://", true)
