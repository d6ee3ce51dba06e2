/*
 * Hosts a React Native screen in a tab: initView mounts the "appRn" component on the layout's root
 * view. It uses the application's shared ReactInstanceManager and a bundle built by getDataBundle.
 * That bundle holds the route "dataCenter/homeData", any query pairs parsed from the route, and
 * JSON of company, project, identity and account fields. The lifecycle overrides forward resume
 * and pause to the shared host, unmount the root view before the view is destroyed, and emit
 * "permissionWillAppear" each time the fragment becomes visible. They all read lateinit fields
 * that initView sets, so it must run first.
 */
package com.cylemex.worker.ui.tabs

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.extension.toJson
import com.cylemex.worker.R
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.react.RNActivity
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.RCTNativeAppEventEmitter
import com.dravadex.market.provider.view.BaseFragment
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DataCenterFragment : BaseFragment() {
    private lateinit var mReactRootView: ReactRootView
    private lateinit var mReactInstanceManager: ReactInstanceManager
    companion object {
        fun newInstance(): DataCenterFragment {
            return DataCenterFragment()
        }

        /**
         * Emits eventName with a string payload through RCTNativeAppEventEmitter to the JavaScript
         * listeners registered for that name.
         */
        fun sendEvent(
            reactContext: ReactContext,
            eventName: String,
            params: String
        ) {
            reactContext.getJSModule(RCTNativeAppEventEmitter::class.java)
                .emit(eventName, params)
        }
    }
    override fun initView(root: View) {
        mReactRootView = root.findViewById(R.id.rootView)
        // The manager comes from the Application's ReactNativeHost, so every fragment that does
        // this shares one React instance; the cast fails if the Application is not a
        // ReactApplication.
        mReactInstanceManager = (_mActivity.application as ReactApplication).reactNativeHost.reactInstanceManager
        mReactRootView.startReactApplication(mReactInstanceManager, "appRn", getDataBundle())
    }
    private fun getDataBundle():Bundle{
        val dataBundle = Bundle()
        val intent = _mActivity.intent
        val uri = "dataCenter/homeData"
        Log.d("URI_PREFIX", uri)
        // "page?key=value&key=value"
        val parts = uri.split("?")
        dataBundle.putString(RNActivity.KEY_PAGE, parts[0])
        val queryMap = mutableMapOf<String, String>()
        if (parts.size == 2) {
            val pairs = parts[1].split("&")
            pairs.forEach { pair ->
                pair.split("=").also {
                    if (it.size == 2) {
                        dataBundle.putString(it[0], it[1])
                        queryMap[it[0]] = it[1]
                    }
                }
            }
        }
        val initData = mutableMapOf<String, Any?>().apply {
            put(RNActivity.KEY_COMPANY_ID, WorkInfoManager.getCompanyId())
            put(RNActivity.KEY_PROJECT_ID, WorkInfoManager.getCurrentProjectInfo()?.id)
            put(RNActivity.KEY_PROJECT_NAME, WorkInfoManager.getCurrentProjectInfo()?.name)
            // A missing identity becomes an empty string, while the other absent values stay null
            // in the map.
            put(RNActivity.KEY_IDENTITY, WorkInfoManager.getCurrentIdentify()?.type ?: "")
            put(RNActivity.KEY_AVATAR, AccountManager.getAvatar())
            put(RNActivity.KEY_ORGNAME, AccountManager.getOrgName())
            put(RNActivity.KEY_COMPANY_NAME, WorkInfoManager.getCompanyName())
        }
        // cached per-class logger
        val logger: Logger = loggerMap[Intent::class.java]
            ?: LoggerFactory.getLogger(Intent::class.java).apply { loggerMap[Intent::class.java] = this }
        logger.debug(initData.toJson())
        dataBundle.putString(RNActivity.KEY_INIT_PARAMS, initData.toJson())
        if (queryMap.isNotEmpty()) {
            dataBundle.putString(RNActivity.KEY_PARAMS, queryMap.toJson())
        }
        return dataBundle
    }
    override fun onResume() {
        super.onResume()
        mReactInstanceManager.onHostResume(_mActivity)
    }

    override fun onPause() {
        super.onPause()
        mReactInstanceManager.onHostPause(_mActivity)
    }

    override fun onDestroyView() {
        mReactRootView.unmountReactApplication()
        super.onDestroyView()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarBackground(R.color.colorPrimary)
        // The React context stays null until the instance has created it, so the event is sent
        // only once JavaScript can receive it.
        if (mReactInstanceManager.currentReactContext != null) {
            sendEvent(
                mReactInstanceManager.currentReactContext!!,
                "permissionWillAppear",
                ""
            )
        }
    }
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_data_center
    }
}
