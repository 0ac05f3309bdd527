// Stand-in for React Native's com.facebook.react.bridge.ReadableMap: a script object handed to native code.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    boolean getBoolean(String name);

    int getInt(String name);

    ReadableMap getMap(String name);

    HashMap<String, Object> toHashMap();
}
