/*
 * Hosts the React Native "message/index" screen in a data-binding tab. initView mounts the "appRn"
 * component on the root view using the application's shared ReactInstanceManager and a bundle from
 * getDataBundle, and initData binds MineViewModel to the layout. The bundle holds the route, any
 * query pairs from it, and JSON of company, project, identity and account fields. Resume and pause
 * reach the shared host from both the fragment lifecycle and tab visibility. Each time the tab
 * becomes visible, JavaScript receives "messageWillAppear" with "refreshMessageList", and the root
 * view is unmounted before the view is destroyed.
 */
package com.cylemex.worker.ui.tabs

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.cylemex.android.common.extension.getViewModel
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.extension.toJson
import com.cylemex.worker.R
import com.cylemex.worker.databinding.FragmentMessageTabBinding
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.viewmodel.MineViewModel
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.react.RNActivity
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.RCTNativeAppEventEmitter
import com.dravadex.market.provider.view.BaseDataBindingFragment
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * 消息
 */
class MessageTabFragment : BaseDataBindingFragment<FragmentMessageTabBinding>() {
    private lateinit var mReactRootView: ReactRootView
    private lateinit var mReactInstanceManager: ReactInstanceManager
    /**
     * Created lazily on first access, which initData triggers when it hands the model to the
     * binding.
     */
    val mViewModel: MineViewModel by lazy {
        getViewModel(MineViewModel::class.java)
    }

    companion object {
        const val PHONE_NUM = "4000000000"
        fun newInstance(): MessageTabFragment {
            return MessageTabFragment()
        }

        fun sendEvent(
            reactContext: ReactContext,
            eventName: String,
            params: String
        ) {
            reactContext.getJSModule(RCTNativeAppEventEmitter::class.java)
                .emit(eventName, params)
        }
    }

    /**
     * Sets the lateinit fields that the resume, pause, visibility and destroy overrides read, so
     * it must run before any of them.
     */
    override fun initView(root: View) {
        mReactRootView = root.findViewById(R.id.rootView)
        mReactInstanceManager = (_mActivity.application as ReactApplication).reactNativeHost.reactInstanceManager
        mReactRootView.startReactApplication(mReactInstanceManager, "appRn", getDataBundle())
    }
    private fun getDataBundle():Bundle{
        val dataBundle = Bundle()
        val intent = _mActivity.intent
        val uri = "message/index"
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
            put(RNActivity.KEY_IDENTITY, WorkInfoManager.getCurrentIdentify()?.type ?: "")
            put(RNActivity.KEY_AVATAR, AccountManager.getAvatar())
            put(RNActivity.KEY_ORGNAME, AccountManager.getOrgName())
            put(RNActivity.KEY_COMPANY_NAME, WorkInfoManager.getCompanyName())
        }
        // cached per-class logger
        val logger: Logger = loggerMap[Intent::class.java]
            ?: LoggerFactory.getLogger(Intent::class.java).apply { loggerMap[Intent::class.java] = this }
        logger.debug(initData.toJson())
        // Init data goes as one JSON string under KEY_INIT_PARAMS, while query pairs would appear
        // both as separate bundle keys and as JSON under KEY_PARAMS.
        dataBundle.putString(RNActivity.KEY_INIT_PARAMS, initData.toJson())
        if (queryMap.isNotEmpty()) {
            dataBundle.putString(RNActivity.KEY_PARAMS, queryMap.toJson())
        }
        return dataBundle
    }

    override fun initData() {
        super.initData()
        binding.viewModel = mViewModel
    }


    override fun onResume() {
        super.onResume()
        mReactInstanceManager.onHostResume(_mActivity)
    }

    override fun onPause() {
        super.onPause()
        mReactInstanceManager.onHostPause(_mActivity)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarBackground(R.color.colorPrimary)
        // Undoes the pause made in onSupportInvisible when the tab becomes visible again without
        // the activity itself pausing and resuming.
        mReactInstanceManager.onHostResume(_mActivity)
        if (mReactInstanceManager.currentReactContext != null) {
            sendEvent(
                mReactInstanceManager.currentReactContext!!,
                "messageWillAppear",
                "refreshMessageList"
            )
        }
    }

    /**
     * Hiding the tab pauses the shared React host, not only pausing the activity; it is resumed
     * again when the tab becomes visible or in onResume.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mReactInstanceManager.onHostPause(_mActivity)
    }
    override fun onDestroyView() {
        // Unmounting before super detaches the React root while the view still exists; only the
        // root is unmounted here, and the shared instance manager is left running for other hosts.
        mReactRootView.unmountReactApplication()
        super.onDestroyView()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_message_tab
    }
}
