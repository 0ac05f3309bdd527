// Stand-in for React Native's com.facebook.react.bridge.Callback: a script function a module calls back.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
