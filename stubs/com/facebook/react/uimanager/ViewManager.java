// Stand-in for React Native's ViewManager (com.facebook.react.uimanager, not served): makes the
// native view of a JS component; ReactInstanceManager.createView/setProp drive it as JS would.
package com.facebook.react.uimanager;

import android.view.View;

import java.util.Map;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    /** Events sent straight to the view's JS handler. */
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    /** Events that bubble up through the JS view tree. */
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }
}
