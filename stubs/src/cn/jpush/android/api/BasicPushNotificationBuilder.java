// Stand-in for JPush (Jiguang push) SDK cn.jpush.android.api.BasicPushNotificationBuilder: the default notification style; JPushInterface keeps the one set.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
