/*
 * Error half of a bridge reply, serialized as a JSON object with a numeric code, a domain and a
 * message.
 */
package com.welsatra.card.vip.dialogs;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeError {

    private int code;
    private String domain;
    private String message;

    /**
     * Only the numeric value of the ResultCode is kept.
     */
    public BridgeError(ResultCode code, String domain, String message) {
        this.code = code.code;
        this.domain = domain;
        this.message = message;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        // Each put has its own try, so a failure on one key still lets the others be written;
        // JSONObject.put removes a key whose value is null, so a null domain or message is absent
        // from the output.
        try {
            json.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("domain", domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
