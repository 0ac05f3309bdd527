package com.welsatra.card.vip.net.auth;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * A 401 reply means the token was refused: the saved token is dropped, so the next start goes to
 * the login screen. ApiErrorHandler then opens that screen.
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            PreferenceUtils.remove(BcBuyApplication.getAppContext(), "token");
        }
        return response;
    }
}
