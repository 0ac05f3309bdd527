/*
 * Chainable wrapper around a HashMap of event parameters; put and merge return this, and getParams
 * returns the live map.
 */
package com.ralradex.analytics;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    Map<String, Object> params = new HashMap<>();

    public EventParams() {
    }

    public EventParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public EventParams(String key, Object value) {
        params.put(key, value);
    }

    public EventParams merge(EventParams another) {
        if (another != null && another.params != null) {
            // putAll means the other instance's values win on duplicate keys, and a null argument
            // leaves this map unchanged.
            this.params.putAll(another.params);
        }
        return this;
    }
}
