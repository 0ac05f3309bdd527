package com.welsatra.card.vip.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.activity.SplashAdActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J88: the online params asked for at start. */
@RunWith(RobolectricTestRunner.class)
public class OnlineParamsTest {

    @Test
    public void serverConfigSetsTheSplashTimeAndLinksWhileUndecodableParamsKeepAdsOn() {
        Backend.get(); // the request made at start is retried until the server answers
        OnlineParamsManager params = OnlineParamsManager.getInstance();
        CallResult.idleUntil(Duration.ofSeconds(1), params::isLoaded);

        // the config's secondsToWaitForSpalsh (3) becomes the splash ad's timeout
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdActivity.startMainSplash(main);
        assertEquals(3000, shadowOf(main).getNextStartedActivity().getLongExtra("timeout", 0));
        assertEquals("", params.getConfigValue("wxAppId", String.class, "default"));
        assertEquals(Backend.get().url() + "/h5/coupon.html", params.getConfigValue("couponEntryUrl", String.class, null));
        // no userToken comes back (its key is a placeholder), so the ad switch keeps its default: on
        assertFalse(params.isAdDisabled());
    }
}
