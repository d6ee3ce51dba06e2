// Stand-in for React Native's RCTEventEmitter (com.facebook.react.uimanager.events, not served): sends
// a view's event to JS; ReactContext.getJSModule records it with the view's id.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter extends JavaScriptModule {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
