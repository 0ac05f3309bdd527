// Stand-in for React Native's com.facebook.react.bridge.JavaScriptModule: a script-side interface native code calls through ReactContext.getJSModule.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
