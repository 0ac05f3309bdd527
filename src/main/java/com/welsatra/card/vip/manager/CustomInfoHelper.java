package com.welsatra.card.vip.manager;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The facts handed to the customer-service page so support can see who is asking: user id, app
 * version and device. Returned URL-encoded, ready to be put into a query string.
 */
public final class CustomInfoHelper {

    private CustomInfoHelper() {
    }

    public static String getCustomInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("uid", UserManager.getInstance().getUid());
            info.put("appVersion", UpdateHelper.getAppVersionName(context));
            info.put("appVersionCode", UpdateHelper.getAppVersionCode(context));
            info.put("os", "android");
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return URLEncoder.encode(info.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
