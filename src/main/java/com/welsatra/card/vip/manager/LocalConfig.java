/*
 * Loads the bundled configuration once and answers lookups from it. init decodes the "EXCFG"
 * asset, or the first "EXCFG.*" asset, with the given key into JSON, then reads "sdkinfo.res" as
 * plain JSON channel data. getConfigValue reads the decoded config. The channel getters read
 * sdkInfo and fall back to the config or to defaults. Before init they return null, 0 or "".
 */
package com.welsatra.card.vip.manager;

import android.app.Application;
import android.content.Context;

import com.welsatra.card.vip.utils.EncryptedHtmlDecoder;
import com.ralradex.base.common.utils.FileUtils;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class LocalConfig {
    /**
     * Channel data from sdkinfo.res; it stays null if that asset is missing or unparsable, or if
     * the config failed to load.
     */
    private static JSONObject sdkInfo;
    /**
     * The decoded config; once it is set, even to an empty object after a failure, init does
     * nothing more.
     */
    private static JSONObject localConfig;

    public static void init(Application app, final String windmillKey) {
        // Fast path without the lock once loaded; the check repeated inside the lock stops a
        // second thread from loading again.
        if (localConfig != null) {
            return;
        }
        synchronized (LocalConfig.class) {
            if (localConfig != null) {
                return;
            }
            InputStream in = null;
            try {
                in = app.getAssets().open("EXCFG");
            } catch (Throwable ignored) {
            }
            try {
                Logger.debug("in is null?", in == null ? "in is null" : "in is not null");
                // Fallback when "EXCFG" can't be opened: the first root asset whose name starts
                // with "EXCFG." is used, and if there is none, an exception goes to the catch
                // below.
                if (in == null) {
                    String[] list = app.getAssets().list("");
                    if (list == null) {
                        throw new Exception("not found configFile");
                    }
                    String fileName = null;
                    for (String name : list) {
                        if (name.startsWith("EXCFG.")) {
                            fileName = name;
                            break;
                        }
                    }
                    if (fileName == null) {
                        throw new Exception("not found configFile");
                    }
                    try {
                        in = app.getAssets().open(fileName);
                    } catch (IOException ignored) {
                    }
                }
                String config = EncryptedHtmlDecoder.decodeHtmlStream(windmillKey, in);
                Logger.debug("LocalConfigManager", "defaultConfig " + config);
                localConfig = new JSONObject(config);
                // Runs only after the config parsed, so a config failure also leaves sdkInfo null.
                loadSdkInfo(app);
            } catch (Exception e) {
                e.printStackTrace();
                // An empty object rather than null stops init from retrying and makes every
                // getConfigValue return null.
                localConfig = new JSONObject();
            }
        }
    }

    public static String getDistributor() {
        String distributor = null;
        try {
            distributor = sdkInfo.getString("distributor");
        } catch (Throwable e) {
            Logger.debug("LocalConfigManager", e);
        }
        // A missing sdkInfo or key (caught exception) or an empty value falls back to the config's
        // "channel".
        if (!StringUtils.isEmpty(distributor)) {
            return distributor;
        }
        return getConfigValue("channel");
    }

    public static int getChannelPriority() {
        if (sdkInfo == null) {
            return 0;
        }
        try {
            // "extern_info" holds a JSON string that is parsed a second time; a missing key or a
            // wrong type yields 0.
            String extern_info = sdkInfo.getString("extern_info");
            JSONObject externInfo = new JSONObject(extern_info);
            return externInfo.getInt("channel_priority");
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getCpId() {
        return getConfigValue("cpId");
    }

    public static String getGameId() {
        return getConfigValue("gameId");
    }

    public static String getPromoType() {
        if (sdkInfo == null) {
            return "";
        }
        try {
            String extern_info = sdkInfo.getString("extern_info");
            JSONObject externInfo = new JSONObject(extern_info);
            return externInfo.getString("promo_type");
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getChannel() {
        String distributor = getDistributor();
        try {
            // Keeps the part after the first colon: "abc:xyz" gives "xyz". With no colon, split[1]
            // throws and the whole value is returned; null stays null.
            String[] split = distributor.split(":");
            distributor = split[1];
        } catch (Throwable ignored) {
        }
        return distributor;
    }

    private static void loadSdkInfo(Context context) {
        try {
            InputStream in = context.getAssets().open("sdkinfo.res");
            String value = FileUtils.readText(in, "utf-8");
            Logger.debug("LocalConfigManager", "channelConfig " + value);
            sdkInfo = new JSONObject(value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static String getAKey() {
        return getConfigValue("aKey");
    }

    public static String getConfigValue(String key) {
        if (localConfig == null) {
            return null;
        }
        // optString with a null fallback returns null for a missing key instead of an empty
        // string.
        return localConfig.optString(key, null);
    }
}
