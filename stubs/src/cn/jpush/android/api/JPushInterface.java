// Stand-in for JPush (Jiguang push) SDK cn.jpush.android.api.JPushInterface: keeps what the app registers (debug mode, notification builder, tags, alias; read back through JPushStandIn), gives this install a registration id and hands it to the app's receiver as JPush does, and keeps the opened-notification reports.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        JPushStandIn.debugMode = debug;
    }

    /** Registers this install: its registration id goes to the app's receivers (action REGISTRATION, category = package). */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        Intent registered = new Intent(ACTION_REGISTRATION_ID)
                .setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, getRegistrationID(app));
        app.sendBroadcast(registered);
    }

    /** The id JPush gave this install: made once and kept until the app's data is cleared. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("registrationId", null);
        if (id == null) {
            StringBuilder hex = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 19; i++) hex.append(Character.forDigit(random.nextInt(16), 16));
            id = hex.toString();
            prefs.edit().putString("registrationId", id).apply();
        }
        return id;
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        JPushStandIn.builder = builder;
    }

    /** Replaces this install's tags. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushStandIn.tags = new HashSet<>(tags);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushStandIn.alias = alias;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        JPushStandIn.openedReports.add(msgId);
    }
}
