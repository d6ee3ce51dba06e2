/*
 * Covers the push path from a Getui payload to a posted notification, the scheme trampoline that
 * opens its link, binding of the push client id, storing the location when the app returns to the
 * foreground, and the resident foreground service. setUp starts the backend, accepts privacy,
 * starts the SDKs and runs the push service starts they queued, then registers this instance for
 * workbench refresh events; tearDown undoes the registration and logs out. push delivers a
 * payload, runs the service the same way and returns the intent held by the newest notification.
 */
package com.cylemex.worker.push

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.waitFor
import com.cylemex.worker.app.ResidentService
import com.cylemex.worker.constant.PreferenceTag
import com.cylemex.worker.constant.SchemeConstant
import com.cylemex.worker.logic.UserRepository
import com.cylemex.worker.login.logIn
import com.cylemex.worker.logic.event.UpdateWorkbenchInfoEvent
import com.cylemex.worker.logic.viewmodel.PushViewModel
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.scheme.SchemeNavgationActivity
import com.cylemex.worker.utils.PrefUtil
import com.igexin.sdk.PushManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import server.Db

/** Getui push through the app's service, the scheme trampoline, location on foreground, ResidentService. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val notifications = app.getSystemService(NotificationManager::class.java)
    /**
     * Collects refresh events posted while this instance is registered; tests count them to see
     * whether a payload type causes a refresh.
     */
    private val events = mutableListOf<UpdateWorkbenchInfoEvent>()

    @Subscribe
    fun onEvent(event: UpdateWorkbenchInfoEvent) {
        events += event
    }

    @Before
    fun setUp() {
        // Order matters: the backend is up and privacy accepted before the SDKs start, and their
        // queued service starts run before any payload is delivered.
        BackendServer.start()
        App.agreedPrivacy = true
        App.initSdks(app)
        runPushService()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Unregistering keeps later tests' events away from this instance, and logging out leaves
        // the next test without a session.
        EventBus.getDefault().unregister(this)
        AccountManager.logout()
    }

    /** Runs the starts of the app's push service that the Getui stand-in asked for, as the system would. */
    private fun runPushService() = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component?.className == PushLogicIntentService::class.java.name }
        .forEach { Robolectric.buildService(PushLogicIntentService::class.java, it).create().startCommand(0, 1) }

    private fun push(payload: String): Intent? {
        // Delivering only queues a service start; runPushService then runs it so the payload is
        // handled before the checks.
        PushManager.getInstance().deliver(app, payload.toByteArray())
        runPushService()
        // nothing opens until the notification is tapped
        assertNull(shadowOf(app).nextStartedActivity)
        // Returns the intent saved in the newest notification's content PendingIntent, or null
        // when nothing was posted.
        return shadowOf(notifications).allNotifications.lastOrNull()?.let { shadowOf(it.contentIntent).savedIntent }
    }

    /**
     * Yields -1 when no badge count was ever stored.
     */
    private fun badge() = app.getSharedPreferences("getui", Context.MODE_PRIVATE).getInt("badgeNum", -1)

    @Test
    fun aPayloadEndsInTheNotificationAndItsPage() {
        val url = SchemeConstant.URI_PREFIX + "approval/myTodo?id=a7"
        // The payload's badge of 3 ends up in the getui preferences, and this type posts one
        // refresh event.
        val start = push("""{"title":"审批提醒","desc":"张伟提交了请假申请","url":"$url","badge":3,"type":11000}""")!!
        assertEquals(SchemeNavgationActivity::class.java.name, start.component!!.className)
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("approval", posted.channelId)
        assertEquals("审批提醒", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("张伟提交了请假申请", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(url, shadowOf(posted.contentIntent).savedIntent.getStringExtra("url"))
        assertEquals(3, badge())
        assertEquals(1, events.size)
        // the page: no ARouter route, so the system opens the URI (RNActivity's intent filter)
        val page = Robolectric.buildActivity(SchemeNavgationActivity::class.java, start).setup().get()
        assertTrue(page.isFinishing)
        val view = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse(url), view.data)
    }

    @Test
    fun eachNotificationOpensItsOwnPage() {
        val first = SchemeConstant.URI_PREFIX + "approval/myTodo?id=a7"
        val second = SchemeConstant.URI_PREFIX + "approval/myTodo?id=a8"
        push("""{"title":"审批提醒","desc":"一","url":"$first","badge":1,"type":12000}""")
        push("""{"title":"审批提醒","desc":"二","url":"$second","badge":2,"type":12000}""")
        val urls = shadowOf(notifications).allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("url") }
        // Compared as a set: each notification must keep its own url whatever order they are
        // listed in.
        assertEquals(setOf(first, second), urls.toSet())
    }

    @Test
    fun aPayloadWithoutUrlOrTitleOnlyStopsAndCountsAndOtherTypesDoNotRefresh() {
        // With no title and no url nothing is posted and push returns null, yet the badge is still
        // stored and type 12000 posts no refresh.
        assertNull(push("""{"desc":"无标题","badge":1,"type":12000}"""))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        assertEquals(1, badge())
        assertTrue(events.isEmpty())
        // An empty url finishes the trampoline without starting anything or showing a toast.
        val page = Robolectric.buildActivity(SchemeNavgationActivity::class.java, Intent(app, SchemeNavgationActivity::class.java).putExtra("url", "")).setup().get()
        assertTrue(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anOldTabLinkInAPushIntentReachesTheMainPageWithItsTab() {
        // Built as a notification's intent would be, with badge and type as Short extras.
        val intent = Intent(app, SchemeNavgationActivity::class.java).putExtra("title", "t").putExtra("desc", "d")
            .putExtra("url", SchemeConstant.URI_PREFIX + "main/work").putExtra("badge", 5.toShort()).putExtra("type", 11001.toShort())
        val controller = Robolectric.buildActivity(SchemeNavgationActivity::class.java, intent).setup()
        val page = controller.get()
        assertTrue(page.isFinishing)
        val view = shadowOf(page).nextStartedActivity
        // The main/work link is rewritten to main/main with launchType 3 and a tab parameter, and
        // it resolves to RNActivity.
        assertEquals(Uri.parse(SchemeConstant.URI_PREFIX + "main/main?launchType=3&tab=work"), view.data)
        assertEquals("com.cylemex.worker.react.RNActivity", app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        assertEquals(5, badge())
        assertEquals(1, events.size)
        // the page, handed the next push, opens that one's link
        controller.newIntent(Intent(intent).putExtra("url", SchemeConstant.URI_PREFIX + "main/mine"))
        assertEquals(Uri.parse(SchemeConstant.URI_PREFIX + "main/main?launchType=3&tab=mine"), shadowOf(page).nextStartedActivity.data)
    }

    @Test
    fun theClientIdIsBoundAndLogoutUnbindsIt() {
        // The client id the SDK start stored in the getui preferences must match the one
        // PushConfig holds.
        val clientId = app.getSharedPreferences("getui", Context.MODE_PRIVATE).getString("clientid", null)!!
        assertEquals(clientId, PushConfig.mClientId)
        logIn()
        val bound = { Db.table("pushBindings").any { it.get("clientId").asString == clientId && it.get("userId").asString == "u1001" } }
        // Binding is requested after login and checked in the backend's pushBindings table; logout
        // must then remove the row.
        PushViewModel().fetchBindPushClientId()
        waitFor("bind", bound)
        UserRepository.fetchLogout()
        waitFor("unbind") { !bound() }
    }

    @Test
    fun comingBackToTheForegroundStoresTheLocationOnceAgreed() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // Clearing the stored latitude means only a fresh fix can fill it.
        PrefUtil.setValue(PreferenceTag.LAT.name, "")
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        App.agreedPrivacy = false
        // Stopping and restarting the activity brings the app back to the foreground; without
        // consent the latitude stays empty.
        screen.stop().restart()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", PrefUtil.getValue(PreferenceTag.LAT.name, ""))
        App.agreedPrivacy = true
        screen.stop().restart()
        shadowOf(Looper.getMainLooper()).idle()
        // With consent, the simulated fix's coordinates are stored as strings.
        assertEquals("31.2304", PrefUtil.getValue(PreferenceTag.LAT.name, ""))
        assertEquals("121.4737", PrefUtil.getValue(PreferenceTag.LNG.name, ""))
    }

    @Test
    fun residentServiceRunsInTheForegroundWithItsNotification() {
        ResidentService.start(app)
        // start only queues the service; it is built from the queued intent and created so it can
        // enter the foreground.
        val service = Robolectric.buildService(ResidentService::class.java, shadowOf(app).nextStartedService).create().get()
        assertEquals("channelId", shadowOf(service).lastForegroundNotification.channelId)
        assertEquals(R.mipmap.ic_launcher, shadowOf(service).lastForegroundNotification.smallIcon.resId)
        // The channel must also be registered with the notification manager, not just named by the
        // notification.
        assertTrue(shadowOf(notifications).notificationChannels.any { it.id == "channelId" })
    }
}
