/*
 * Invisible entry activity that turns a push payload or a scheme URL extra into navigation through
 * SchemeHelper, then finishes. onCreate and onNewIntent both test for push extras ("title" and
 * "url"). Push intents go to disposeGeTui, which logs the payload and navigates to its url. It may
 * also post UpdateWorkbenchInfoEvent, and it sets the launcher badge. Other intents are handled
 * only in onCreate, which reads EXTRA_SCHEME_KEY. Every URL passes through
 * transformUrlForCompatibility before navigation.
 */
package com.cylemex.worker.scheme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.android.common.extension.logD
import com.cylemex.worker.constant.SchemeConstant
import com.cylemex.worker.logic.event.UpdateWorkbenchInfoEvent
import com.cylemex.worker.push.PushTypeConstants
import com.cylemex.worker.ui.tabs.helper.SchemeHelper
import com.igexin.sdk.PushManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SchemeNavgationActivity: Activity() {
    private val TAG = "SchemeNavgationActivity"


    /**
     * On a first launch that is not a push, the intent must carry EXTRA_SCHEME_KEY, or the `!!`
     * below throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isGetuiMessage()) {
            disposeGeTui()
        } else {
            val schemeUrl = intent.getStringExtra(SchemeConstant.EXTRA_SCHEME_KEY)
            navigateTo(schemeUrl!!)
        }
    }

    /**
     * A new intent without push extras is stored but otherwise ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        PushAutoTrackHelper.onNewIntent(this,intent)
        super.onNewIntent(intent);
        // isGetuiMessage and disposeGeTui read the stored intent, so the new one replaces it.
        setIntent(intent)

        if(isGetuiMessage()){
            disposeGeTui()
        }
    }

    /**
     * Both branches call finish(), so this activity never stays on screen after routing.
     */
    private fun navigateTo(schemeUrl: String){
        if(schemeUrl.isNullOrBlank()){
            finish()
        }else{
            val url = transformUrlForCompatibility(schemeUrl)
            SchemeHelper.navigateWithScheme(url, this)
            finish()
        }
    }

    private fun transformUrlForCompatibility(schemeUrl: String):String{
        var transformedUrl= schemeUrl
        // 旧的主页各标签地址转换为主页地址加 tab 参数
        val schemePageArray = arrayOf("main/mine", "main/work", "main/project", "main/message")
        schemePageArray.forEach {
            if(schemeUrl.endsWith(it)){
                // Example: a URL ending in "main/work" becomes URI_PREFIX +
                // "main/main?launchType=3&tab=work". Matching uses the original URL with endsWith,
                // so a URL with anything after the tab path is left unchanged.
                transformedUrl = "${SchemeConstant.URI_PREFIX}main/main?launchType=3&tab=${it.split("/")[1]}"
            }
        }
        // The logger is cached in loggerMap by class. It is created and stored on first use only.
        val logger: Logger = loggerMap[SchemeNavgationActivity::class.java]
            ?: LoggerFactory.getLogger(SchemeNavgationActivity::class.java).apply {
                loggerMap[SchemeNavgationActivity::class.java] = this
            }
        logger.debug(transformedUrl)
        return transformedUrl
    }

    private fun isGetuiMessage():Boolean{
        return intent.hasExtra("title") && intent.hasExtra("url")
    }
    
    private fun disposeGeTui(){
        val localIntent = intent
        if (localIntent != null) {
            // A push intent must also carry "desc", because all three strings are read with `!!`.
            val title = localIntent.getStringExtra("title")!!
            val content = localIntent.getStringExtra("desc")!!
            val url = localIntent.getStringExtra("url")!!
            // Badge and type are read as short extras and default to 0. A missing badge therefore
            // sets the badge number to 0.
            val badge = localIntent.getShortExtra("badge", 0)
            val pushType = localIntent.getShortExtra("type", 0).toInt()

            logD(TAG, "title:" + title + ",desc:" + content + ",url:" + url + ",badge:" + badge + ",type:" + pushType)
            navigateTo(url)
            //刷新工作台
            if(PushTypeConstants.TYPE_REFRESH_WORKBENCH.contains(pushType)){
                EventBus.getDefault().post(UpdateWorkbenchInfoEvent())
            }
            // The badge is set on every push handled here, after navigation has already started.
            PushManager.getInstance().setBadgeNum(this, badge.toInt())
        }
    }
}
