/*
 * Builds a bare React host whose single package supplies only TimerPickerViewManager, then creates
 * an RCTTimePicker and sets its props as JS would. Setting getData last makes the picker report
 * its current value, and the last event on the React context carries it.
 */
package com.cylemex.worker.react.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ViewManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RCTTimePickerTest {

    @Test
    fun dayPickerReturnsTheLastDayOfTheDefaultMonth() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = object : ReactNativeHost(app) {
            override fun getPackages() = listOf<ReactPackage>(object : ReactPackage {
                override fun createNativeModules(c: ReactApplicationContext) = listOf<NativeModule>()
                override fun createViewManagers(c: ReactApplicationContext) = listOf<ViewManager<*>>(TimerPickerViewManager())
            })
        }.reactInstanceManager
        val picker = manager.createView("RCTTimePicker", app)
        manager.setProp(picker, "defaultValue", "2024-05")
        // unitType 4 asks for a day picker, but the default value names only a month, so the day
        // chosen is that month's last: May has 31 days, hence 2024-05-31.
        manager.setProp(picker, "typeInfo", mapOf("unitType" to 4, "show" to true))
        // getData comes after defaultValue and typeInfo, so the value it reports is built from
        // both.
        manager.setProp(picker, "getData", 1)
        val event = manager.currentReactContext!!.events.last()
        assertEquals("onSelectValue", event.name)
        assertEquals("2024-05-31", (event.data as ReadableMap).getString("time"))
    }
}
