/*
 * Lets React Native JS drive native navigation against the current activity: opening inspection
 * details and share previews, fetching updates, logging out and setting status-bar mode. Methods
 * that take a promise store it in mPromise. The activity-result listener registered in init
 * resolves it with an empty string when any activity returns RESULT_OK. Any other result leaves it
 * pending. Most calls do nothing when no activity is current.
 */
package com.cylemex.worker.react.module

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.cylemex.android.common.extension.toast
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.logic.event.ProjectVersionStatusBarHide
import com.cylemex.worker.react.RNActivity
import com.cylemex.worker.ui.inspection.InspectionActivity
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.cylemex.worker.ui.web.LogPreViewWebActivity
import com.cylemex.worker.utils.LogoutCleanupHelper
import com.cylemex.worker.utils.isWebUrl
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.alert

class ReactNavigationModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    data class ProjectInfo(val projectId: String, val projectName: String)

    override fun getName(): String {
        return "NavigationModule"
    }

    init {
        reactContext.addActivityEventListener(object : ActivityEventListener {
            override fun onActivityResult(
                activity: Activity,
                requestCode: Int,
                resultCode: Int,
                data: Intent?
            ) {
                if (resultCode == Activity.RESULT_OK) {
                    // JS learns only that the screen returned OK; no data from the Intent is
                    // passed on.
                    mPromise?.resolve("")
                }
            }

            override fun onNewIntent(intent: Intent?) {
            }
        })
    }

    @ReactMethod
    fun exit() {
        currentActivity?.finish()
    }

    @ReactMethod
    fun performActionWithUrl(url: String) {
        // With no current activity the URL is dropped and a toast is shown instead.
        currentActivity?.let {
            SchemeHelper.navigateWithScheme(url, it)
        } ?: toast("current activity exception")
    }

    @ReactMethod
    fun navigateToInspectionDetail(
        id: String,
        projectId: String,
        status: Int,
        promise: Promise
    ) {
        // Stored before launching so that the result listener can resolve it when the inspection
        // screen returns OK.
        mPromise = promise
        currentActivity?.run {
            InspectionActivity.launch(this, id, projectId, status)
        }
    }

    @ReactMethod
    fun navigateToSharePage(
        fileName: String,
        suffixUri: String,
        title: String?,
        promise: Promise
    ) {
        mPromise = promise
        // Full web URLs pass through unchanged; anything else is treated as a path suffix and
        // appended to a fixed base, so "/a.pdf" becomes base plus "/a.pdf".
        val uri = if (suffixUri.isWebUrl()) suffixUri else "https://h5.example" + suffixUri
        Log.e("ReactNavigationModule", "navigateToSharePage: $uri")
        currentActivity?.run {
            // A null title is passed as an empty string, and the last flag is true only when a
            // non-empty title is given.
            LogPreViewWebActivity.start(
                this,
                title ?: "",
                fileName,
                uri,
                !TextUtils.isEmpty(title)
            )
        }
    }

    @ReactMethod
    fun navigateToUpdate() {
        val activity = currentActivity
        // Only RNActivity can fetch updates; from any other activity the call does nothing.
        if (activity is RNActivity) {
            activity.performFetchUpdate()
        }
    }

    @ReactMethod
    fun navigateExitLogin() {
        currentActivity?.run {
            alert("是否确认退出账号?", "提示") {
                negativeButton("取消") {}
                positiveButton("确定") {
                    // The server logout runs in a coroutine, and the local cleanup below is posted
                    // separately 100 ms later; it does not wait for the request to finish.
                    GlobalScope.launch(Dispatchers.Main) { UserRepository.fetchLogout() }
                    Handler().postDelayed({
                        LogoutCleanupHelper.onLogout()
                        // currentActivity is read again after the delay, so the login screen opens
                        // from whichever activity is current at that point.
                        currentActivity?.run {
                            LoginActivity.launch(this)
                            this.finish()
                        }
                    }, 100)
                }
            }?.show()
        }
    }

    /**
     * 执行登出操作时的 Native 的逻辑处理
     */
    @ReactMethod
    fun onLoginOut() {
        // Same cleanup and relaunch as the confirmed branch of navigateExitLogin, but with no
        // confirmation dialog and no server logout call.
        LogoutCleanupHelper.onLogout()
        currentActivity?.run {
            LoginActivity.launch(this)
            this.finish()
        }
    }

    @ReactMethod
    fun translucentStatusBar(status: Int) {
        //状态栏是否沉浸
        if (currentActivity == null) return
        // status is forwarded unchanged in the event, and the subscribers decide how to apply it.
        EventBus.getDefault().post(ProjectVersionStatusBarHide(status))
    }

    /**
     * Shared by navigateToInspectionDetail and navigateToSharePage; a later call replaces the
     * stored promise.
     */
    private var mPromise: Promise? = null
}
