/*
 * Drives the UploadModule native module through the app's React instance manager, calling it as JS
 * would, against a local backend server. JUnit makes one instance per test, so the temp photo is
 * written and the server started again for each test, and setUp then logs out. The upload test
 * logs in first so a token can be had. The rejection test relies on that logout. Every promise
 * call goes through settled, which waits for it to resolve or reject. The last test writes a
 * company and project into WorkInfoManager and reads them back through UploadModule's callbacks
 * and promise.
 */
package com.cylemex.worker.react.module

import com.cylemex.worker.login.logIn
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.WorkInfoManager
import com.cylemex.worker.logic.model.bean.SimpleCompanyInfo
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo
import com.cylemex.worker.logic.model.bean.WorkbenchSection
import com.cylemex.worker.provider.model.AccountManager
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager.Call
import com.facebook.react.bridge.ReadableArray
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** UploadModule: pictures uploaded with a token from the backend (Qiniu stand-in), and the local project, company and menus. */
@RunWith(RobolectricTestRunner::class)
class ReactUploadModuleTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val rn = (app as ReactApplication).reactNativeHost.reactInstanceManager
    /**
     * A 30 by 20 RGB PNG, made once per test instance; the upload test checks these dimensions
     * again after the round trip.
     */
    private val photo = File.createTempFile("photo", ".png").apply { ImageIO.write(BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", this) }

    init {
        // Runs in the constructor, so before setUp; the uploads need the server to answer for
        // tokens and to serve the files back.
        BackendServer.start()
    }

    @Before
    fun setUp() {
        App.networkInit(app)
        // Drops any session left by an earlier test in this JVM, so each test starts logged out
        // unless it logs in itself.
        AccountManager.logout()
    }

    private fun settled(call: Call): Call {
        // Ten-second cap: a call that never settles ends the wait and is handed back unsettled,
        // instead of hanging the test.
        val end = System.currentTimeMillis() + 10_000
        while (!call.resolved && !call.rejected && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Under Robolectric the main looper runs posted work only when idled, so each pass
            // idles it to let callbacks posted there settle the call.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return call
    }

    @Test
    fun picturesUploadToKeysOrAddresses() {
        logIn()
        // uploadImages resolves with an array of keys, uploadApprovalImages with an array of URLs,
        // and uploadImage with ext.biz "approval" with one URL string.
        val keys = (settled(rn.invoke("UploadModule", "uploadImages", listOf(photo.path))).result as ReadableArray).toArrayList()
        val urls = (settled(rn.invoke("UploadModule", "uploadApprovalImages", listOf(photo.path))).result as ReadableArray).toArrayList()
        val url = settled(rn.invoke("UploadModule", "uploadImage", mapOf("path" to photo.path, "ext" to mapOf("biz" to "approval")))).result as String
        assertEquals(1, keys.size)
        // The approval URL must serve a non-empty body, showing the file really reached the
        // server.
        assertTrue(URL(urls.single() as String).readBytes().isNotEmpty())
        // a picture goes up compressed: a JPEG of the same picture
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), URL(url).readBytes().copyOf(2))
        // Decoding the served JPEG gives 30 by 20 again, so compression changed the format but not
        // the size.
        assertEquals(30 to 20, ImageIO.read(URL(url)).let { it.width to it.height })
    }

    @Test
    fun withoutALoginNoTokenAndTheUploadRejects() {
        // With setUp having logged out, both the array upload and the single upload reject.
        assertTrue(settled(rn.invoke("UploadModule", "uploadImages", listOf(photo.path))).rejected)
        assertTrue(settled(rn.invoke("UploadModule", "uploadImage", mapOf("path" to photo.path))).rejected)
    }

    @Test
    fun localProjectCompanyAndMenus() {
        WorkInfoManager.setCurrentCompanyInfo(SimpleCompanyInfo("c01", "华建第三工程有限公司", "t01"))
        WorkInfoManager.setCurrentProjectInfo(SimpleProjectInfo("p01", "滨江花园二期", "", "t01", false, "c01"))
        // These getters answer through a callback rather than a promise: the first argument of the
        // first callback is a JSON string, parsed here into an object.
        val json = { method: String -> JsonParser.parseString(rn.invoke("UploadModule", method).callbacks[0]!![0] as String).asJsonObject }
        assertEquals("p01", json("getProjectInfo")["projectId"].asString)
        assertEquals("华建第三工程有限公司", json("getCompanyInfo")["companyName"].asString)
        WorkInfoManager.mProjectMenus = null
        // With menus set to null, getIdentityMenu rejects with code "-1" and no idling is needed.
        assertEquals("-1", rn.invoke("UploadModule", "getIdentityMenu").rejectCode)
        WorkInfoManager.mProjectMenus = listOf(WorkbenchSection("s1", "质量", null, null))
        // With one section stored, it resolves with a JSON array whose first entry carries that
        // section's name.
        val menus = JsonParser.parseString(rn.invoke("UploadModule", "getIdentityMenu").result as String).asJsonArray
        assertEquals("质量", menus[0].asJsonObject["name"].asString)
    }
}
