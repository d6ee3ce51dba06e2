/*
 * Calls ReactNetworkModule.sendRequest through the app's React instance manager against the local
 * backend stub. It reads which of JS's two callbacks was invoked and with what. Each test starts
 * logged out with the privacy flag cleared, so tests that need a session call logIn. One test
 * checks what a request does with no session at all.
 */
package com.cylemex.worker.react.module

import com.cylemex.worker.login.logIn
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cylemex.android.common.app.IntentConstant
import com.cylemex.worker.app.App
import com.cylemex.worker.provider.model.AccountManager
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.Db
import server.str

/** ReactNetworkModule.sendRequest: any backend path through RNService, its data or error handed to JS's callbacks. */
@RunWith(RobolectricTestRunner::class)
class ReactNetworkModuleTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val rn = (app as ReactApplication).reactNativeHost.reactInstanceManager

    init {
        BackendServer.start()
    }

    @Before
    fun setUp() {
        // Both are static state, so without this reset earlier tests would carry over into this
        // one.
        App.agreedPrivacy = false
        AccountManager.logout()
    }

    /** sendRequest(url, method, params, data): the arguments the success (0) or error (1) callback got. */
    private fun send(url: String, method: Int, params: Map<String, Any>?, data: Map<String, Any>?, callback: Int): List<Any?> {
        val call: Call = rn.invoke("ReactNetworkModule", "sendRequest", url, method, params, data)
        val end = System.currentTimeMillis() + 10_000
        // Sleeps and idles in turn for up to ten seconds, because the reply arrives asynchronously
        // and its callback may be posted to the main looper.
        while (call.callbacks.all { it == null } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Fails with a null-pointer error if the chosen callback is not the one that was called.
        return call.callbacks[callback]!!.toList()
    }

    @Test
    fun getAndPostUnwrapTheData() {
        logIn()
        val userId = AccountManager.getUserAccountId()!!
        // The expected count is taken straight from the stub's reminds table: this user's rows
        // whose read flag is not true. For example, flags false, absent and true give 2.
        val unread = Db.table("reminds").count { it.str("userId") == userId && it.get("read")?.asBoolean != true }
        // The success callback receives only the data part as a JSON string; the post gives an
        // empty object.
        assertEquals(listOf("""{"remindNum":$unread}"""), send("message/store/getAllRemindNum", 0, mapOf("t" to "1"), null, 0))
        assertEquals(listOf("{}"), send("organization/app/last/login/addOrEdit/v1", 1, null, mapOf("accountId" to userId), 0))
    }

    @Test
    fun aRefusedRequestGoesToTheErrorCallback() {
        logIn()
        val error = send("organization/app/last/login/addOrEdit/v1", 1, null, mapOf("accountId" to "other"), 1)
        // The error callback receives the backend's code and message as two separate arguments.
        assertEquals(listOf(1001, "参数错误: accountId"), error)
    }

    @Test
    fun anEndedLoginKicksOutBeforeConsent() {
        val call = rn.invoke("ReactNetworkModule", "sendRequest", "message/store/getAllRemindNum", 0, null, null)
        val end = System.currentTimeMillis() + 10_000
        // Polls the application's started activities rather than the callbacks, since without a
        // session MainActivity is started with the kick-out flag.
        var started = shadowOf(app).nextStartedActivity
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
        }
        assertEquals("com.cylemex.worker.ui.main.MainActivity", started.component!!.className)
        assertTrue(started.getBooleanExtra(IntentConstant.EXTRA_KICKOUT_FLAG, false))
        // No success callback is called, though the error callback still answers.
        assertEquals(null, call.callbacks[0])
        assertNotNull("the error callback answers the script", call.callbacks[1])
    }
}
