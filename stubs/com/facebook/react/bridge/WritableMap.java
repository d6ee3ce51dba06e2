// Stand-in for React Native's WritableMap (com.facebook.react.bridge, not served): a JS object the
// native side builds.
package com.facebook.react.bridge;

public class WritableMap extends ReadableMap {
    public void putString(String key, String value) {
        mMap.put(key, value);
    }
}
