/*
 * Exercises the nickname and introduction editors that the profile starts for a result. edit
 * clicks a profile row, stores the started request, opens the editor from it, types a value and
 * confirms. Each test then waits for the save, reads the value back from the backend, and returns
 * the editor's result to the profile by hand to check its label. Empty input and a value the
 * server refuses must both leave the editor open.
 */
package com.cylemex.worker.mine

import com.cylemex.worker.idleFor
import com.cylemex.worker.waitFor
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.cylemex.worker.R
import com.cylemex.worker.ui.mine.NickNameSettingActivity
import com.cylemex.worker.ui.mine.PropSettingActivity
import com.cylemex.worker.ui.mine.UserDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Nickname and introduction, opened from the profile, saved, and read back by it. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest : MineScreens() {
    private fun name() = detail().userName

    /**
     * Holds the request from the latest edit call so receiveResult can be matched to it; each call
     * overwrites it.
     */
    private lateinit var request: Intent

    /** Opens the edit screen that the profile's row starts, types the value and confirms it. */
    private inline fun <reified A : Activity> edit(profile: UserDetailActivity, rowId: Int, value: String): A {
        click(profile, rowId)
        // Reading the for-result intent removes it from the shadow's queue, so each click is
        // paired with exactly one read.
        request = shadowOf(profile).nextStartedActivityForResult.intent
        return open<A>(request).also {
            it.findViewById<EditText>(R.id.et_input_view).setText(value)
            shadowOf(it).clickMenuItem(R.id.confirm)
        }
    }

    /**
     * Opens the profile and waits until its nickname label matches the backend, so edits start
     * from a loaded screen.
     */
    private fun profile() = open<UserDetailActivity>().also { a -> waitFor("the reply") { text(a, R.id.tv_nickname) == name() } }

    @Test
    fun aNewNicknameIsSavedAndShownOnTheProfile() {
        val profile = profile()
        val screen = edit<NickNameSettingActivity>(profile, R.id.bt_set_nickname, "强哥")
        waitFor("the reply") { screen.isFinishing }
        assertEquals("强哥", name())
        shadowOf(profile).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals("强哥", text(profile, R.id.tv_nickname))
    }

    @Test
    fun aNewIntroductionIsSavedAndShownOnTheProfile() {
        val profile = profile()
        // The value has a leading and a trailing space; the checks below expect both the saved and
        // the shown text without them.
        val screen = edit<PropSettingActivity>(profile, R.id.bt_set_introduction, " 木工十年，会看图纸 ")
        waitFor("the reply") { screen.isFinishing }
        assertEquals("木工十年，会看图纸", detail().prop)
        shadowOf(profile).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals("木工十年，会看图纸", text(profile, R.id.tv_introduction))
    }

    @Test
    fun anEmptyValueIsRefusedWithoutARequest() {
        val profile = profile()
        val before = detail()
        // Whitespace only counts as empty, like the empty string below: both get the same toast
        // and the editor stays open.
        val nick = edit<NickNameSettingActivity>(profile, R.id.bt_set_nickname, "   ")
        assertEquals("内容为空，请重新输入", ShadowToast.getTextOfLatestToast())
        assertFalse(nick.isFinishing)
        val prop = edit<PropSettingActivity>(profile, R.id.bt_set_introduction, "")
        assertEquals("内容为空，请重新输入", ShadowToast.getTextOfLatestToast())
        assertFalse(prop.isFinishing)
        // The pause gives any stray request time to land before the detail is compared with the
        // copy taken before the edits.
        idleFor(200)
        assertEquals(before, detail())
    }

    @Test
    fun aSaveTheServerRefusesKeepsTheScreenOpen() {
        // Twenty-one characters, one past the limit the server's message names, so the refusal
        // comes from the backend and not from the local empty check.
        val screen = edit<NickNameSettingActivity>(profile(), R.id.bt_set_nickname, "强".repeat(21))
        waitFor("the reply") { ShadowToast.getTextOfLatestToast() == "姓名需为1到20个字" }
        assertFalse(screen.isFinishing)
    }
}
