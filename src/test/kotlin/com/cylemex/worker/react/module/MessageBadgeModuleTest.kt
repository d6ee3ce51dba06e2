/*
 * Builds a separate React host whose only package registers MessageBadgeModule alone and calls
 * messageRedPoint on it as JS would. It then counts the unread-refresh events posted on the
 * default EventBus.
 */
package com.cylemex.worker.react.module

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cylemex.worker.logic.event.RefeshMessageUnreadEvent
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageBadgeModuleTest {

    /**
     * Plain subscriber that counts each RefeshMessageUnreadEvent delivered while it is registered.
     */
    class UnreadCounter {
        var count = 0

        @Subscribe
        fun onUnread(event: RefeshMessageUnreadEvent) {
            count++
        }
    }

    @Test
    fun jsMessageRedPointPostsTheUnreadEvent() {
        // A host apart from the app's, so no other package's modules load and the outcome depends
        // on this module alone.
        val host = object : ReactNativeHost(ApplicationProvider.getApplicationContext<Application>()) {
            override fun getPackages() = listOf<ReactPackage>(object : ReactPackage {
                override fun createNativeModules(c: ReactApplicationContext) = listOf<NativeModule>(MessageBadgeModule(c))
                override fun createViewManagers(c: ReactApplicationContext) = listOf<ViewManager<*>>()
            })
        }
        val counter = UnreadCounter()
        EventBus.getDefault().register(counter)
        host.reactInstanceManager.invoke("MessageBadgeModule", "messageRedPoint")
        // Unregistered right after the call so the counter is not left subscribed; exactly one
        // post is expected.
        EventBus.getDefault().unregister(counter)
        assertEquals(1, counter.count)
    }
}
