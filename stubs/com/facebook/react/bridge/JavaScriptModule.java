// Stand-in for React Native's JavaScriptModule (com.facebook.react.bridge, not served): an interface
// whose calls go to JS; ReactContext.getJSModule records them.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
