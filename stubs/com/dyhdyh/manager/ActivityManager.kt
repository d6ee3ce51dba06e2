// Stand-in for com.dyhdyh.manager.ActivityManager (not served here): the stack of live
// activities, the newest on top. Registered with the Application's activity lifecycle callbacks.
package com.dyhdyh.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val stack = Stack<Activity>()

    fun getActivityStack(): Stack<Activity> = stack

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.push(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
