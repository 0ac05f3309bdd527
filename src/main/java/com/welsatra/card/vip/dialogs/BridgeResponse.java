/*
 * Builds a bridge reply as a JSON object holding a numeric code and a nested data object that
 * callers fill through chained put calls.
 */
package com.welsatra.card.vip.dialogs;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeResponse {

    /**
     * data is placed inside response by reference in the constructor, so later put calls still
     * appear in toString.
     */
    private JSONObject response = new JSONObject();
    private JSONObject data = new JSONObject();

    /**
     * The no-argument form reports SUCCESS.
     */
    public BridgeResponse() {
        this(ResultCode.SUCCESS);
    }

    public <T> BridgeResponse put(String key, T value) {
        try {
            // putOpt skips a null key or value, so put(key, null) adds nothing.
            data.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    @Override
    public String toString() {
        return response.toString();
    }

    public BridgeResponse(ResultCode code) {
        try {
            response.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        putCode(code.code);
    }

    public BridgeResponse putCode(int code) {
        try {
            response.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
