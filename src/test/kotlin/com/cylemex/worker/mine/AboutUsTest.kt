/*
 * Checks the about screen: the version label, the two rows that start a web page with its address
 * in the "URL" extra, and that the update-check row does nothing while privacy consent is
 * withheld.
 */
package com.cylemex.worker.mine

import com.cylemex.worker.idleFor
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.constant.StaticPageConstant
import com.cylemex.worker.ui.about.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsTest : MineScreens() {
    @Test
    fun itShowsTheVersionAndOpensTheProtocolAndPrivacyPages() {
        val a = open<AboutUsActivity>()
        assertEquals("工书v5.15.5", text(a, R.id.tv_version))
        click(a, R.id.rl_user_protocol)
        // Reading nextStartedActivity removes that intent from the queue, so the privacy check
        // below sees only its own start.
        assertEquals(StaticPageConstant.PROTOCOL_URL, shadowOf(a).nextStartedActivity.getStringExtra("URL"))
        click(a, R.id.rl_privacy)
        assertEquals(StaticPageConstant.PRIVACY_URL, shadowOf(a).nextStartedActivity.getStringExtra("URL"))
    }

    @Test
    fun noUpdateCheckBeforeThePrivacyConsent() {
        App.agreedPrivacy = false
        val a = open<AboutUsActivity>()
        click(a, R.id.rl_check_update)
        // The pause gives any asynchronous check time to post; a null result afterwards means none
        // was made.
        idleFor(300)
        assertNull(a.mAppViewModel.mResult.value)
    }
}
