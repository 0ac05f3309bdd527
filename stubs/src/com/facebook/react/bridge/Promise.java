// Stand-in for React Native's com.facebook.react.bridge.Promise: how a module answers a script's awaited call.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
