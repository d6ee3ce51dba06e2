// Stand-in for React Native (com.facebook.react, not served; its engine is native): an application that holds a host.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
