/*
 * Covers what runs before login: SplashActivity's routing to GuideActivity, LoginActivity or
 * MainActivity, the three-page guide, and the privacy consent dialog that LoginActivity shows.
 * reset starts the server, clears the session and consent, and marks the install as first, so
 * every test starts like a fresh install. splashNext builds a splash screen, checks its version
 * label, advances the main looper by one second, requires the splash to have finished, and returns
 * the class it started.
 */
package com.cylemex.worker.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.constant.StaticPageConstant
import com.cylemex.worker.push.PushLogicIntentService
import com.cylemex.worker.provider.model.AccountManager
import com.cylemex.worker.ui.login.LoginActivity
import com.cylemex.worker.ui.main.MainActivity
import com.cylemex.worker.ui.splash.GuideActivity
import com.cylemex.worker.ui.splash.SplashActivity
import com.cylemex.worker.ui.web.WebActivity
import com.zhouwei.mzbanner.MZBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.time.Duration

/** The start: splash, the first-run guide and the privacy consent on the login screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun reset() {
        BackendServer.start()
        AccountManager.logout()
        App.agreedPrivacy = false
        SplashActivity.isFirstInstall = true
    }

    private fun splashNext(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("版本号：5.15.5", splash.findViewById<TextView>(R.id.tv_version).text)
        // Advancing the looper clock runs the splash screen's delayed step, which must have
        // finished the screen within one second.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        return splash.next()?.component?.className
    }

    @Test
    fun firstInstallShowsTheGuideWhoseLastPageGoesOnToLogin() {
        assertEquals(GuideActivity::class.java.name, splashNext())
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.findViewById<MZBannerView>(R.id.banner).getChildAt(0) as ViewPager
        assertEquals(3, pager.adapter!!.count)
        // Selecting the last page and idling lets the pager create it. The last child is taken as
        // that page, the one that holds the enter button and the title checked below.
        pager.currentItem = 2
        idle()
        val into = pager.getChildAt(pager.childCount - 1).findViewById<android.view.View>(R.id.iv_into)
        assertEquals("施工进展有据可依", (into.parent as android.view.View).findViewById<TextView>(R.id.tvTitle).text)
        // Tapping enter opens login, finishes the guide and clears isFirstInstall, so a later
        // splash goes to login instead of the guide.
        into.performClick()
        assertEquals(LoginActivity::class.java.name, guide.next()!!.component!!.className)
        assertTrue(guide.isFinishing)
        assertFalse(SplashActivity.isFirstInstall)
    }

    @Test
    fun splashOpensMainForALoggedInAccountElseLogin() {
        SplashActivity.isFirstInstall = false
        assertEquals(LoginActivity::class.java.name, splashNext())
        logIn("13800000001", "worker123")
        // Once logIn has saved a session, the same splash opens MainActivity.
        assertEquals(MainActivity::class.java.name, splashNext())
    }

    @Test
    fun loginAsksConsentUntilAgreedAndItsLinksOpenThePages() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        // The dialog text carries two clickable spans. Each one is clicked, must start
        // WebActivity, and adds that intent's only extra to the list in span order: the protocol
        // URL first, then the privacy URL.
        val links = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        assertEquals(listOf(StaticPageConstant.PROTOCOL_URL, StaticPageConstant.PRIVACY_URL), links.map {
            it.onClick(content)
            login.next()!!.apply { assertEquals(WebActivity::class.java.name, component!!.className) }.extraValue()
        })
        // Refusing leaves consent false, so the next LoginActivity shows the dialog again, and
        // this time its positive button is used.
        dialog.findViewById<android.view.View>(R.id.btn_negative).performClick()
        idle()
        assertFalse(App.agreedPrivacy)
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<android.view.View>(R.id.btn_positive).performClick()
        idle()
        assertFalse(again.isShowing)
        assertTrue(App.agreedPrivacy)
        // the SDKs started: the push stand-in hands its client id to the app's service
        assertEquals(PushLogicIntentService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // After consent, a third LoginActivity shows no new dialog: the latest dialog is still the
        // one that was accepted.
        assertTrue(ShadowDialog.getLatestDialog() === again)
    }
}
