/*
 * Counts started activities to tell when the app returns to the foreground or leaves for the
 * background. onActivityStarted and onActivityStopped share this counter. The first start is
 * excluded, so the launch itself does not count as a return. On a return, and only after privacy
 * consent, a location request stores latitude and longitude as strings in preferences.
 */
package com.dravadex.customer.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.cylemex.worker.app.App
import com.cylemex.worker.constant.PreferenceTag
import com.cylemex.worker.maplocation.MapLocationClient
import com.cylemex.worker.utils.PrefUtil

class ActivityLifecycleCallbackImpl : Application.ActivityLifecycleCallbacks {
    /**
     * Example: launch A gives 1. Opening B gives 2, then A stops and it is 1. Home gives 0 and the
     * background handler. Returning gives 1 and the foreground handler.
     */
    private var foregroundActivities = 0
    /**
     * Set after the first start so the launch does not call the foreground handler.
     */
    private var hasSeenFirstActivity = false


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        foregroundActivities++
        // Call the foreground handler if a non-initial activity starts.
        if (hasSeenFirstActivity && foregroundActivities == 1) {
            applicationDidEnterForeground(activity)
        }
        hasSeenFirstActivity = true
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        foregroundActivities--
        if (foregroundActivities == 0) {
            applicationDidEnterBackground(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    fun applicationDidEnterForeground(activity: Activity?) {
        if (activity != null && App.agreedPrivacy) {
            locate(activity)
        }
    }

    fun locate(activity: Activity) {
        MapLocationClient.newBuilder(activity)
                .cacheEnable(true)
                .build().apply {
                    locate { result ->
                        if (result.isSuccess) {
                            result.latitude.toString().run {
                                Log.d("MapLocationClient", "$this : ${result.longitude}")
                                // Both coordinates are stored in their Double string form under
                                // the LAT and LNG enum names.
                                PrefUtil.setValue(PreferenceTag.LAT.name, this)
                                PrefUtil.setValue(PreferenceTag.LNG.name, result.longitude.toString())
                            }
                        }
                    }
                }
    }

    private fun applicationDidEnterBackground(activity: Activity) {
    }
}
