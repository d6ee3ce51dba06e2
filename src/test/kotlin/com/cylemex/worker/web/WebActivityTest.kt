// In WebActivity's package: javaCallJs is protected (Java: package-visible).
package com.cylemex.worker.ui.web

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.WebView
import com.cylemex.worker.R
import com.cylemex.worker.constant.StaticPageConstant
import com.cylemex.worker.ui.web.jsbridge.JavaCallJs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Robolectric runs no page engine, so these tests call the WebView shadow's WebViewClient and
 * WebChromeClient callbacks themselves and read back what the activity loaded, evaluated or
 * showed.
 */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    /**
     * Builds the WebActivity from the intent that WebActivity.launch started from a plain host
     * activity, so each test gets the same extras the launch helper writes.
     */
    private fun open(url: String): WebActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebActivity.launch(host, url)
        return Robolectric.buildActivity(WebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** The page's bridge call as the injected script sends it through prompt(). */
    private fun bridgeCall(web: WebView, name: String, data: String) = shadowOf(web).webChromeClient.onJsPrompt(
        web, "", """{"method":"callHandler","types":["string","object","function"],"args":["$name",$data,1]}""",
        "WebViewJavascriptBridge", JsPromptResult::class.java.getConstructor(receiver).newInstance(
            Proxy.newProxyInstance(receiver.classLoader, arrayOf(receiver)) { _, _, _ -> null }))
    /**
     * JsResult's ResultReceiver is not public, so it is looked up by name; bridgeCall wraps a
     * proxy of it, which answers every call with null, in the JsPromptResult that onJsPrompt
     * needs.
     */
    private val receiver = Class.forName("android.webkit.JsResult\$ResultReceiver")

    @Test
    fun pageLoadsWithItsTitleAndBackGoesBackInHistory() {
        val activity = open(StaticPageConstant.PROTOCOL_URL)
        val web = activity.webView
        // The activity loads the launched URL unchanged.
        assertEquals(StaticPageConstant.PROTOCOL_URL, shadowOf(web).lastLoadedUrl)
        val progress = activity.findViewById<View>(R.id.progressLoading)
        // Started should show the progress bar; finished should hide it and move the WebView's
        // title to the action bar.
        shadowOf(web).webViewClient.onPageStarted(web, StaticPageConstant.PROTOCOL_URL, null)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(web).webViewClient.onPageFinished(web, StaticPageConstant.PROTOCOL_URL)
        assertEquals(View.GONE, progress.visibility)
        assertEquals(web.title, activity.supportActionBar!!.title)
        // With history to go back to, the back key should call goBack instead of leaving the
        // screen.
        shadowOf(web).setCanGoBack(true)
        // the engine's key handling is not simulated: the view's key listener takes the key
        val keys = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(web)
        // View has no getter for its key listener, so it is read out of the private ListenerInfo.
        val onKey = keys.javaClass.getDeclaredField("mOnKeyListener").apply { isAccessible = true }.get(keys) as View.OnKeyListener
        // True means the listener consumed the key, and exactly one goBack call followed.
        assertTrue(onKey.onKey(web, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, shadowOf(web).goBackInvocations)
    }

    @Test
    fun bridgeCallsReachTheActivityAndCallbacksReturnToThePage() {
        val activity = open(StaticPageConstant.PRIVACY_URL)
        val web = activity.webView
        // After a progress report, the last evaluated script must be the bridge injection, whose
        // end registers callHandler under WebViewJavascriptBridge.
        shadowOf(web).webChromeClient.onProgressChanged(web, 10)
        val script = shadowOf(web).lastEvaluatedJavascript
        assertTrue(script.endsWith("(\"WebViewJavascriptBridge\", [\"callHandler\"]);"))
        // bridgeCall returns onJsPrompt's result; true means the prompt was handled as a bridge
        // call.
        assertTrue(bridgeCall(web, "setTitle", """{"title":"隐私政策"}"""))
        assertEquals("隐私政策", activity.supportActionBar!!.title)
        // an unknown handler changes nothing and calls nothing back
        assertTrue(bridgeCall(web, "openCamera", "{}"))
        assertEquals("隐私政策", activity.supportActionBar!!.title)
        // The same last script shows no callback was evaluated for the unknown handler.
        assertEquals(script, shadowOf(web).lastEvaluatedJavascript)
        assertFalse(activity.isFinishing)
        // Callback id 1 with a map gives _callback(1, …) with the map serialised as a one-element
        // JSON array.
        activity.javaCallJs(JavaCallJs("WebViewJavascriptBridge", 1), mapOf("ok" to true))
        assertEquals("""WebViewJavascriptBridge._callback(1,[{"ok":true}])""", shadowOf(web).lastEvaluatedJavascript)
        assertTrue(bridgeCall(web, "exitApp", "{}"))
        assertTrue(activity.isFinishing)
    }
}
