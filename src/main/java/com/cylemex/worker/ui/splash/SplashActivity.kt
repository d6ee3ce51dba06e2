/*
 * Shows a splash screen with a fixed version label, then waits 1000 ms on a handler and chooses
 * the next screen. A stored first-install flag sends the user to the guide; otherwise the login
 * state picks the main or login screen. The splash then finishes itself. `firstEnter` is kept in
 * the companion, so it lasts for the whole process and is cleared on the first `initView`.
 * `onDestroy` drops any navigation that is still waiting.
 */
package com.cylemex.worker.ui.splash

import android.content.Intent
import android.os.Handler
import com.cylemex.android.common.view.BaseActivity
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.ui.main.MainActivity
import com.cylemex.worker.utils.PrefUtil
import com.cylemex.worker.utils.isLogined
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity() {

    private val handler = Handler()

    override fun initView() {
        super.initView()
        setStatusBarBackground(com.cylemex.worker.R.color.white)
        setupAppVersionShow()
        if (!firstEnter) {
            onIntent()
        } else {
            firstEnter = false
            delayNavToNextAct()
        }
    }


    private fun delayNavToNextAct() {
        // The handler uses the looper of the main thread, where the activity is constructed.
        // The 1000 ms is how long the splash stays up.
        handler.postDelayed({
            navigate2NextAct()
        }, 1000)
    }

    // The login check does not change the delay here, because the actual screen choice happens
    // later in `navigate2NextAct`.
    private fun onIntent() {
        val isLogined = isLogined()
        if (isLogined) {
            delayNavToNextAct()
        } else {
            delayNavToNextAct()
        }
    }

    // A null intent opens the main screen normally. Otherwise the intent is passed on so the main
    // screen can open a session detail.
    private fun showMainActivity(intent: Intent?) {
        if (intent == null) {
            MainActivity.launch(this)
        } else {
            MainActivity.launchForNavToSessionDetail(this, intent)
        }
    }

    private fun setupAppVersionShow() {
        val versionShowName = "版本号：5.15.5"
        tv_version.text = versionShowName
    }

    private fun navigate2NextAct() {
        // The preference defaults to true, so a fresh install always goes to the guide until false
        // is stored under that key. The `return` skips the login routing.
        if (isFirstInstall) {
            GuideActivity.start(this)
            finish()
            return
        }
        if (isLogined()) {
            MainActivity.launch(this)
        } else {
            LoginActivity.launch(this)
        }
        finish()
    }

    companion object {
        var firstEnter = true

        /**
         * This is not a cached field: every read and write goes straight to `PrefUtil` under the
         * key `"isFirstInstall"`.
         */
        var isFirstInstall: Boolean
            get() = PrefUtil.getValue("isFirstInstall", true)
            set(isFirst) = PrefUtil.setValue("isFirstInstall", isFirst)
    }

    override fun getContentLayoutId(): Int = com.cylemex.worker.R.layout.activity_splash

    override fun onDestroy() {
        // Clearing the pending callbacks before `super.onDestroy()` stops a delayed navigation
        // from starting another screen after the splash has been destroyed, for example when the
        // user leaves within the 1000 ms.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
