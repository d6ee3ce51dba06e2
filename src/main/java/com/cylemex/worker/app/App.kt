/*
 * The application registers activity tracking and sets the screen configuration on every launch.
 * The network client and the OCR, routing, share, analytics and push SDKs start only once the user
 * has agreed to the privacy policy. Consent and the chosen work type are kept in the private "app"
 * preferences. The class also hosts React Native with the app's own package, and supplies the base
 * class with Retrofit clients and the login state. networkInit hands the shared network code the
 * host from BuildConfig and the account token, app version and platform headers.
 */
package com.cylemex.worker.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.orc.OcrManager
import com.cylemex.android.common.app.Abc
import com.cylemex.android.common.app.BaseApp
import com.cylemex.android.common.app.ConfigKeys
import com.cylemex.android.common.net.NetworkIniter
import com.cylemex.android.common.net.makeRetrofit
import com.cylemex.worker.BuildConfig
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.push.PushLogicIntentService
import com.cylemex.worker.react.WorkerReactPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.dyhdyh.manager.ActivityManager
import com.dravadex.customer.app.ActivityLifecycleCallbackImpl
import com.google.gson.GsonBuilder
import com.igexin.sdk.PushManager
import com.melritix.share.ShareManager
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import retrofit2.Retrofit

class App : BaseApp(), ReactApplication {

    /**
     * Built once per application; getReactNativeHost returns this same host each time.
     */
    private val mReactNativeHost = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(WorkerReactPackage())
    }

    override fun getReactNativeHost(): ReactNativeHost = mReactNativeHost

    override fun onCreate() {
        super.onCreate()
        // Registered in onCreate, so both callbacks are in place before any activity starts.
        registerActivityLifecycleCallbacks(ActivityManager.getInstance())
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbackImpl())
        Abc.configure(ConfigKeys.SCREEN_ORIENTATION, true)
            .configure(ConfigKeys.FULLSCREEN, false)
        // On a launch after consent, the SDKs start here; otherwise they stay off on this launch
        // until initSdks is called.
        if (agreedPrivacy) {
            initSdks(this)
        }
    }

    override fun setupNetworkClient() {
        networkInit(this)
    }

    override fun genNetworkClient(isLongTimeout: Boolean): Retrofit = makeRetrofit(isLongTimeout)

    override fun genNetworkClient(isLongTimeout: Boolean, gsonBuilderBlock: GsonBuilder.() -> Unit): Retrofit =
        makeRetrofit(isLongTimeout, gsonBuilderBlock = gsonBuilderBlock)

    override fun isLogin(): Boolean = AccountManager.isLogin()

    companion object {
        // The preferences are fetched again on each access through the BaseApp instance, so the
        // properties below read and write the stored values directly.
        private val prefs: SharedPreferences
            get() = instance.getSharedPreferences("app", Context.MODE_PRIVATE)

        /** Whether the user agreed to the privacy policy; the SDKs start only after that. */
        @JvmStatic
        var agreedPrivacy: Boolean
            get() = prefs.getBoolean("agreedPrivacy", false)
            set(value) = prefs.edit().putBoolean("agreedPrivacy", value).apply()

        /** "company", "personalProject" or "" (chosen after login). */
        @JvmStatic
        var workType: String
            get() = prefs.getString("workType", "") ?: ""
            set(value) = prefs.edit().putString("workType", value).apply()

        // JvmName gives Java callers agreePrivacy and changeWorkType, which avoids a clash with
        // the setters that the @JvmStatic properties already produce.
        @JvmName("agreePrivacy")
        fun setAgreedPrivacy(agreed: Boolean) {
            agreedPrivacy = agreed
        }

        @JvmName("changeWorkType")
        fun setWorkType(type: String) {
            workType = type
        }

        /** Starts what needs the user's consent: the network first, then the SDKs. */
        @JvmStatic
        fun initSdks(application: Application) {
            (application as BaseApp).setupNetworkClient()
            OcrManager.getInstance().init(application)
            ARouter.init(application)
            ShareManager.initSDK(application)
            // no server URL: the events stay on the device
            SensorsDataAPI.startWithConfigOptions(application, SAConfigOptions(""))
            // The intent service is registered on the same push manager after initialize.
            PushManager.getInstance().initialize(application)
            PushManager.getInstance().registerPushIntentService(application, PushLogicIntentService::class.java)
        }

        @JvmStatic
        fun networkInit(app: BaseApp) {
            // headers() is a function, so the token is read from AccountManager each time it is
            // called rather than fixed when networkInit runs.
            NetworkIniter.init(object : NetworkIniter.ExternalParams {
                override fun httpHost(): String = BuildConfig.HTTP_HOST

                override fun headers(): Map<String, String> = mapOf(
                    "Authorization" to AccountManager.authToken,
                    "version" to BuildConfig.VERSION_NAME,
                    "platform" to "android"
                )
            })
        }
    }
}
