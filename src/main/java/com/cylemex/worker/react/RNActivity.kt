/*
 * Hosts a React Native screen named "appRn" and builds its launch properties from a page extra or
 * a data URI, filling in company, project, identity and account values from the app's managers.
 * onCreate first starts watching app update results, then records the current React context. If no
 * context exists yet, a one-shot listener records it once the context is ready. performFetchUpdate
 * starts an update check, and the observer turns the result into a dialog or a toast. onDestroy
 * drops any pending listener and sends "onContainerDestroy" to the JS side using the recorded
 * context.
 */
package com.cylemex.worker.react

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.cylemex.android.common.extension.applyActionWithNetworkData
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.extension.toJson
import com.cylemex.android.common.extension.toast
import com.cylemex.android.common.net.resp.Resource
import com.cylemex.android.common.update.entity.AppUpdateType
import com.cylemex.android.common.update.entity.UpdateInfoResp
import com.cylemex.worker.app.App
import com.cylemex.worker.constant.SchemeConstant
import com.cylemex.worker.function.showUpdateDialog
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.viewmodel.AppUpdateViewModel
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.react.util.sendEvent
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RNActivity : ReactActivity() {


    /**
     * Lazy, so the view model is created on first access, which happens in onCreate through
     * observeLiveData.
     */
    val mAppViewModel: AppUpdateViewModel by lazy {
        getViewModel(AppUpdateViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveData()
        // With an existing context it is stored at once; otherwise the listener stores it when the
        // context initializes, then unregisters itself so it fires at most once.
        val reactContext = reactNativeHost.reactInstanceManager.currentReactContext
        if (reactContext == null) {
            reactInstanceManager.addReactInstanceEventListener(object :
                ReactInstanceManager.ReactInstanceEventListener {
                override fun onReactContextInitialized(reactContext: ReactContext) {
                    mCurrentReactContext = reactContext
                    reactInstanceManager.removeReactInstanceEventListener(this)
                }
            }.also { mContextListener = it })
        } else {
            mCurrentReactContext = reactContext
        }
    }

    private fun observeLiveData() {
        // The observer is tied to this activity's lifecycle; any behavior other than NO_UPDATE
        // opens the update dialog, and NO_UPDATE shows a toast.
        mAppViewModel.mResult.observe(this) { resource: Resource<UpdateInfoResp>? ->
            resource?.applyActionWithNetworkData({ updateInfoResp: UpdateInfoResp ->
                if (updateInfoResp.behavior != AppUpdateType.NO_UPDATE.type) {
                    showUpdateDialog(this@RNActivity, updateInfoResp)
                } else {
                    toast(
                        this@RNActivity,
                        "已经是最新版本！"
                    )
                }
            })
        }
    }

    fun performFetchUpdate() {
        // Nothing is fetched until privacy has been agreed; the result arrives through the mResult
        // observer.
        if (!App.agreedPrivacy)
            return

        mAppViewModel.fetchAppVersion(false)
    }

    override fun createReactActivityDelegate(): ReactActivityDelegate {
        return object : ReactActivityDelegate(
            this,
            mainComponentName
        ) {
            /**
             * Without a data URI the component gets only the page passed as an extra, if any.
             */
            override fun getLaunchOptions(): Bundle {
                val initialProperties = Bundle()
                // The extra's page is set first; when a data URI is present, its page overwrites
                // it under the same key.
                intent.getStringExtra(KEY_PAGE)?.let { initialProperties.putString(KEY_PAGE, it) }
                val uri = intent.dataString

                if (uri != null) {
                    // Example: prefix + "orders/detail?projectId=7&x=1" gives page "orders/detail"
                    // and params projectId=7 and x=1.
                    val substring: String? = uri.replaceFirst(SchemeConstant.URI_PREFIX, "")
                    if (substring != null) {
                        Log.d("URI_PREFIX", substring)
                    }
                    val split = substring?.split("?")
                    val page = split?.get(0)
                    initialProperties.putString(KEY_PAGE, page)
                    val paramMap = mutableMapOf<String, String>()
                    // Params are read only when the URI has exactly one "?". Pieces without
                    // exactly one "=" (such as "flag" or "a=b=c") are dropped, values are not
                    // URL-decoded, and a repeated key keeps its last value.
                    if (split?.size == 2) {
                        val strings4Param = split[1].split("&")
                        strings4Param.forEach {
                            val param = it.split("=")
                            if (param.size == 2) {
                                // Each pair also becomes its own top-level property, so the
                                // component sees it both directly and inside the params JSON.
                                initialProperties.putString(param[0], param[1])
                                paramMap[param[0]] = param[1]
                            }
                        }
                    }

                    val companyId = WorkInfoManager.getCompanyId()
                    val companyName = WorkInfoManager.getCompanyName()
                    // A projectId or projectName in the URI overrides the current project;
                    // otherwise the current project's value is used, or "" when there is none.
                    val projectId = if (paramMap.containsKey(KEY_PROJECT_ID))
                        paramMap[KEY_PROJECT_ID] ?: ""
                    else
                        WorkInfoManager.getCurrentProjectInfo()?.id ?: ""
                    val projectName = if (paramMap.containsKey(KEY_PROJECT_NAME))
                        paramMap[KEY_PROJECT_NAME] ?: ""
                    else
                        WorkInfoManager.getCurrentProjectInfo()?.name ?: ""

                    val identity = WorkInfoManager.getCurrentIdentityStr()

                    val orgName = AccountManager.getOrgName()

                    val avatar = AccountManager.getAvatar()

                    // These values are sent as one JSON string under initParams and are only built
                    // when the activity was opened with a data URI.
                    val initPropsMap = mapOf(
                        KEY_COMPANY_NAME to companyName,
                        KEY_COMPANY_ID to companyId,
                        KEY_PROJECT_ID to projectId,
                        KEY_PROJECT_NAME to projectName,
                        KEY_IDENTITY to identity,
                        KEY_AVATAR to avatar,
                        KEY_ORGNAME to orgName,
                    )
                    // Cached per-class logger, created and registered on first use
                    val logger: Logger = loggerMap[Intent::class.java]
                        ?: LoggerFactory.getLogger(Intent::class.java).apply { loggerMap[Intent::class.java] = this }
                    logger.debug(initPropsMap.toJson())
                    initialProperties.putString(KEY_INIT_PARAMS, initPropsMap.toJson())

                    // The params JSON is added only when at least one pair was parsed.
                    if (paramMap.isNotEmpty()) {
                        initialProperties.putString(KEY_PARAMS, paramMap.toJson())
                    }
                }

                System.currentTimeMillis()
                return initialProperties
            }
        }
    }


    override fun getMainComponentName(): String {
        return "appRn"
    }

    override fun onDestroy() {
        // Removes a listener that is still waiting, so a context that never initialized while this
        // activity lived doesn't keep a reference to it.
        mContextListener?.let { reactInstanceManager.removeReactInstanceEventListener(it) }
        super.onDestroy()
        // This runs after super.onDestroy and uses the context recorded in onCreate or by the
        // listener.
        sendEvent(mCurrentReactContext, "onContainerDestroy", "")
        // Passes this activity's lifecycle events on to the instance manager.
        reactInstanceManager?.onHostDestroy(this)
    }

    override fun onResume() {
        super.onResume()
        reactInstanceManager?.onHostResume(this)
    }

    override fun onPause() {
        super.onPause()
        reactInstanceManager?.onHostPause(this)
    }

    /**
     * Null until a React context exists, then set by onCreate or by its listener.
     */
    var mCurrentReactContext: ReactContext? = null

    private var mContextListener: ReactInstanceManager.ReactInstanceEventListener? = null

    companion object {
        /**
         * These keys are the property names read by the React component from the launch options.
         */
        val KEY_PAGE = "path"
        val KEY_INIT_PARAMS = "initParams"
        val KEY_PARAMS = "params"
        val KEY_PROJECT_ID = "projectId"
        val KEY_COMPANY_ID = "companyId"
        val KEY_PROJECT_NAME = "projectName"
        val KEY_IDENTITY = "identity"
        val KEY_ORGNAME = "orgName"
        val KEY_AVATAR = "avatar"
        val KEY_COMPANY_NAME = "companyName"

        val KEY_WORK_TYPE = "workType"

        /**
         * Launches with only a page extra and no data URI, so the component receives just the path
         * property.
         */
        fun launch(context: Context, page: String) {
            val intent = Intent(context, RNActivity::class.java)
            intent.putExtra(KEY_PAGE, page)
            context.startActivity(intent)
        }
    }

}
