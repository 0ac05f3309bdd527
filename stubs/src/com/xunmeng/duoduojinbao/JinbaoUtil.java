// Stand-in for Pinduoduo Jinbao SDK com.xunmeng.duoduojinbao.JinbaoUtil: init reports success; openPdd opens the Pinduoduo deep link with a VIEW intent.
package com.xunmeng.duoduojinbao;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class JinbaoUtil {
    private static Context appContext;

    private JinbaoUtil() {
    }

    public static void init(Application application, final IOnInitCallback callback) {
        appContext = application.getApplicationContext();
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onInitEnd(true);
            }
        });
    }

    /** url is the page path inside the Pinduoduo app ("pinduoduo://com.xunmeng.pinduoduo/" + url). */
    public static void openPdd(String url, String backUrl) {
        if (appContext == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pinduoduo://com.xunmeng.pinduoduo/" + url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            appContext.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // Pinduoduo is not installed.
        }
    }

    public interface IOnInitCallback {
        void onInitEnd(boolean isSuccess);
    }
}
