/*
 * Lists the update kinds, each with an integer code; no-update uses 3, not 2.
 */
package com.cylemex.android.common.update.entity

enum class AppUpdateType(val type: Int) {
    NO_UPDATE(3), //没有更新
    NORMAL_UPDATE(0), //可选更新
    FORCE_UPDATE(1) //强制更新
}
