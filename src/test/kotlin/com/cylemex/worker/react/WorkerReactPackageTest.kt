package com.cylemex.worker.react

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.app.App
import com.facebook.react.ReactApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** App's React Native host builds the app's package: the JS side finds its modules and views by name. */
@RunWith(RobolectricTestRunner::class)
class WorkerReactPackageTest {
    @Test
    fun appHostAnswersThePackagesModulesAndViews() {
        val manager = (ApplicationProvider.getApplicationContext<App>() as ReactApplication).reactNativeHost.reactInstanceManager
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.invoke("MessageBadgeModule", "messageRedPoint")
        manager.invoke("StatusBar", "setColor", 0)
        listOf("BarChart", "NewBarChart", "PieChart", "RCTMultiPicker", "RCTTimePicker").forEach {
            assertNotNull(it, manager.createView(it, activity))
        }
    }
}
