package com.cylemex.worker.utils

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmsTimeUtilsTest {
    @Test
    fun codeMayBeAskedAgainOnlyAfterAMinute() {
        val tv = TextView(ApplicationProvider.getApplicationContext())
        // the login tests of this JVM may have left waits behind
        for (type in listOf(2, 5)) SmsTimeUtils.check(type, true).also { SmsTimeUtils.stopCountdown(tv) }
        assertFalse(SmsTimeUtils.check(5, false))
        SmsTimeUtils.startCountdown(tv)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tv.isEnabled)
        assertEquals("60s后重新获取", tv.text.toString())
        // another screen's wait is separate, and this one still runs when the screen comes back
        assertFalse(SmsTimeUtils.check(2, true))
        assertTrue(SmsTimeUtils.check(5, false))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(tv.isEnabled)
        assertEquals("重新获取", tv.text.toString())
        assertFalse(SmsTimeUtils.check(5, true))
    }
}
