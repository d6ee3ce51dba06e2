/*
 * Wraps the app-wide AppContext for string and label look-ups, and tells whether an app is
 * installed by asking the package manager for its package info.
 */
package com.cylemex.worker.utils

import android.content.pm.PackageManager
import androidx.annotation.StringRes
import com.cylemex.android.common.app.AppContext

/**
 * App-wide look-ups: strings and the app's name, and whether a share target app is installed.
 */
object GlobalUtil {
    fun getString(@StringRes resId: Int): String = AppContext.getString(resId)

    /**
     * The label comes from the application entry of the app's own manifest.
     */
    fun getAppName(): String = AppContext.applicationInfo.loadLabel(AppContext.packageManager).toString()

    fun isWechatInstalled() = isInstalled("com.tencent.mm")

    fun isQQInstalled() = isInstalled("com.tencent.mobileqq")

    fun isDingDingInstalled() = isInstalled("com.alibaba.android.rimet")

    /**
     * Installed means getPackageInfo finds the package; NameNotFoundException maps to false, and
     * other exceptions propagate.
     */
    private fun isInstalled(packageName: String): Boolean = try {
        AppContext.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
