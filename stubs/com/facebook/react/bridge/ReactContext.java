// Stand-in for React Native's ReactContext (com.facebook.react.bridge, not served): the context the
// modules and views share. It tracks the host's current activity, hands activity results and new
// intents to the ActivityEventListeners, and records each event emitted to JS through a
// JavaScriptModule (RCTDeviceEventEmitter / RCTNativeAppEventEmitter emit, RCTEventEmitter
// receiveEvent) in getEvents(), where the caller playing JS reads them.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactContext extends ContextWrapper {

    /** One event sent to JS; viewId is the target view's id for view events, else View.NO_ID. */
    public static class Event {
        public final String name;
        public final Object data;
        public final int viewId;

        Event(String name, Object data, int viewId) {
            this.name = name;
            this.data = data;
            this.viewId = viewId;
        }
    }

    private final ReactContext mHost;
    private final List<Event> mEvents = Collections.synchronizedList(new ArrayList<>());
    private final List<ActivityEventListener> mActivityEventListeners = new ArrayList<>();
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        this(base, null);
    }

    /** A context over {@code base} that shares {@code host}'s activity, listeners and events. */
    protected ReactContext(Context base, ReactContext host) {
        super(base);
        mHost = host == null ? this : host;
    }

    public Activity getCurrentActivity() {
        return mHost.mCurrentActivity;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mHost.mActivityEventListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface}, (proxy, method, args) -> {
            if (method.getName().equals("receiveEvent")) {
                emit((String) args[1], args[2], (Integer) args[0]);
            } else {
                emit((String) args[0], args[1], View.NO_ID);
            }
            return null;
        });
    }

    /** The events emitted to JS so far, oldest first. */
    public List<Event> getEvents() {
        return mHost.mEvents;
    }

    public void emit(String name, Object data, int viewId) {
        mHost.mEvents.add(new Event(name, data, viewId));
    }

    public void onHostResume(Activity activity) {
        mHost.mCurrentActivity = activity;
    }

    public void onHostDestroy() {
        mHost.mCurrentActivity = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : new ArrayList<>(mHost.mActivityEventListeners)) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        for (ActivityEventListener listener : new ArrayList<>(mHost.mActivityEventListeners)) {
            listener.onNewIntent(intent);
        }
    }
}
