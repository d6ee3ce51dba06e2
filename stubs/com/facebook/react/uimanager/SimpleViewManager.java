// Stand-in for React Native's SimpleViewManager (com.facebook.react.uimanager, not served): a view
// manager of a view without JS children.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
