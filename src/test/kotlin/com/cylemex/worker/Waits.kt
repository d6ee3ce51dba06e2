package com.cylemex.worker

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cylemex.android.common.net.clipher.MD5Util
import com.cylemex.worker.app.App
import com.cylemex.worker.logic.model.bean.req.LoginReq
import com.cylemex.worker.logic.network.api.ApiService
import com.cylemex.worker.provider.model.AccountManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** Idles the main looper until cond holds (network replies come back on it), for at most 10 s. */
fun waitFor(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out: $what (last toast: ${ShadowToast.getTextOfLatestToast()})" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Idles the main looper for ms, so that a reply or a request the app should not make would be seen. */
fun idleFor(ms: Long) = (System.currentTimeMillis() + ms).let { end -> waitFor("$ms ms") { System.currentTimeMillis() >= end } }

/** FileProvider keeps the first test's directories for the JVM's life; each test has its own. */
fun forgetFileProviderPaths() {
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as HashMap<*, *>).clear() }
}

/** 张伟 logged in through the app's login call on the backend stand-in, with the network set up. */
fun logInTheWorker() {
    BackendServer.start()
    val app = ApplicationProvider.getApplicationContext<App>()
    App.networkInit(app)
    AccountManager.logout()
    AccountManager.saveUserInfo(app.genNetworkClient(false).create(ApiService::class.java)
        .fetchLogin(LoginReq("13800000001", MD5Util.genMD5Str("worker123"))).toBlocking().first())
}
