package com.welsatra.card.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welsatra.ads.splash.CustomSplashAdActivity;
import com.welsatra.ads.splash.GdtSplashAd;
import com.welsatra.ads.splash.KsSplashAd;
import com.welsatra.ads.splash.PangleSplashAd;
import com.welsatra.ads.splash.SplashAd;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.DeveloperKit;
import com.welsatra.card.vip.manager.OnlineParamsManager;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a splash ad, then continues according to the "afterAction" extra: "login", "main" or
 * "back".
 */
public class SplashAdActivity extends CustomSplashAdActivity {

    List<SplashAd> adProviders = new ArrayList<>();

    /**
     * "splashTime" is stored in seconds, and a missing or non-positive value falls back to 5. For
     * example, 3 gives a 3000 ms timeout.
     */
    public static void startLoginSplash(Context context) {
        if (PreferenceUtils.contains(context, "splashTime")) {
            long time = PreferenceUtils.getLong(context, "splashTime", 0L);
            if (time<=0){
                startSplash(context, "login", 5 * 1000);
            }else {
                startSplash(context, "login", time * 1000);
            }
        } else {
            startSplash(context, "login", 5 * 1000);
        }

    }

    public static void startMainSplash(Context context) {
        if (PreferenceUtils.contains(context, "splashTime")) {
            long time = PreferenceUtils.getLong(context, "splashTime", 0L);
            if (time<=0){
                startSplash(context, "main", 5 * 1000);
            }else {
                startSplash(context, "main", time * 1000);
            }
        } else {
            startSplash(context, "main", 5 * 1000);
        }
    }

    /**
     * Unlike the other starters, timeout here is already in milliseconds.
     */
    public static void startBackSplash(Context context, long timeout) {
        startSplash(context, "back", timeout);
    }

    private static void startSplash(Context context, String afterAction, long timeout) {
        Intent intent = new Intent(context, SplashAdActivity.class);
        intent.putExtra("afterAction", afterAction);
        intent.putExtra("timeout", timeout);
        context.startActivity(intent);
    }

    private void handleScheme(Intent intent) {
        String action = intent.getAction();
        String scheme = intent.getScheme();

        // Only ACTION_VIEW with the scheme "client" counts as a deep link.
        boolean configured = Intent.ACTION_VIEW.equals(action) && "client".equals(scheme);

        if (configured) {
            onDeepLink(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("BaseActivity", SplashAdActivity.class.getName() + " onCreate");

        // Runs before super.onCreate and rewrites afterAction on this activity's intent to "back".
        // jumpToNext then only finishes, returning to whatever lay beneath.
        handleScheme(getIntent());
        super.onCreate(savedInstanceState);

        //默认广告超时时间(秒)
        long defaultSplashTime = PreferenceUtils.getLong(this, "splashTime", 5L);
        // The stored value is used only when the intent lacks "timeout", and every start through
        // startSplash sets it.
        long splashTime = getIntent().getLongExtra("timeout", defaultSplashTime * 1000);
        Logger.error("SplashAdActivity",splashTime+"");

        // With ads disabled or no token, no provider is loaded and the flow moves on at once.
        if (OnlineParamsManager.getInstance().isAdDisabled() || StringUtils.isEmpty(UserManager.getInstance().getToken())) {
            jumpToNext();
            return;
        }
        setTimeoutMillis(splashTime);
        String pangleAppId = DeveloperKit.getInstance().getString("TT_SPLASH_ID", "YOUR_TT_SPLASH_ID");
        // Kuaishou's position id is a number (KsSplashAd parses it): its placeholder is numeric.
        String kuaiShouAppId = DeveloperKit.getInstance().getString("KS_SPLASH_ID", "0000000000");
        String appId = DeveloperKit.getInstance().getString("TENCENT_SPLASH_ID", "YOUR_TENCENT_SPLASH_ID");

        // All three providers share the same timeout and are handed over in this order.
        adProviders.add(new PangleSplashAd(pangleAppId, splashTime));
        adProviders.add(new KsSplashAd(kuaiShouAppId, splashTime));
        adProviders.add(new GdtSplashAd(appId, splashTime));

        startLoading(adProviders);
    }

    @Override
    public void onAllFailed() {
        jumpToNext();
    }

    private void jumpToNext() {
        String action = getIntent().getStringExtra("afterAction");
        Logger.debug(SplashAdActivity.class.getSimpleName(), "jump to Next ,afterAction" + action);
        if (action == null) {
            startActivity(new Intent(this, MainActivity.class));
            return;
        }
        Intent intent;
        switch (action) {
            case "login":
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case "back":
                finish();
                break;
            default:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }

    /**
     * Only marks the intent. The navigation itself happens in jumpToNext.
     */
    public boolean onDeepLink(Intent intent) {
        getIntent().putExtra("afterAction", "back");
        return true;
    }
}
