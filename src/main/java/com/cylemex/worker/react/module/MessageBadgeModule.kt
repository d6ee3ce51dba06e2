/*
 * Gives JavaScript a single call, messageRedPoint, which posts a RefeshMessageUnreadEvent on the
 * default EventBus for subscribers of that event to handle.
 */
package com.cylemex.worker.react.module

import com.cylemex.worker.logic.event.RefeshMessageUnreadEvent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import org.greenrobot.eventbus.EventBus

class MessageBadgeModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun messageRedPoint() {
        EventBus.getDefault().post(RefeshMessageUnreadEvent())
    }

    override fun getName(): String {
        return "MessageBadgeModule"
    }

}
