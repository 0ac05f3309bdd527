/*
 * Wraps the JPush SDK for the app. init must run first, because it stores the Application that
 * setTags and setAlias later pass to JPush. handleIntent pulls the notification JSON from an
 * opened-notification intent, reports the open, and hands the extracted actionUrl and
 * minAppVersion to PushHelper.openActionUrl. Registration ids are held in memory for change
 * detection and, separately, in the "bcbuy_jpush" SharedPreferences that PushHelper reads.
 */
package com.welsatra.card.vip.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.log.Logger;
import com.vivo.push.PushClient;

import java.util.Set;

import org.json.JSONObject;

public class PushManager {

    /**
     * Last id seen in this process, used only to suppress repeat reports. It is not persisted
     * here.
     */
    private static String registrationId;

    /**
     * Assigned before the null check in init, so a null argument leaves it null for setTags and
     * setAlias.
     */
    private static Application application;

    public static void init(Application application, String channel, Boolean isDebug, int pushIcon) {
        PushManager.application = application;
        Logger.debug("PushManager", "onApplicationCreate");
        if (application == null)
            return;

        JPushInterface.setDebugMode(isDebug);

        /* 设置状态栏推送图标 */
        Drawable pushStatusIcon = null;
        // The drawable is loaded only to check that the resource id resolves. If lookup throws,
        // the default notification builder is left unchanged.
        if (pushIcon > 0) {

            try {
                pushStatusIcon = application.getResources().getDrawable(pushIcon, null);
            } catch (Exception ignored) {
            }
        }

        if (pushStatusIcon != null) {
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(application);
            builder.statusBarDrawable = pushIcon;
            JPushInterface.setDefaultPushNotificationBuilder(builder);
        }

        JPushInterface.init(application);


        //Vivo push support check
        String brand = Build.BRAND;
        // Only logs whether the vivo push service is supported. The three contains checks cover
        // common casings of the brand string.
        if (brand != null && (brand.contains("vivo") || Build.BRAND.contains("Vivo") ||
                Build.BRAND.contains("VIVO"))) {
            boolean isSupportPush = PushClient.getInstance(application).isSupport();
            Logger.debug("PushManager", "isSupportedVivo:" + isSupportPush);
        }
    }

    /**
     * Blank ids and an id equal to the current one are ignored, so each distinct id is reported
     * once per process.
     */
    public static void onRegistrationIdReceived(String id) {
        if (id != null && !id.trim().equals("")) {
            if (registrationId == null || !registrationId.equals(id)) {
                Logger.debug("PushManager", "registrationID:" + id);
                Logger.info("PushManager", "注册成功：registrationID：-------->  " + id);
                registrationId = id;
                EventReportor.PushEvents.reportRegistrationId(id);
            }
        }
    }

    public static void setTags(Set<String> tags) {

        if (tags == null || tags.isEmpty())
            return;

        Logger.verbose("PushManager", "setTags " + tags.toString());

        // Both setTags and setAlias pass sequence number 1 to JPush.
        JPushInterface.setTags(application, 1, tags);
    }

    public static void setAlias(String alias) {

        if (alias == null || alias.isEmpty())
            return;

        Logger.verbose("PushManager", "setAlias " + alias);

        JPushInterface.setAlias(application, 1, alias);
    }

    public static void handleIntent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // A data URI takes priority; otherwise the JSON is read from the "JMessageExtra" extra.
        String msgContent = intent.getData() != null ? intent.getData().toString() : null;
        if (TextUtils.isEmpty(msgContent)) {
            if (intent.getExtras() != null) {
                msgContent = intent.getExtras().getString("JMessageExtra");
            }
        }

        Logger.debug("PushManager", "msg content is " + msgContent);

        String actionUrl = null, minAppVersion = null;

        if (!TextUtils.isEmpty(msgContent)) {
            try {
                JSONObject msgObj = new JSONObject(msgContent);

                String msgId = msgObj.optString("msg_id");
                int rom_type = msgObj.optInt("rom_type");

                // A malformed extras block does not prevent reporting the opened notification
                try {
                    JSONObject n_extras = msgObj.optJSONObject("n_extras");
                    if (n_extras != null) {
                        actionUrl = n_extras.getString("actionUrl").trim();
                        minAppVersion = n_extras.optString("minAppVersion", null);
                        if (minAppVersion != null)
                            minAppVersion = minAppVersion.trim();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (context != null) {
                    JPushInterface.reportNotificationOpened(context, msgId, (byte) rom_type);
                }

            } catch (Exception e) {
                Logger.debug("PushManager", "parse notification error");
                e.printStackTrace();
            }
        }

        // Called even when parsing failed or nothing was found, so opening a notification always
        // starts something.
        PushHelper.openActionUrl(actionUrl, minAppVersion, context);
    }

    public static void storeRegistrationId(Context context, String id) {
        // apply writes asynchronously. An immediate getStoredRegistrationId still sees the new
        // value, because the in-memory preferences are updated.
        context.getSharedPreferences("bcbuy_jpush", Context.MODE_PRIVATE)
                .edit().putString("registrationID", id).apply();
    }

    /**
     * Returns "" when no id has been stored yet.
     */
    public static String getStoredRegistrationId(Context context) {
        return context.getSharedPreferences("bcbuy_jpush", Context.MODE_PRIVATE)
                .getString("registrationID", "");
    }
}
