// Stand-in for React Native's ReactRootView (com.facebook.react, not served; its JS engine is
// native): the view a JS app is mounted in. It starts the host's context and shows the app's module
// name and initial props as text, in place of the JS-rendered screen.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ReactRootView extends FrameLayout {

    public ReactRootView(Context context) {
        super(context);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        reactInstanceManager.createReactContextInBackground();
        StringBuilder text = new StringBuilder(moduleName);
        if (initialProperties != null) {
            for (String key : initialProperties.keySet()) {
                text.append('\n').append(key).append(": ").append(initialProperties.get(key));
            }
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        removeAllViews();
        addView(view);
    }

    public void unmountReactApplication() {
        removeAllViews();
    }
}
