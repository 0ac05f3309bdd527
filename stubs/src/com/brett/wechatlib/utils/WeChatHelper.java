// Stand-in for the WeChat helper library com.brett.wechatlib.utils.WeChatHelper: login hands back a fixed auth code at once; launching a mini program opens WeChat with its name and path.
package com.brett.wechatlib.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class WeChatHelper {
    /** The OAuth code the stand-in hands back, as WeChat would after the user agrees. */
    static final String AUTH_CODE = "stub-wechat-auth-code";

    private WeChatHelper() {
    }

    public static void login(Context context, String appId, final LoginCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(AUTH_CODE);
            }
        });
    }

    /** Opens WeChat (if installed) on the mini program userName at path; extData goes along when set. */
    public static void launch(Context context, String userName, String path, String extData) {
        Log.d("WeChatHelper", "launch mini program " + userName + " " + path);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            return;
        }
        intent.putExtra("userName", userName).putExtra("path", path).putExtra("extData", extData);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface LoginCallback {
        void onResult(String code);

        void onFailed(String message);
    }
}
