/*
 * Drives the real main screen after a simulated login, then calls the splash and status-bar
 * modules by name through the app's React instance manager. It also creates each registered chart
 * and picker view and checks what each step does to the activity.
 */
package com.cylemex.worker.react

import android.graphics.Color
import android.os.Looper
import com.cylemex.worker.login.logIn
import com.cylemex.worker.ui.main.MainActivity
import com.facebook.react.ReactApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The bundle on the main screen, through the app's package: it hides the splash, colours the status bar, finds its views. */
@RunWith(RobolectricTestRunner::class)
class WorkerReactPackageTest {
    @Test
    fun bundleHidesTheSplashSetsTheStatusBarColourAndFindsItsViews() {
        logIn()
        MainActivity.isFirstInstall = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = ShadowDialog.getLatestDialog()
        assertTrue(splash.isShowing)
        val manager = (main.application as ReactApplication).reactNativeHost.reactInstanceManager
        manager.invoke("SplashScreen", "hide")
        manager.invoke("StatusBar", "setColor", Color.RED)
        // The hide and colour calls are checked only after pending main-looper work has run here.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(splash.isShowing)
        assertEquals(Color.RED, main.window.statusBarColor)
        // Each name goes through the manager's own view creation, and only the simple class name
        // of the result is kept.
        val views = listOf("BarChart", "NewBarChart", "PieChart", "RCTMultiPicker", "RCTTimePicker").map { manager.createView(it, main).javaClass.simpleName }
        // Both chart names are expected to give a view of class BarChart, so the list holds
        // BarChart twice.
        assertEquals(listOf("BarChart", "BarChart", "PieChart", "RCTMultiPicker", "RCTTimePicker"), views)
    }
}
