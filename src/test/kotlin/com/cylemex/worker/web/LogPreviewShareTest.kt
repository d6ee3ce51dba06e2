/*
 * Runs LogPreViewWebActivity's share flow under Robolectric with two custom shadows. LoadedPage
 * gives WebView a fixed content height and scale, a real frame from layout and a print adapter
 * that writes one tiny PDF page. ClassProxies answers ProxyBuilder's class generation with
 * prebuilt proxy classes for the two print callbacks. Each test opens the page as the app would
 * and opens its share sheet. It then either recreates the activity, or taps the tvToWechatFriends
 * entry and reads the chooser's stream back as an image or a PDF.
 */
package com.cylemex.worker.web

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.LayoutResultCallbackProxy
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.WriteResultCallbackProxy
import android.view.View
import android.webkit.WebView
import com.cylemex.worker.forgetFileProviderPaths
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.R
import com.cylemex.worker.ui.web.LogPreViewWebActivity
import com.cylemex.worker.utils.file.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowWebView
import java.io.FileOutputStream
import java.time.Duration
import org.droidparts.dexmaker.stock.ProxyBuilder

/** The engine's part: a page laid out 600 CSS pixels high, shown at scale 1, in the frame its layout gives it. */
@Implements(WebView::class)
class LoadedPage : ShadowWebView() {
    /**
     * Reports 600 with scale 1, so any height taken as content height times scale comes to 600.
     */
    @Implementation
    fun getContentHeight() = 600
    @Implementation
    fun getScale() = 1f
    /**
     * The WebView this shadow belongs to, injected by Robolectric so setFrame can call View's code
     * on it.
     */
    @RealObject
    lateinit var page: WebView
    @Implementation
    fun setFrame(l: Int, t: Int, r: Int, b: Int) = reflector(Frame::class.java, page).setFrame(l, t, r, b)
    @ForType(View::class)
    interface Frame { @Direct fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean }

    /** The engine's printing: one page, written as a minimal PDF. */
    @Implementation
    fun createPrintDocumentAdapter(name: String) = object : PrintDocumentAdapter() {
        // Layout always reports a single page and that the content changed.
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes, cancel: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) =
            callback.onLayoutFinished(PrintDocumentInfo.Builder(name).setPageCount(1).build(), true)

        // Writes only a PDF header line and end marker, then reports the requested pages as
        // written.
        override fun onWrite(pages: Array<PageRange>, destination: ParcelFileDescriptor, cancel: CancellationSignal?, callback: WriteResultCallback) {
            FileOutputStream(destination.fileDescriptor).use { it.write("%PDF-1.4\n%%EOF\n".toByteArray()) }
            callback.onWriteFinished(pages)
        }
    }
}

/** ProxyBuilder's proxy classes, which it would generate as dex code. */
@Implements(ProxyBuilder::class)
class ClassProxies {
    @RealObject
    lateinit var builder: ProxyBuilder<*>
    /**
     * Reads the builder's private baseClass: a LayoutResultCallback base gets
     * LayoutResultCallbackProxy, and any other base gets WriteResultCallbackProxy.
     */
    @Implementation
    fun buildProxyClass(): Class<*> = when (ProxyBuilder::class.java.getDeclaredField("baseClass").apply { isAccessible = true }.get(builder)) {
        PrintDocumentAdapter.LayoutResultCallback::class.java -> LayoutResultCallbackProxy::class.java
        else -> WriteResultCallbackProxy::class.java
    }
}

/**
 * instrumentedPackages covers org.droidparts.dexmaker so ProxyBuilder is loaded through
 * Robolectric and the ClassProxies shadow can apply to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadedPage::class, ClassProxies::class], instrumentedPackages = ["org.droidparts.dexmaker"])
class LogPreviewShareTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        forgetFileProviderPaths()
        // Storage is reported mounted and both storage permissions granted, so the activity's
        // storage checks pass before it writes the file to share.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers ShareImgUI under com.tencent.mm for ACTION_SEND of any type, giving the share
        // a target to resolve.
        ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI").let {
            shadowOf(app.packageManager).addActivityIfNotPresent(it)
            shadowOf(app.packageManager).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_SEND, "*/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }

    /**
     * Half a second of main looper time per step, letting the posted work of each step run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The preview page of fileName, started as the app starts it, with its share sheet open. */
    private fun openShareSheet(fileName: String): ActivityController<LogPreViewWebActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start is given a host activity, and the intent it starts builds the page, so the extras
        // are exactly those the app sends.
        LogPreViewWebActivity.start(host, "施工日志", fileName, "https://h5.example/log?id=3")
        val page = Robolectric.buildActivity(LogPreViewWebActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // Tapping btShare opens the sheet; the idle lets its fragment transaction run.
        page.get().findViewById<View>(R.id.btShare).performClick()
        idle()
        return page
    }

    private fun shareToWechat(fileName: String): Intent? {
        val activity = openShareSheet(fileName).get()
        val sheet = activity.supportFragmentManager.findFragmentByTag("share_dialog") as DialogFragment
        // The sheet is found by its share_dialog tag; tapping tvToWechatFriends starts the
        // chooser, whose inner intent is returned, or null if nothing was started.
        sheet.requireView().findViewById<View>(R.id.tvToWechatFriends).performClick()
        idle()
        return shadowOf(activity).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT)
    }

    @Test
    fun aShareSheetThatTheSystemRecreatesCloses() {
        // recreate plays a configuration change; after it and an idle, no fragment with the tag
        // remains, so the sheet is not restored.
        val rotated = openShareSheet("日志.png").recreate().get()
        idle()
        assertNull(rotated.supportFragmentManager.findFragmentByTag("share_dialog"))
    }

    @Test
    fun sharesThePageAsAnImage() {
        // A .png name makes the page be shared as an image; the stream must decode to a bitmap of
        // positive width.
        val sent = shareToWechat("日志.png")!!
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", sent.component!!.className)
        val bytes = app.contentResolver.openInputStream(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        assertTrue(BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width > 0)
    }

    @Test
    fun sharesThePageAsAPdf() {
        // A .pdf name makes the print path run; the shared bytes must begin with the header
        // LoadedPage's adapter writes.
        val sent = shareToWechat("日志.pdf")!!
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", sent.component!!.className)
        val bytes = app.contentResolver.openInputStream(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        assertEquals("%PDF-1.4", String(bytes, 0, 8))
        // The file FileUtil.createFile names for the same file name holds that same header.
        assertEquals("%PDF-1.4", FileUtil.createFile("日志.pdf").readText().take(8))
    }
}
