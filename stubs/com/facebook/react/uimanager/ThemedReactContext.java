// Stand-in for React Native's ThemedReactContext (com.facebook.react.uimanager, not served): the
// context of the views, over the screen's context, sharing the application ReactContext's activity
// and events.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base, reactApplicationContext);
    }
}
