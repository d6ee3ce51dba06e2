// Stand-in for React Native's ReactContextBaseJavaModule (com.facebook.react.bridge, not served):
// a native module with the application's ReactContext.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }

    /** Called when the host is torn down. */
    public void onCatalystInstanceDestroy() {
    }
}
