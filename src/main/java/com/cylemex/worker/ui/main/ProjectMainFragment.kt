/*
 * Hosts a React Native screen inside a fragment. The launch type saved by newInstance chooses a
 * page route, and initView starts the app's shared ReactInstanceManager with a Bundle of start
 * props. getDataBundle builds that Bundle by splitting the route into a page and query pairs, then
 * adding the current company, project, identity and account details as JSON. The lifecycle
 * callbacks pass resume, pause and destroy on to the same manager. Back presses go to React first,
 * and it calls invokeDefaultOnBackPressed when JS does not handle them.
 */
package com.cylemex.worker.ui.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.extension.toJson
import com.cylemex.android.common.extension.toast
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.react.RNActivity
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.dravadex.market.provider.view.BaseFragment
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ProjectMainFragment : BaseFragment(), DefaultHardwareBackBtnHandler {

    private var mReactInstanceManager: ReactInstanceManager? = null

    override fun initView(root: View) {

        // The manager comes from the Application's ReactNativeHost, so the host Activity's
        // application must implement ReactApplication or this cast throws.
        mReactInstanceManager =
            (_mActivity.application as ReactApplication).reactNativeHost.reactInstanceManager

        val dataBundle = getDataBundle()
        // The module name "appRn" must match the component registered on the JS side. The layout
        // must contain reactRootView, or the non-null assertion throws.
        view?.findViewById<ReactRootView>(R.id.reactRootView)!!.startReactApplication(
            mReactInstanceManager,
            "appRn",
            dataBundle
        )
    }

    private fun getDataBundle(): Bundle {
        val bundle = Bundle()
        val intent = _mActivity.intent

        val bundleScheme = getBundleScheme()
        Log.d("URI_PREFIX", bundleScheme)
        // The scheme may carry "page?key=value&..." query parameters
        val split = bundleScheme.split("?")
        // None of the current routes contains "?", so split has size 1 and the whole string
        // becomes the page. "p?a=1&b" would store page "p" and a=1, and drop "b" because it has no
        // "=".
        bundle.putString(RNActivity.KEY_PAGE, split[0])
        val map = mutableMapOf<String, String>()
        // A route with two "?" splits into three parts, and all its query pairs are ignored.
        if (split.size == 2) {
            val split1 = split[1].split("&")
            split1.forEach {
                val split2 = it.split("=")
                if (split2.size == 2) {
                    bundle.putString(split2[0], split2[1])
                    map[split2[0]] = split2[1]
                }
            }
        }

        val companyId = WorkInfoManager.getCompanyId()
        val projectId = WorkInfoManager.getCurrentProjectInfo()?.id
        val projectName = WorkInfoManager.getCurrentProjectInfo()?.name
        val identityType = WorkInfoManager.getCurrentIdentify()?.type ?: ""
        val avatar = AccountManager.getAvatar()
        val orgName = AccountManager.getOrgName()
        val companyName = WorkInfoManager.getCompanyName()
        val rnType = App.workType
        // Project fields are null when there is no current project info, and they go into the map
        // as nulls.
        val initParams = mapOf(
            RNActivity.KEY_COMPANY_ID to companyId,
            RNActivity.KEY_PROJECT_ID to projectId,
            RNActivity.KEY_PROJECT_NAME to projectName,
            RNActivity.KEY_IDENTITY to identityType,
            RNActivity.KEY_AVATAR to avatar,
            RNActivity.KEY_ORGNAME to orgName,
            RNActivity.KEY_COMPANY_NAME to companyName,
            RNActivity.KEY_WORK_TYPE to rnType
        )
        // The logger is cached in loggerMap under the Intent class, so it is created only on first
        // use.
        val logger: Logger = loggerMap[Intent::class.java]
            ?: LoggerFactory.getLogger(Intent::class.java).apply { loggerMap[Intent::class.java] = this }
        logger.debug(initParams.toJson())


        bundle.putString(
            RNActivity.KEY_INIT_PARAMS,
            initParams.toJson()
        )

        // KEY_PARAMS is added only when at least one key=value pair was parsed.
        if (map.isNotEmpty()) bundle.putString(RNActivity.KEY_PARAMS, map.toJson())
        return bundle
    }

    private fun getBundleScheme(): String {
        // The arguments must be set, as newInstance does. A missing key reads as 0, and 0,
        // KEY_SAAS and any other value all fall through to "main/index".
        return when (arguments!!.getInt(KEY_LAUNCH_TYPE)) {
            KEY_MAIN -> "home/projectHome"
            KEY_PRE -> "projectVersion/CreateProject"
            else -> {
                "main/index"
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_project_main
    }

    companion object {
        private const val KEY_LAUNCH_TYPE = "launchType"
        fun newInstance(type: Int = KEY_MAIN): ProjectMainFragment {
            val fragment = ProjectMainFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_LAUNCH_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_MAIN = 1
        const val KEY_PRE = 2
        const val KEY_SAAS = 3
    }


    override fun onResume() {
        super.onResume()
        mReactInstanceManager?.onHostResume(_mActivity, this)
    }

    override fun onPause() {
        super.onPause()
        mReactInstanceManager?.onHostPause(_mActivity)
    }

    override fun onDestroyView() {
        // This runs before super, so view still returns the root when unmounting.
        mReactInstanceManager?.onHostDestroy(_mActivity)
        view?.findViewById<ReactRootView>(R.id.reactRootView)?.unmountReactApplication()
        super.onDestroyView()
    }


    override fun onBackPressedSupport(): Boolean {
        // With no manager, the base handling applies. Otherwise React decides and the press is
        // always consumed.
        mReactInstanceManager?.onBackPressed() ?: return super.onBackPressedSupport()
        return true
    }

    private var prevClickMillis = 0L

    // A second back press within two seconds closes the activity
    override fun invokeDefaultOnBackPressed() {
        // prevClickMillis starts at 0, so the first press always shows the toast.
        if (System.currentTimeMillis() - prevClickMillis > 2000) {
            toast("再按一次退出应用")
            // Restarts the two-second window from this press.
            prevClickMillis = System.currentTimeMillis()
            return
        }
        _mActivity.finish()

    }
}
