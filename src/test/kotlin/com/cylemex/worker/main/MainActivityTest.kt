/*
 * Runs MainActivity and RNActivity under Robolectric against BackendServer, whose Db tables the
 * tests read to see what the app sent and edit to change its replies. Both screens host React
 * Native through a ReactRootView, and rootText reads the text the root renders to learn the path
 * and params the screen was given. setUp resets first install, work type and consent, starts the
 * SDKs, clears dialogs and FileProvider paths, and puts the process in the foreground. Every
 * controller built through startMain, or added to started by hand, is paused, stopped and
 * destroyed in tearDown before logging out.
 */
package com.cylemex.worker.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.cylemex.android.common.app.IntentConstant
import com.cylemex.android.common.update.FileConstants
import com.cylemex.android.common.update.UpgradeDialog
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.app.ResidentService
import com.cylemex.worker.forgetFileProviderPaths
import com.cylemex.worker.login.logIn
import com.cylemex.worker.waitFor
import com.cylemex.worker.constant.SchemeConstant
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.push.PushConfig
import com.cylemex.worker.react.RNActivity
import com.cylemex.worker.ui.main.MainActivity
import com.facebook.react.ReactApplication
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ActivityEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import server.Db
import java.io.File

/** The main screen and the update check against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * JUnit creates a new instance for each test, so this field starts the server before every
     * test.
     */
    private val base = BackendServer.start()
    /**
     * Controllers that tearDown takes through pause, stop and destroy.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        MainActivity.isFirstInstall = false
        App.workType = "company"
        App.agreedPrivacy = true
        App.initSdks(app)
        ShadowDialog.reset()
        forgetFileProviderPaths()
        appInForeground(true)
    }

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        AccountManager.logout()
    }

    /** The whole app's foreground (the platform drives ProcessLifecycleOwner from its activities). */
    private fun appInForeground(on: Boolean) {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState =
            if (on) Lifecycle.State.STARTED else Lifecycle.State.CREATED
    }

    /** Logs in 张伟 through UserRepository and picks his company, as the login screens do. */
    private fun login() {
        logIn()
        // The chosen company is what puts companyId c01 and company mode into the params checked
        // below.
        WorkInfoManager.setCurrentCompanyInfo(SimpleCompanyInfo("c01", "华建第三工程有限公司", "t01"))
    }

    /**
     * The controller is recorded for tearDown; by default the intent targets MainActivity with no
     * extras.
     */
    private fun startMain(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }

    /**
     * Takes either the ReactRootView itself or a view holding one with id reactRootView. Its first
     * child is cast to TextView, so the test fails if anything else was rendered.
     */
    private fun rootText(root: View): String =
        (((root as? ReactRootView) ?: root.findViewById<ReactRootView>(R.id.reactRootView)).getChildAt(0) as TextView).text.toString()

    private fun upgradeDialog() = ShadowDialog.getLatestDialog() as? UpgradeDialog

    @Test
    fun loggedInStartShowsMainIndexWithParamsAndRunsTheForegroundCalls() {
        login()
        PushConfig.mClientId = "cid-main"
        val main = startMain().get()
        val text = rootText(main.window.decorView)
        assertTrue(text, text.startsWith("appRn\n") && text.contains("path: main/index"))
        assertTrue(text, text.contains("\"companyId\":\"c01\"") && text.contains("\"workType\":\"company\""))
        // Each foreground call is confirmed in the server's own records: a push binding with this
        // client id, the version check's dialog, and a last-login row for the account.
        waitFor("push binding") { Db.table("pushBindings").any { it.get("clientId").asString == "cid-main" } }
        waitFor("update dialog") { upgradeDialog() != null }
        waitFor("last login") { Db.byId("lastLogins", "u1001") != null }
        // Once the process leaves the foreground, the badge count in the getui preferences must
        // reach 2; the default of -1 keeps an unset value from matching.
        appInForeground(false)
        waitFor("remind badge") { app.getSharedPreferences("getui", Context.MODE_PRIVATE).getInt("badgeNum", -1) == 2 }
    }

    @Test
    fun aDestroyedMainScreenStopsWatchingTheAppsForeground() {
        login()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Counting observers before and after a full create-to-destroy cycle shows that
        // MainActivity removes any observer it added to the process lifecycle.
        val before = process.observerCount
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        assertEquals(before, process.observerCount)
    }

    @Test
    fun disabledNotificationsPromptForTheSettings() {
        login()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = startMain().get()
        // single fails the test unless exactly one AlertDialog is shown; its positive button must
        // open the notification settings screen.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun aReplacedSessionIsMarkedOnForeground() {
        // The reply of the first logIn is kept, a second login follows, and the first login's user
        // info is saved back. Starting main must then set the login state to "2".
        val mine = logIn().data!!
        login()
        AccountManager.saveUserInfo(mine)
        startMain()
        waitFor("login state 2") { AccountManager.getCurrentLoginState() == "2" }
    }

    @Test
    fun modeFollowsWorkTypeAndLaunchType() {
        login()
        App.workType = "personalProject"
        assertTrue(rootText(startMain().get().window.decorView).contains("path: home/projectHome"))
        // This launchType sends main to CreateProject even though workType alone selects
        // projectHome.
        val pre = Intent(app, MainActivity::class.java).putExtra("launchType", MainActivity.KEY_LAUNCH_FOR_PROJECTNAME_PRE)
        assertTrue(rootText(startMain(pre).get().window.decorView).contains("path: projectVersion/CreateProject"))
    }

    @Test
    fun schemeOpensRnActivityOnItsPageWithParams() {
        login()
        val controller = startMain()
        // launchWithScheme starts MainActivity again. Replaying that intent through newIntent
        // makes main start a VIEW intent, which the package manager resolves to RNActivity.
        MainActivity.launchWithScheme(controller.get(), SchemeConstant.URI_PREFIX + "approval/myTodo?projectId=p02&x=1")
        controller.newIntent(shadowOf(app).nextStartedActivity)
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(RNActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val rn = Robolectric.buildActivity(RNActivity::class.java, view).setup()
        val text = rootText(rn.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertTrue(text, text.startsWith("appRn\n") && text.contains("path: approval/myTodo"))
        // The query parameter reaches the page twice: as a projectId line and inside the JSON
        // params.
        assertTrue(text, text.contains("projectId: p02") && text.contains("\"projectId\":\"p02\""))
        rn.pause().stop().destroy()
        val events = (app as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext!!.events
        // Destroying RNActivity must send onContainerDestroy as the last event of the current
        // React context.
        assertEquals("onContainerDestroy", events.last().name)
    }

    @Test
    fun kickoutExtrasShowTheDialogOnceAndLogOut() {
        login()
        val controller = startMain()
        // A lambda builds a new intent for each delivery, carrying the same flag and message both
        // times.
        val kick = { Intent(app, MainActivity::class.java)
            .putExtra(IntentConstant.EXTRA_KICKOUT_FLAG, true).putExtra(IntentConstant.EXTRA_KICKOUT_MSG, "登录已失效") }
        controller.newIntent(kick())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(AccountManager.isLogin())
        ShadowDialog.reset()
        // A second kick intent while the first dialog is still open shows no new dialog. The first
        // dialog's positive button then finishes main.
        controller.newIntent(kick())
        assertNull(ShadowDialog.getLatestDialog())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun backPressesAndActivityResultsGoThroughTheHost() {
        login()
        val main = startMain().get()
        val context = (app as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext!!
        val results = mutableListOf<Int>()
        context.addActivityEventListener(object : ActivityEventListener {
            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) { results += requestCode }
            override fun onNewIntent(intent: Intent) {}
        })
        val pick = Intent(Intent.ACTION_GET_CONTENT)
        // A result for request 7 that main receives must reach the React context's listeners with
        // the same request code.
        main.startActivityForResult(pick, 7)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent())
        assertEquals(listOf(7), results)
        // The first back press goes to React as hardwareBackPress and shows the press-again toast
        // without finishing main; the second press finishes it.
        main.onBackPressed()
        assertEquals("hardwareBackPress", context.events.last().name)
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun updateFoundShowsTheDialogAndDownloadsThePackageForTheInstaller() {
        // Storage permissions, mounted external storage and the right to request installs are all
        // granted, so the download can go on to the installer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val page = Intent(Intent.ACTION_VIEW, Uri.parse(SchemeConstant.URI_PREFIX + "mine/about"))
        val rn = Robolectric.buildActivity(RNActivity::class.java, page).setup().also { started += it }.get()
        (app as ReactApplication).reactNativeHost.reactInstanceManager.invoke("NavigationModule", "navigateToUpdate")
        waitFor("update dialog") { upgradeDialog() != null }
        val dialog = upgradeDialog()!!
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.iv_close).visibility)
        dialog.findViewById<View>(R.id.btn_update).performClick()
        var install: Intent? = null
        // nextStartedActivity removes the intent it returns, so each result is kept in install and
        // the loop ends on the first intent that is not null.
        waitFor("install intent") { install = shadowOf(app).nextStartedActivity; install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val served = File("stubs/server/files/worker-5.16.0.apk").readBytes()
        // The saved APK must match the served file byte for byte.
        assertTrue(File(FileConstants.FILE_APK, "worker-5.16.0.apk").readBytes().contentEquals(served))
        // the progress notification (cancelled when done) opened MainActivity
        assertNotNull(PendingIntent.getActivity(app, 0, Intent(app, MainActivity::class.java), PendingIntent.FLAG_NO_CREATE))
    }

    @Test
    fun forcedUpdateHidesCloseAndNoUpdateShowsNone() {
        // The server's newest version row is edited in place, so the finally block restores force
        // false and version 5.16.0 for the other tests.
        val newer = Db.byId("appVersions", "v51600")!!
        try {
            newer.addProperty("force", true)
            login()
            val main = startMain().get()
            waitFor("forced dialog") { upgradeDialog() != null }
            assertEquals(View.GONE, upgradeDialog()!!.findViewById<View>(R.id.iv_close).visibility)
            // With the newest version set to 5.15.5, the same version the splash screen shows, a
            // new check must find no update.
            newer.addProperty("version", "5.15.5")
            ShadowDialog.reset()
            // The previous result is kept so that the wait ends only on a new reply object,
            // compared by identity.
            val before = main.mAppVersionViewModel.mResult.value
            main.mAppVersionViewModel.fetchAppVersion(false)
            waitFor("version reply") { main.mAppVersionViewModel.mResult.value !== before }
            assertNull(upgradeDialog())
        } finally {
            newer.addProperty("force", false)
            newer.addProperty("version", "5.16.0")
        }
    }

    @Test
    fun loggedInStartRunsTheKeepAliveService() {
        login()
        startMain()
        // Every started service is drained in order; generateSequence stops at the first null, so
        // the keep-alive service need not be the first one started.
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(services.toString(), ResidentService::class.java.name in services)
    }
}
