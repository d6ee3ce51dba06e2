package com.cylemex.worker

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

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
