// Stand-in for React Native's com.facebook.react.bridge.Arguments: makes the maps native code hands to scripts.
package com.facebook.react.bridge;

import java.util.Map;

public class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    /** Nested java Maps become nested maps; other values are kept as they are. */
    @SuppressWarnings("unchecked")
    public static WritableNativeMap makeNativeMap(Map<String, Object> map) {
        WritableNativeMap nativeMap = new WritableNativeMap();
        if (map == null) {
            return nativeMap;
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) {
                nativeMap.putMap(e.getKey(), makeNativeMap((Map<String, Object>) v));
            } else if (v == null) {
                nativeMap.putNull(e.getKey());
            } else if (v instanceof Boolean) {
                nativeMap.putBoolean(e.getKey(), (Boolean) v);
            } else if (v instanceof Integer) {
                nativeMap.putInt(e.getKey(), (Integer) v);
            } else if (v instanceof Number) {
                nativeMap.putDouble(e.getKey(), ((Number) v).doubleValue());
            } else {
                nativeMap.putString(e.getKey(), String.valueOf(v));
            }
        }
        return nativeMap;
    }
}
