/*
 * Captures the Map<String, Object> type so Gson applies MapTypeAdapter to such maps.
 */
package com.welsatra.card.vip.net;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, Object>> {
    final ApiClient client;

    MapTypeToken(ApiClient client) {
        this.client = client;
    }
}
