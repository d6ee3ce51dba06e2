// Stand-in for React Native's RCTNativeAppEventEmitter (com.facebook.react.modules.core, not served):
// JS app event emitter; ReactContext.getJSModule records what it emits.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public interface RCTNativeAppEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
}
