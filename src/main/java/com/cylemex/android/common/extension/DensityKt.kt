/*
 * Converts between dp and px with the app's display density, and reports the screen size in
 * pixels.
 */
package com.cylemex.android.common.extension

import com.cylemex.android.common.app.BaseApp

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 +
 * 0.5, which becomes 28.
 */
fun dp2px(dp: Float) = (BaseApp.instance.resources.displayMetrics.density * dp + 0.5f).toInt()
fun px2dp(px: Float) = (px / BaseApp.instance.resources.displayMetrics.density + 0.5f).toInt()

fun getScreenWidth() = BaseApp.instance.resources.displayMetrics.widthPixels
fun getScreenHeight() = BaseApp.instance.resources.displayMetrics.heightPixels

// 分辨率字符串
fun screenPixel() = with(BaseApp.instance.resources.displayMetrics) {
    "${widthPixels}X$heightPixels"
}
