/*
 * Tests ReactShareModule through a React host built for each test with only that module, resumed
 * on a plain host activity so the module has an activity to start intents and show dialogs from.
 * Share targets are faked by registering activities with ACTION_SEND filters in the shadow package
 * manager. Results are read from started intents, toasts, dialogs and content resolver inserts.
 * Downloads run against the local backend server. Other steps are driven by idling the main looper
 * for fixed spans. Files handed out are read back through the content resolver and compared byte
 * for byte.
 */
package com.cylemex.worker.share

import com.cylemex.worker.waitFor
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.BuildConfig
import com.cylemex.worker.R
import com.cylemex.worker.app.App
import com.cylemex.worker.forgetFileProviderPaths
import com.cylemex.worker.react.module.ReactShareModule
import com.cylemex.worker.ui.cashProcurement.ShareListActivity
import com.cylemex.worker.utils.storage.StorageType
import com.cylemex.worker.utils.storage.StorageUtil
import com.melritix.share.ShareDialog
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A plain activity built once per test instance; its started intents are where most tests look
     * for what the module sent.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private lateinit var rn: ReactInstanceManager
    /**
     * Two rows of different shape: the first has applyCount and a specification, the second
     * inquiryCount and no specification.
     */
    private val items = listOf(
        mapOf("arrivalDate" to "2024-05-01", "applyCount" to "5", "materialName" to "螺纹钢", "supplierMaterial" to "钢材", "unitName" to "吨", "specification" to "Φ12"),
        mapOf("arrivalDate" to "2024-05-02", "inquiryCount" to "20", "materialName" to "水泥", "supplierMaterial" to "建材", "unitName" to "袋"))

    @Before
    fun setUp() {
        forgetFileProviderPaths()
        App.initSdks(app)
        // A host with one package means ReactShareModule is the only native module the calls below
        // can reach.
        rn = object : ReactNativeHost(app) {
            override fun getPackages() = listOf<ReactPackage>(object : ReactPackage {
                override fun createNativeModules(c: ReactApplicationContext) = listOf<NativeModule>(ReactShareModule(c))
                override fun createViewManagers(c: ReactApplicationContext) = listOf<ViewManager<*>>()
            })
        }.reactInstanceManager
        // Resuming with host makes it the current activity of the React context; the module starts
        // its intents and dialogs from it.
        rn.onHostResume(host)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /**
     * Makes pkg's activity match ACTION_SEND of any MIME type in the default category, so intent
     * resolution finds it as an installed share target.
     */
    private fun install(pkg: String, activity: String) = ComponentName(pkg, activity).let {
        shadowOf(app.packageManager).addActivityIfNotPresent(it)
        shadowOf(app.packageManager).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_SEND, "*/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /**
     * Runs main-looper work due within ms; the default 0 runs only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * navigateToShare starts ShareListActivity from host with the list and type 1; that started
     * intent is then used to build and set up the activity.
     */
    private fun shareList(list: List<Map<String, String>>): ShareListActivity {
        rn.invoke("ReactShareModule", "navigateToShare", list, 1)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(ShareListActivity::class.java, intent).setup().get()
    }

    private fun bytes(uri: Uri) = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

    /** The backend stand-in's release package, as a file to download. */
    private val apk = BuildConfig.HTTP_HOST + "_stub/apk/worker-5.16.0.apk"

    @Test
    fun saveFileAndImageDownloadIntoTheAppsFiles() {
        BackendServer.start()
        // each call settles its own promise
        val file = rn.invoke("ReactShareModule", "saveFile", mapOf("fileUrl" to apk, "fileName" to "../report.apk")).also { c -> waitFor("the reply") { c.resolved } }
        val image = rn.invoke("ReactShareModule", "saveImage", mapOf("imageUrl" to apk, "imageName" to "photo.png")).also { c -> waitFor("the reply") { c.resolved } }
        // Appending x makes the server answer 404, and saveFile rejects with the status as its
        // message.
        val missing = rn.invoke("ReactShareModule", "saveFile", mapOf("fileUrl" to apk + "x")).also { c -> waitFor("the reply") { c.rejected } }
        assertTrue(file.resolved && image.resolved)
        // The served file is read from the server's files directory, relative to the working
        // directory, for the byte comparison.
        val bytes = File("stubs/server/files/worker-5.16.0.apk").readBytes()
        // saveFile and saveImage both wrote the same bytes, under the names given, at
        // StorageUtil's write path for TYPE_FILE.
        listOf("report.apk", "photo.png").forEach { assertArrayEquals(bytes, File(StorageUtil.getWritePath(app, it, StorageType.TYPE_FILE)).readBytes()) }
        assertEquals("HTTP 404", missing.rejectMessage)
    }

    @Test
    fun shareFileDownloadsItForWechat() {
        BackendServer.start()
        install("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        // The file is downloaded before sharing, so the chooser intent appears only later and must
        // be polled for.
        rn.invoke("ReactShareModule", "navigateToShareFile", mapOf("fileUrl" to apk, "fileName" to "worker.apk"))
        var sent: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in sent the moment it
        // is seen.
        waitFor("the reply") { shadowOf(host).nextStartedActivity?.also { sent = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, sent!!.action)
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; its EXTRA_STREAM URI must read
        // back as the downloaded file.
        assertArrayEquals(File("stubs/server/files/worker-5.16.0.apk").readBytes(), bytes(sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM)!!))
    }

    @Test
    fun listImageIsSharedInTheDialogOrSaved() {
        rn.invoke("ReactShareModule", "navigateToShareImage", items)
        // A second of looper time lets the posted work that builds the list image and opens the
        // dialog run before the dialog is looked up.
        idle(1000)
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
        rn.invoke("ReactShareModule", "navigateToSaveImage", items)
        idle(1000)
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast())
        // READ_EXTERNAL_STORAGE is granted only here, before the Base64 save to the gallery; the
        // earlier saves ran with write and camera permissions alone.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        rn.invoke("ReactShareModule", "navigateToSaveBaseString", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
        idle(1000)
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        // An empty list is refused at once with a toast, with no idling needed.
        rn.invoke("ReactShareModule", "navigateToShareImage", emptyList<Any>())
        assertEquals("没有分享数据", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareWebReachesTheUmengListener() {
        install("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        // platformType 2 with com.tencent.mm installed; suffixUri is joined to the H5 host to form
        // the link being shared.
        val call = rn.invoke("ReactShareModule", "shareWeb", mapOf("suffixUri" to "/invite?id=7", "title" to "邀请", "description" to "加入项目", "platformType" to 2))
        idle()
        // One idle pass is enough for the share listener to resolve the promise and show its
        // toast.
        assertTrue(call.resolved)
        assertEquals("成功了", ShadowToast.getTextOfLatestToast())
        val sent = shadowOf(host).nextStartedActivity
        assertEquals("com.tencent.mm", sent.`package`)
        // The full link, host plus suffixUri, sits at the end of EXTRA_TEXT.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://h5.example/invite?id=7"))
    }

    @Test
    fun systemShareHandsTheFileToWechatThroughTheFileProvider() {
        install("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT)
        // The decoded bytes are encoded again without line breaks, so the text sent and the bytes
        // compared later are the same.
        rn.invoke("ReactShareModule", "navigateToShareBaseString", Base64.encodeToString(png, Base64.NO_WRAP))
        idle()
        // The chooser's inner intent is aimed straight at ShareImgUI, and its stream must be
        // served by the app's fileprovider authority.
        val sent = shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", sent.component!!.className)
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.cylemex.worker.fileprovider", uri.authority)
        assertArrayEquals(png, bytes(uri))
    }

    @Test
    fun shareImageToAnUnknownTypeRejects() {
        // The file only has to exist: shareType 3 matches no platform, and the call rejects before
        // any idling with the message checked below.
        val file = File(app.filesDir, "a.png").apply { writeBytes(byteArrayOf(1)) }
        val call = rn.invoke("ReactShareModule", "shareImage", mapOf("filePath" to file.path, "shareType" to 3))
        assertEquals("分享失败：没有匹配的分享平台", call.rejectMessage)
    }

    @Test
    fun shareListSavesItsImageAndSharesItThroughTheDialog() {
        val activity = shareList(items)
        // One row per map in items.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler_share_list).adapter!!.itemCount)
        activity.findViewById<View>(R.id.tv_save).performClick()
        idle(1000)
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast())
        // Exactly one insert went to the media authority, so the gallery received one image.
        assertEquals(1, shadowOf(app.contentResolver).insertStatements.count { it.uri.authority == "media" })

        // Installed only now, so the dialog's QQ entry has a target to start.
        install("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
        activity.findViewById<View>(R.id.tv_share).performClick()
        idle(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_share_qq).performClick()
        idle()
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("com.tencent.mobileqq", sent.`package`)
        val bytes = bytes(sent.getParcelableExtra(Intent.EXTRA_STREAM)!!)
        // The shared image is as wide as the screen in pixels.
        assertEquals(activity.resources.displayMetrics.widthPixels, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
    }

    /** A gallery that takes no picture. */
    class FullGallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * insert returns null, so every save into this provider gets no URI back.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun shareListSaveRefusedByTheGallerySaysItFailed() {
        // Registering FullGallery under the media authority replaces the gallery for this test, so
        // the list's save gets a null insert and toasts failure.
        Robolectric.buildContentProvider(FullGallery::class.java).create("media")
        shareList(items).findViewById<View>(R.id.tv_save).performClick()
        idle(1000)
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareListWithoutDataSaysSo() {
        // An empty list still opens the activity; tapping share then toasts at once without
        // opening a dialog.
        shareList(emptyList()).findViewById<View>(R.id.tv_share).performClick()
        assertEquals("没有可分享的数据", ShadowToast.getTextOfLatestToast())
    }
}
