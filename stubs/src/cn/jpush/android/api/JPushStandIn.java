// Stand-in helper for JPush (Jiguang push) SDK (not a JPush class): what the app registered with JPushInterface, and the tap on a notification JPush showed.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class JPushStandIn {
    static boolean debugMode;
    static BasicPushNotificationBuilder builder;
    static Set<String> tags;
    static String alias;
    static final List<String> openedReports = new ArrayList<>();

    private JPushStandIn() {
    }

    public static Set<String> tags() {
        return tags;
    }

    public static String alias() {
        return alias;
    }

    public static BasicPushNotificationBuilder notificationBuilder() {
        return builder;
    }

    /** Message ids the app reported as opened, in order. */
    public static List<String> openedReports() {
        return openedReports;
    }

    /**
     * The user taps a notification: the activity the message names (uri_activity) is started in a
     * new task with the message as JSON (msg_id, rom_type, n_title, n_content, n_extras), in the
     * intent's data, or for the Huawei channel (rom_type 2) in the extra "JMessageExtra".
     */
    public static void openNotification(Context context, String uriActivity, String msgId, byte romType,
                                        String title, String content, JSONObject extras) throws JSONException {
        JSONObject message = new JSONObject()
                .put("msg_id", msgId).put("rom_type", romType)
                .put("n_title", title).put("n_content", content).put("n_extras", extras);
        Intent intent = new Intent().setClassName(context.getPackageName(), uriActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (romType == 2) {
            intent.putExtra("JMessageExtra", message.toString());
        } else {
            intent.setData(Uri.parse(message.toString()));
        }
        context.startActivity(intent);
    }
}
