/*
 * Exercises the splash ad screen's fallback across three ad networks. Each network's static
 * standInFails flag makes its SDK class fail, and the screen is opened through startMainSplash
 * from a bare activity. With the first two failing, the third network's ad must show. With all
 * three failing, the timeout alone must finish the screen. In both cases the next screen is
 * MainActivity. A saved token is written before each test, and the flags are reset after each one.
 */
package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTADManager;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J77: the splash ad waterfall (Pangle, Kuaishou, GDT) with its timeout, then the after-action. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Before
    public void signedIn() {
        // Saves a token under the "token" preference before each test, so the splash runs for a
        // signed-in user.
        PreferenceUtils.putString(BcBuyApplication.getAppContext(), "token", "saved-token");
    }

    @After
    public void networksAnswerAgain() {
        // The flags are static and outlive a test, so they are cleared after each one to keep
        // later tests from seeing failing networks.
        TTAdSdk.standInFails = false;
        KsAdSDK.standInFails = false;
        GDTADManager.standInFails = false;
    }

    private static Activity mainSplash() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent the starter sends is captured and replayed to build the splash ad screen.
        SplashAdActivity.startMainSplash(from);
        return Robolectric.buildActivity(SplashAdActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void failingNetworksFallThroughToTheNext() {
        TTAdSdk.standInFails = true;
        KsAdSDK.standInFails = true;
        Activity splashAd = mainSplash();
        // With the first two networks failing, the ad text shown begins with the third network's
        // name.
        assertTrue(SplashActivityTest.shownSplash(splashAd).startsWith("广点通"));
        // After the ad's time is up, the screen must finish within 500 ms of looper time and start
        // MainActivity.
        CallResult.idleUntil(Duration.ofMillis(500), splashAd::isFinishing);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splashAd).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withEveryNetworkFailingTheAfterActionRunsByTheTimeout() {
        TTAdSdk.standInFails = true;
        KsAdSDK.standInFails = true;
        GDTADManager.standInFails = true;
        Activity splashAd = mainSplash();
        // No ad shows at all, yet the timeout must still finish the screen within 500 ms and move
        // on to MainActivity.
        CallResult.idleUntil(Duration.ofMillis(500), splashAd::isFinishing);
        assertTrue(splashAd.isFinishing());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splashAd).getNextStartedActivity().getComponent().getClassName());
    }
}
