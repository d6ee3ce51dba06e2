/*
 * Hosts a React Native screen in a tab by mounting the "appRn" component on the rootView view,
 * using the application-wide ReactInstanceManager. initView gets the manager and passes it the
 * launch options built by getDataBundle: the page path plus a JSON string of company, project,
 * identity and account values. The fragment's resume and pause are forwarded to the shared
 * manager, and the root view is unmounted when the fragment's view is destroyed. Each time the tab
 * becomes visible it emits addressBookWillAppear with the payload "refreshList" to JS.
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
import org.slf4j.LoggerFactory

/**
 * @des TabContactsFragment, 通讯录界面
 */
class TabContactsFragment : BaseFragment() {

    companion object {
        fun newInstance() = TabContactsFragment()
        /**
         * Emits through RCTNativeAppEventEmitter, so the context passed in must be a live one,
         * which callers take from currentReactContext.
         */
        fun sendEvent(reactContext: ReactContext, eventName: String, params: String) {
            reactContext.getJSModule(RCTNativeAppEventEmitter::class.java)
                .emit(eventName, params)
        }
    }

    /**
     * Both lateinit fields are set only in initView, and reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mReactRootView: ReactRootView
    private lateinit var mReactInstanceManager: ReactInstanceManager

    override fun initView(root: View) {
        this.mReactRootView = root.findViewById(R.id.rootView)
        // The manager comes from the application's ReactNativeHost, so it is shared rather than
        // owned by this fragment, and the cast fails if the application is not a ReactApplication.
        this.mReactInstanceManager =
            (_mActivity.application as ReactApplication).reactNativeHost.reactInstanceManager
        mReactRootView.startReactApplication(
            mReactInstanceManager,
            "appRn",
            getDataBundle()
        )
    }

    /**
     * 获取初始化参数
     */
    private fun getDataBundle(): Bundle {
        val launchOptions = Bundle()
        val uri = _mActivity.intent
        val uriResult = "addressBook/index"
        Log.d("URI_PREFIX", uriResult)
        // "addressBook/index" contains no '?', so split returns one element, the query branch
        // below is skipped and otherParams stays empty.
        val uriResultList = uriResult.split("?")

        val path = uriResultList[0]
        launchOptions.putString(RNActivity.KEY_PAGE, path)

        val otherParams = mutableMapOf<String, String>()
        if (uriResultList.size == 2) {
            val uriParams = uriResultList[1]
            val uriParamList = uriParams.split("&")
            for (uriParam in uriParamList) {
                // A pair without exactly one '=' (for example "a" or "a=b=c") is dropped, while a
                // valid pair goes into the bundle directly and also into otherParams.
                val uri = uriParam.split("=")
                if (uri.size == 2) {
                    launchOptions.putString(uri[0], uri[1])
                    otherParams[uri[0]] = uri[1]
                }
            }
        }

        //添加初始化参数
        val companyId = WorkInfoManager.getCompanyId()
        val projectId = WorkInfoManager.getCurrentProjectInfo()?.id
        val projectName = WorkInfoManager.getCurrentProjectInfo()?.name
        // Project id and name stay null when there is no current project, while identity falls
        // back to an empty string.
        val identity = WorkInfoManager.getCurrentIdentify()?.type
            ?: ""
        val orgName = AccountManager.getOrgName()
        val avatar = AccountManager.getAvatar()
        val companyName = WorkInfoManager.getCompanyName()
        val initParams = mapOf(
            RNActivity.KEY_COMPANY_ID to companyId,
            RNActivity.KEY_PROJECT_ID to projectId,
            RNActivity.KEY_PROJECT_NAME to projectName,
            RNActivity.KEY_IDENTITY to identity,
            RNActivity.KEY_AVATAR to avatar,
            RNActivity.KEY_ORGNAME to orgName,
            RNActivity.KEY_COMPANY_NAME to companyName
        )

        // Reuses the logger cached in loggerMap under the Intent class, and creates and caches it
        // on first use.
        val logger = loggerMap[Intent::class.java]
            ?: LoggerFactory.getLogger(Intent::class.java).apply { loggerMap[Intent::class.java] = this }
        logger.debug(initParams.toJson())
        launchOptions.putString(RNActivity.KEY_INIT_PARAMS, initParams.toJson())
        //添加参数
        if (otherParams.isNotEmpty()) {
            // KEY_PARAMS is written only when the query produced at least one valid pair.
            launchOptions.putString(RNActivity.KEY_PARAMS, otherParams.toJson())
        }
        return launchOptions
    }

    override fun onResume() {
        super.onResume()
        // Tells the shared manager that this activity is in the foreground, and onPause below
        // reports the reverse.
        mReactInstanceManager.onHostResume(_mActivity)
    }

    override fun onPause() {
        super.onPause()
        mReactInstanceManager.onHostPause(_mActivity)
    }

    override fun onDestroyView() {
        // Detaches the React tree from rootView before the base class tears the view down.
        mReactRootView.unmountReactApplication()
        super.onDestroyView()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarBackground(R.color.white)

        // No event is sent if the React context has not been created yet, for example when the tab
        // shows before the bundle has loaded.
        mReactInstanceManager.currentReactContext?.let {
            Companion.sendEvent(it, "addressBookWillAppear", "refreshList")
        }

    }

    override fun getContentLayoutId(): Int = R.layout.fragment_data_center

}
