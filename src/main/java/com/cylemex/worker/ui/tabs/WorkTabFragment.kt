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

class WorkTabFragment : BaseFragment() {

  /**
   * ReactInstanceManager 可以理解为是 ReactNative 的运行容器
   * 可以让 ReactRootView 动态的加载到原生界面当中
   * mReactRootView 为 ReactRootView 视图容器，用来装载，展示 RN 的界面
   */
  private lateinit var mReactInstanceManager: ReactInstanceManager
  private lateinit var mReactRootView: ReactRootView


  override fun getContentLayoutId(): Int {
    return R.layout.fragment_work_tab
  }

  override fun initView(root: View) {
    mReactRootView = root.findViewById(R.id.rootView)
    // The manager comes from the application's ReactNativeHost, so it is shared with every other
    // screen that uses it, not owned by this fragment.
    mReactInstanceManager = (_mActivity.application as ReactApplication).reactNativeHost.reactInstanceManager
    // "appRn" must match the component name registered on the JS side; the bundle becomes its
    // initial props.
    mReactRootView.startReactApplication(mReactInstanceManager, "appRn", getDataBundle())
  }

  private fun getDataBundle(): Bundle {

    val bundle = Bundle()

    val data = _mActivity.intent

    val uriPrefix = "main/index"

    Log.d("URI_PREFIX", uriPrefix)

    // The page is the part before "?". Each "key=value" after it goes into both the bundle and
    // paramsMap, and pairs without exactly one "=" are dropped. For example, "a/b?x=1&y" gives
    // page "a/b" and only x=1.
    val dataList = uriPrefix.split("?")

    val page = dataList[0]

    bundle.putString(RNActivity.KEY_PAGE, page)

    val paramsMap: MutableMap<String, String> = mutableMapOf()

    if (dataList.size == 2) {

      var list = dataList[1].split("&")

      for (itemStr in list) {

        val itemList = itemStr.split("=")

        if (itemList.size == 2) {
          bundle.putString(itemList[0], itemList[1]);
          paramsMap[itemList[0]] = itemList[1]
        }
      }
    }

    val companyId = WorkInfoManager.getCompanyId()
    val projectId = WorkInfoManager.getCurrentProjectInfo()?.id
    val projectName = WorkInfoManager.getCurrentProjectInfo()?.name
    // Identity falls back to "", while projectId and projectName stay null when there is no
    // current project.
    val identity = WorkInfoManager.getCurrentIdentify()?.type ?: ""
    val orgName = AccountManager.getOrgName()
    val avatar = AccountManager.getAvatar()
    val companyName = WorkInfoManager.getCompanyName()

    val initPrams = mapOf(
        RNActivity.KEY_COMPANY_ID to companyId,
        RNActivity.KEY_PROJECT_ID to projectId,
        RNActivity.KEY_PROJECT_NAME to projectName,
        RNActivity.KEY_IDENTITY to identity,
        RNActivity.KEY_AVATAR to avatar,
        RNActivity.KEY_ORGNAME to orgName,
        RNActivity.KEY_COMPANY_NAME to companyName,
    )

    // Reuse the cached logger, creating and caching it on first use
    val logger: Logger = loggerMap[Intent::class.java]
        ?: LoggerFactory.getLogger(Intent::class.java).apply { loggerMap[Intent::class.java] = this }
    logger.debug(initPrams.toJson())

    bundle.putString(RNActivity.KEY_INIT_PARAMS, initPrams.toJson())

    // KEY_PARAMS is set only when at least one pair was parsed, so JS must cope with it being
    // absent.
    if (paramsMap.isNotEmpty()) {
      bundle.putString(RNActivity.KEY_PARAMS, paramsMap.toJson())
    }

    return bundle
  }


  override fun onResume() {

    super.onResume()

    // The host passed to the manager is the activity, not this fragment.
    mReactInstanceManager.onHostResume(_mActivity)
  }

  override fun onPause() {

    super.onPause()

    mReactInstanceManager.onHostPause(_mActivity)
  }

  override fun onDestroy() {

    super.onDestroy()

    mReactInstanceManager.onHostDestroy(_mActivity)

    mReactRootView.unmountReactApplication()
  }

  override fun onSupportVisible() {

    super.onSupportVisible()

    // Before the React context exists, the event is skipped rather than queued.
    if (mReactInstanceManager.currentReactContext != null) {

      val reactContext: ReactContext = mReactInstanceManager.currentReactContext as ReactContext

      sendEvent(reactContext, "permissionWillAppear", "")
    }
  }

  companion object {

    fun newInstance(): WorkTabFragment {
      return WorkTabFragment()
    }

    fun sendEvent(reactContext: ReactContext, eventName: String, params: String) {
      reactContext.getJSModule(RCTNativeAppEventEmitter::class.java).emit(eventName, params)
    }
  }

}
