/*
 * Registers the app's native modules and view managers with React Native. createNativeModules
 * builds a new instance of each of its 13 modules on the given context. createViewManagers builds
 * its 7 view managers with no arguments. React Native calls both when it sets up a React context.
 * The JS bundle then reaches each module by the name its getName returns, for example
 * SplashScreenModule as "SplashScreen".
 */
package com.cylemex.worker.react

import com.cylemex.worker.react.module.DataCenterModule
import com.cylemex.worker.react.module.JYBProjectSelectModule
import com.cylemex.worker.react.module.MessageBadgeModule
import com.cylemex.worker.react.module.ReactCameraModel
import com.cylemex.worker.react.module.ReactNavigationModule
import com.cylemex.worker.react.module.ReactIdentityModule
import com.cylemex.worker.react.module.ReactNetworkModule
import com.cylemex.worker.react.module.ReactPermissionDescModel
import com.cylemex.worker.react.module.ReactShareModule
import com.cylemex.worker.react.module.ReactSignatureModule
import com.cylemex.worker.react.module.ReactUploadModule
import com.cylemex.worker.react.module.SplashScreenModule
import com.cylemex.worker.react.module.StatusBarModule
import com.cylemex.worker.react.ui.BarChartViewManager
import com.cylemex.worker.react.ui.JYBRNCameraManager
import com.cylemex.worker.react.ui.MultiPickerViewManager
import com.cylemex.worker.react.ui.NewBarChartViewManager
import com.cylemex.worker.react.ui.PieChartViewManager
import com.cylemex.worker.react.ui.TimerPickerViewManager
import com.cylemex.worker.react.ui.WatermarkManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * The app's native modules and view components, as the JS bundle finds them by name.
 */
class WorkerReactPackage : ReactPackage {

    /**
     * Every call builds new instances, so a module keeps no instance state from an earlier React
     * context. Each module gets the context it needs to reach the current activity.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        ReactPermissionDescModel(reactContext),
        ReactIdentityModule(reactContext),
        ReactSignatureModule(reactContext),
        JYBProjectSelectModule(reactContext),
        MessageBadgeModule(reactContext),
        StatusBarModule(reactContext),
        SplashScreenModule(reactContext),
        ReactNetworkModule(reactContext),
        ReactShareModule(reactContext),
        ReactUploadModule(reactContext),
        DataCenterModule(reactContext),
        ReactCameraModel(reactContext),
        ReactNavigationModule(reactContext)
    )

    /**
     * View managers take no context here. React Native passes one to each manager when it creates
     * that manager's views.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*>> = listOf(
        BarChartViewManager(),
        NewBarChartViewManager(),
        PieChartViewManager(),
        MultiPickerViewManager(),
        TimerPickerViewManager(),
        WatermarkManager(),
        JYBRNCameraManager()
    )
}
