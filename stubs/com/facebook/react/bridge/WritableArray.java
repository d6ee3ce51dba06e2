// Stand-in for React Native's WritableArray (com.facebook.react.bridge, not served): a JS array the
// native side builds.
package com.facebook.react.bridge;

public class WritableArray extends ReadableArray {
    public void pushString(String value) {
        mList.add(value);
    }

    public void pushMap(ReadableMap map) {
        mList.add(map);
    }
}
