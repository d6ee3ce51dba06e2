/*
 * Opens in-app pages from URLs that start with the app's scheme prefix by routing them through
 * ARouter. Any such URL that ARouter has no route for goes to the system as an ACTION_VIEW intent,
 * and every other URL only shows a toast. It also tells whether a scheme string is the project
 * entrance one.
 */
package com.cylemex.worker.ui.tabs.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.cylemex.android.common.extension.toast
import com.cylemex.worker.constant.SchemeConstant

/**
 * Scheme 相关工具类
 */
object SchemeHelper {
    /**
     * 通过 Scheme 进行 导航跳转
     */
    fun navigateWithScheme(url: String, activity: Context) {
        if (url.startsWith(SchemeConstant.URI_PREFIX)) {
            ARouter.getInstance()
                .build(Uri.parse(url))
                .navigation(activity, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    override fun onLost(postcard: Postcard?) {
                        // onLost means ARouter matched no route, so the same URL goes to whichever
                        // installed app handles it.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }

                    override fun onArrival(postcard: Postcard?) {
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }
                })
        } else {
            toast("无效的scheme")
        }
    }

    /**
     * 是否为项目入口 scheme
     */
    fun isProjectEntranceScheme(scheme: String): Boolean {
        return scheme == SchemeConstant.PROJECT_ENTRANCE
    }
}
