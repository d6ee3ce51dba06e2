/*
 * Exercises DataCenterModule through the app's shared React instance manager against the local
 * backend stub. One test listens on the default EventBus for the workbench refresh and reads the
 * event sent to JS. The others drive the project-switch popup from the request to a resolved or
 * rejected call. Each test instance starts the backend, initialises networking and logs out, so a
 * test that needs an account calls logIn itself.
 */
package com.cylemex.worker.react.module

import com.cylemex.worker.login.logIn
import com.cylemex.worker.waitFor
import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.event.UpdateWorkbenchInfoEvent
import com.cylemex.worker.provider.model.AccountManager
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReadableMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** DataCenterModule: the home refresh it tells the workbench and JS, and the data-centre project switch. */
@RunWith(RobolectricTestRunner::class)
class DataCenterModuleTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val rn = (app as ReactApplication).reactNativeHost.reactInstanceManager
    /**
     * Built and resumed on the host before the init block runs, because Kotlin runs property
     * initialisers and init blocks in declaration order; modules that need a current activity get
     * this one.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { rn.onHostResume(it) }
    /**
     * JUnit makes a new instance for each test, so the count starts at 0 in every test.
     */
    private var refreshes = 0

    init {
        BackendServer.start()
        App.networkInit(app)
        AccountManager.logout()
    }

    @Subscribe
    fun onRefresh(event: UpdateWorkbenchInfoEvent) {
        refreshes++
    }

    @Test
    fun refreshHomeInfoTellsTheWorkbenchAndJs() {
        EventBus.getDefault().register(this)
        rn.invoke("DataCenterModule", "refreshHomeInfo")
        // Unregistered straight after the call, so only events posted during it are counted; with
        // the default POSTING mode, delivery happens inside post on the posting thread.
        EventBus.getDefault().unregister(this)
        assertEquals(1, refreshes)
        // The last event JS received must be the data-appear notice for project editing.
        val event = rn.currentReactContext!!.events.last()
        assertEquals("dataWillAppear" to "projectDataEdit", event.name to event.data)
    }

    @Test
    fun switchProjectListsTheDataCentreProjectsAndResolvesThePick() {
        logIn()
        val call = rn.invoke("DataCenterModule", "showSwitchProjectDialog", "p01")
        waitFor("the reply") { shadowOf(app).latestPopupWindow != null }
        val rows = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvList)
        // The popup's list is never laid out by a window, so it is measured and laid out by hand;
        // otherwise no view holder exists for position 1.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals(2, rows.adapter!!.itemCount)
        // Position 1 is the second project, so the call resolves with p02's id, short name and
        // full name.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(mapOf("projectId" to "p02", "projectName" to "科创园3号楼", "fullName" to "科创产业园3号研发楼工程"), (call.result as ReadableMap).toHashMap())
    }

    @Test
    fun aFailedProjectListSaysSo() {
        // With the account logged out by init and a null project id, the request fails; the wait
        // is on the toast whose text begins with the failure prefix, and the call is then
        // rejected.
        val call = rn.invoke("DataCenterModule", "showSwitchProjectDialog", null)
        waitFor("the reply") { ShadowToast.getTextOfLatestToast()?.startsWith("加载失败") == true }
        assertFalse(call.resolved)
        assertTrue(call.rejected)
    }
}
