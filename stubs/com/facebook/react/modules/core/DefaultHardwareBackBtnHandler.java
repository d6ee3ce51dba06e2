// Stand-in for React Native's DefaultHardwareBackBtnHandler (com.facebook.react.modules.core, not
// served): the native back action when JS does not consume a back press.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
