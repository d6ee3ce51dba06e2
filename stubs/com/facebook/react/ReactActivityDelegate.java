// Stand-in for React Native's ReactActivityDelegate (com.facebook.react, not served): mounts the
// activity's JS component in a ReactRootView and passes the activity's lifecycle to the host.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class ReactActivityDelegate {
    private final Activity mActivity;
    private final String mMainComponentName;
    private ReactRootView mReactRootView;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    /** Initial props of the JS component. */
    protected Bundle getLaunchOptions() {
        return null;
    }

    ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) mActivity.getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    void onCreate() {
        // React Native's delegate loads the app only when the component name is not null, but this
        // stub always mounts it.
        mReactRootView = new ReactRootView(mActivity);
        mReactRootView.startReactApplication(getReactInstanceManager(), mMainComponentName, getLaunchOptions());
        mActivity.setContentView(mReactRootView);
    }

    void onResume() {
        getReactInstanceManager().onHostResume(mActivity, (DefaultHardwareBackBtnHandler) mActivity);
    }

    void onPause() {
        getReactInstanceManager().onHostPause(mActivity);
    }

    void onDestroy() {
        mReactRootView.unmountReactApplication();
        getReactInstanceManager().onHostDestroy(mActivity);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        getReactInstanceManager().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    void onNewIntent(Intent intent) {
        getReactInstanceManager().onNewIntent(intent);
    }
}
