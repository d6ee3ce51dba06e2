/*
 * Keeps at most one splash dialog as global state. show remembers the activity weakly and, on its
 * UI thread, opens a non-cancelable dialog with the given theme, unless the activity is finishing.
 * hide runs on the UI thread of the passed activity, or else the remembered one, and dismisses and
 * forgets the dialog.
 */
package com.cylemex.worker.ui.splash

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import com.cylemex.worker.R
import java.lang.ref.WeakReference

/**
 * 闪屏：在页面内容准备好之前覆盖在页面之上的全屏对话框
 */
object SplashScreen {
    private var mSplashDialog: Dialog? = null
    private var mActivity: WeakReference<Activity>? = null

    fun show(activity: Activity, themeResId: Int, fullScreen: Boolean) {
        mActivity = WeakReference(activity)
        activity.runOnUiThread {
            if (!activity.isFinishing) {
                mSplashDialog = Dialog(activity, themeResId).apply {
                    setContentView(R.layout.layout_splash_screen)
                    setCancelable(false)
                    if (fullScreen) {
                        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    show()
                }
            }
        }
    }

    fun hide(activity: Activity?) {
        // With neither activity there is no thread to run on, so nothing happens.
        val act = activity ?: mActivity?.get() ?: return
        act.runOnUiThread {
            // A dialog whose activity is destroyed is not dismissed, but the reference is still
            // dropped.
            mSplashDialog?.takeIf { it.isShowing && !act.isDestroyed }?.dismiss()
            mSplashDialog = null
        }
    }
}
