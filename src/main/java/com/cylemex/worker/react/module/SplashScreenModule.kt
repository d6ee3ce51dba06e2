package com.cylemex.worker.react.module

import com.cylemex.worker.ui.splash.SplashScreen
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class SplashScreenModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * The bundle hides the splash over the main screen through "SplashScreen" once its page is up.
     */
    override fun getName(): String {
        return "SplashScreen"
    }

    @ReactMethod
    fun hide() {
        SplashScreen.hide(currentActivity)
    }
}
