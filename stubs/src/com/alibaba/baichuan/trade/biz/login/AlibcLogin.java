// Stand-in for Alibaba Baichuan login com.alibaba.baichuan.trade.biz.login.AlibcLogin: showLogin signs in a fixed Taobao test user at once; no Taobao page.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    /** The account the stand-in signs in. */
    static final String USER_ID = "2200000000001";
    static final String USER_NICK = "tb_test_user";
    static final String OPEN_ID = "stub-open-id";

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session session = new Session();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        Session signedIn = new Session();
        signedIn.userid = USER_ID;
        signedIn.nick = USER_NICK;
        session = signedIn;
        if (callback == null) {
            return;
        }
        // The SDK answers on the main thread once its login page closes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0, OPEN_ID, USER_NICK);
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        session = new Session();
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0, null, null);
            }
        });
    }

    /** The signed-in user; its fields are null when nobody is signed in. */
    public Session getSession() {
        return session;
    }
}
