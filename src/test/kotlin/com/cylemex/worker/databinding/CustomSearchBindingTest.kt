package com.cylemex.worker.databinding

import android.app.Activity
import android.os.Looper
import com.cylemex.worker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomSearchBindingTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val binding = CustomSearchBindingImpl(null, activity.layoutInflater.inflate(R.layout.custom_search, null))
        .also { activity.setContentView(it.root) }

    private fun runPendingBindings() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aNewQueryReachesTheSearchBoxWhenThePendingBindingsRun() {
        runPendingBindings()
        binding.setQuery("张三")
        assertEquals("", binding.etSearchView.text.toString())
        runPendingBindings()
        assertEquals("张三", binding.etSearchView.text.toString())
    }

    @Test
    fun typingIsWrittenBackIntoTheQuery() {
        runPendingBindings()
        binding.etSearchView.setText("李四")
        assertEquals("李四", binding.query)
        runPendingBindings()
        assertEquals("李四", binding.etSearchView.text.toString())
    }
}
