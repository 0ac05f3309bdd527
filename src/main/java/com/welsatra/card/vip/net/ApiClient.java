/*
 * Builds one Retrofit per base URL, caches it, and turns API interfaces into ServiceCall services
 * that ApiErrorHandler checks. The singleton's constructor first stores device, app and encrypted
 * client values in the shared ConfigStore. Each new Retrofit gets a Gson converter that uses
 * MapTypeAdapter for Map<String, Object>, the CallAdapterFactory, and its own OkHttp client with
 * four interceptors and fixed timeouts.
 */
package com.welsatra.card.vip.net;

import android.os.Build;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.LocalConfig;
import com.welsatra.card.vip.manager.UpdateHelper;
import com.welsatra.card.vip.net.auth.AuthInterceptor;
import com.welsatra.card.vip.net.auth.AuthTokenInterceptor;
import com.welsatra.card.vip.net.bean.HeaderInfo;
import com.welsatra.card.vip.utils.CryptoUtils;
import com.welsatra.card.vip.utils.EncodeUtils;
import com.welsatra.card.vip.utils.MapTypeAdapter;
import com.google.gson.GsonBuilder;

import net.torranor.ConfigStore;
import net.landevex.HeaderInterceptor;
import net.landevex.LoggingInterceptor;
import net.torbeto.CallAdapterFactory;
import net.torbeto.ServiceCall;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Fixed when the class loads; getDefaultRetrofit rebuilds the string on each call rather than
     * reading this field.
     */
    public static final String baseUrl = AppConstants.SERVER_URL + "/";

    private static ApiClient instance;

    /**
     * Keyed by the exact URL string; entries are added on first use and never removed.
     */
    private Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * The holder class builds the client, which runs initHeaders, on first access; later calls
     * reuse the stored reference.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = ApiClient.InstanceHolder.instance;
        }
        return instance;
    }

    /**
     * Runs once, from the constructor, so every stored value, X-CI included, reflects the state at
     * first access.
     */
    private void initHeaders() {
        ConfigStore.getInstance().put("Content-type", "application/json;charset=UTF-8");
        ConfigStore.getInstance().put("version", Build.VERSION.RELEASE);
        ConfigStore.getInstance().put("os", "Android");
        ConfigStore.getInstance().put("vc", String.valueOf(UpdateHelper
                .getAppVersionCode(BcBuyApplication.getAppContext())));
        ConfigStore.getInstance().put("pn", BcBuyApplication.getAppContext().getPackageName());
        ConfigStore.getInstance().put("versionName", UpdateHelper.getAppVersionName(BcBuyApplication.getAppContext()));
        try {
            // Encrypted client info sent with every request
            ConfigStore.getInstance().put("X-CI", EncodeUtils.encodeToString(CryptoUtils.encrypt(
                    HeaderInfo.getInstance().toJson().getBytes("utf-8"),
                    LocalConfig.getAKey().getBytes("utf-8"))));
        } catch (UnsupportedEncodingException e) {
            // On failure only the X-CI entry is skipped; the entries stored before it stay in
            // place.
            e.printStackTrace();
        }
    }

    /**
     * Follows the API host setting, which the developer options' server environment can move.
     */
    public Retrofit getDefaultRetrofit() {
        return getRetrofit(AppConstants.SERVER_URL + "/");
    }

    private ApiClient() {
        initHeaders();
    }

    public Retrofit getRetrofit(String url) {
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                    .registerTypeAdapter(new MapTypeToken(this).getType(), new MapTypeAdapter())
                    .create()));
            builder.addCallAdapterFactory(new CallAdapterFactory());
            // Retrofit rejects a base URL whose path lacks a trailing slash, which is why callers
            // append "/".
            builder.baseUrl(url);
            // OkHttp runs application interceptors in the order they are added, so the logging
            // interceptor sees the request after both auth interceptors and the header
            // interceptor. Timeouts are 5 s to connect, 10 s per read and 15 s per write.
            builder.client(new OkHttpClient.Builder()
                    .addInterceptor(new AuthTokenInterceptor())
                    .addInterceptor(new AuthInterceptor())
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new LoggingInterceptor())
                    .connectTimeout(5,TimeUnit.SECONDS)
                    .readTimeout(10,TimeUnit.SECONDS)
                    .writeTimeout(15,TimeUnit.SECONDS)
                    .build());
            retrofit = builder.build();
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }

    public <T> T createService(Class<T> serviceClass) {
        return ServiceCall.create(serviceClass, getDefaultRetrofit(), ApiErrorHandler.class);
    }

    /**
     * A URL not seen before builds and caches a new Retrofit.
     */
    public <T> T createService(Class<T> serviceClass, String baseUrl) {
        return ServiceCall.create(serviceClass, getRetrofit(baseUrl), ApiErrorHandler.class);
    }

    static class InstanceHolder {
        static ApiClient instance = new ApiClient();
    }

}
