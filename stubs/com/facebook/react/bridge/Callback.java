// Stand-in for React Native's Callback (com.facebook.react.bridge, not served): a JS function passed
// to a @ReactMethod.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
