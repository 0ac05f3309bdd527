package com.ralradex.base.common.device;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Advertising id of the device. It is read through Google Play services'
 * AdvertisingIdClient when that library is on the class path; without it, or when the user
 * limited ad tracking, getIdfa returns "". getIdfa blocks, so call it off the main thread.
 */
public class IdfaProvider {

    private static IdfaProvider instance;

    private final Context context;

    private IdfaProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IdfaProvider getInstance(Context context) {
        if (instance == null) {
            instance = new IdfaProvider(context);
        }
        return instance;
    }

    public String getIdfa() {
        try {
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            if (info == null) {
                return "";
            }
            Method limited = info.getClass().getMethod("isLimitAdTrackingEnabled");
            if (Boolean.TRUE.equals(limited.invoke(info))) {
                return "";
            }
            Object id = info.getClass().getMethod("getId").invoke(info);
            return id == null ? "" : id.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
