package com.welsatra.card.vip.net.auth;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the saved login token (preference "token") as the "token" header, so requests without a
 * body (GET) are authenticated too. Nothing is added while logged out.
 */
public class AuthTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = PreferenceUtils.getString(BcBuyApplication.getAppContext(), "token", "");
        if (token != null && !token.isEmpty() && request.header("token") == null) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
