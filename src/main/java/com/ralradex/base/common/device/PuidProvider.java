/*
 * Produces an identifier kept across restarts. The first call loads it from a private
 * SharedPreferences file, or creates a new random one, then saves it back and caches it in a
 * static field for the rest of the process. getPuid is synchronized, so concurrent first calls
 * cannot create two different values.
 */
package com.ralradex.base.common.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralradex.base.common.utils.HashUtils;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;

import java.util.UUID;

public class PuidProvider {
    private static String puid;

    public static synchronized String getPuid(Context context) {
        Logger.debug("getPuid0: " + puid);
        if (puid != null) {
            return puid;
        }

        // loadValue returns "" when the key is absent or reading fails, so the isEmpty check
        // covers both cases.
        puid = loadValue(context, ".freg.rfewty", ".rwr.eqe");
        if (StringUtils.isEmpty(puid)) {
            // A dashless UUID (32 hex characters) is padded with 56 zeros, hashed, and cut to the
            // first 16 characters of the hash, then "uu" is prepended.
            puid = UUID.randomUUID().toString().replace("-", "");
            puid = puid + "00000000000000000000000000000000000000000000000000000000";
            puid = "uu" + HashUtils.hash(puid).substring(0, 16);
        }

        // Also runs after a successful load, rewriting the same value. The result is ignored, so a
        // failed save only means a new value is created in the next process.
        saveValue(context, ".freg.rfewty", puid, ".rwr.eqe");
        Logger.debug("getPuid1: " + puid);
        return puid;
    }

    private static boolean saveValue(Context context, String key, String value, String shared) {
        boolean ok = false;
        try {
            SharedPreferences prefs = context.getSharedPreferences(shared, Context.MODE_PRIVATE);
            // commit writes synchronously. Failures are swallowed and reported only through the
            // returned boolean.
            prefs.edit().putString(key, value).commit();
            ok = true;
        } catch (Exception e) {
        }
        return ok;
    }

    private static String loadValue(Context context, String key, String shared) {
        String value = "";
        try {
            SharedPreferences prefs = context.getSharedPreferences(shared, Context.MODE_PRIVATE);
            value = prefs.getString(key, value);
        } catch (Exception e) {
            Logger.error("", e);
        }
        return value;
    }

}
