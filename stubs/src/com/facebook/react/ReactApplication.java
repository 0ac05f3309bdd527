// Stand-in for React Native's com.facebook.react.ReactApplication: the Application that owns the ReactNativeHost.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
