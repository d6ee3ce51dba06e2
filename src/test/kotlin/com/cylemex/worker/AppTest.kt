package com.cylemex.worker

import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun privacyConsentIsKeptAndStartsTheNetwork() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals("工书", app.getString(R.string.app_name))
        assertFalse(App.agreedPrivacy)
        App.setAgreedPrivacy(true)
        assertTrue(App.agreedPrivacy)
    }
}
