// Stand-in for the maker's developer-options library com.ralradex.base.developer.api.BaseDeveloperKit: developer switches kept in memory, one store per kit name.
package com.ralradex.base.developer.api;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDeveloperKit {
    /** Values by kit name, then by key. Kits with the same name share one store. */
    private static final Map<String, Map<String, Object>> STORES = new HashMap<>();

    public abstract String getName();

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** Sets a switch, as the developer menu does. */
    public void put(String key, Object value) {
        synchronized (STORES) {
            Map<String, Object> store = STORES.get(getName());
            if (store == null) {
                store = new HashMap<>();
                STORES.put(getName(), store);
            }
            store.put(key, value);
        }
    }

    private Object get(String key) {
        synchronized (STORES) {
            Map<String, Object> store = STORES.get(getName());
            return store == null ? null : store.get(key);
        }
    }
}
