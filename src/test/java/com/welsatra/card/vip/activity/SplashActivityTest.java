package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J02: the launcher routes by the saved login token. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String launchAndGetNext() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void noTokenGoesToLoginAndATokenToTheMainScreen() {
        assertEquals(LoginActivity.class.getName(), launchAndGetNext());

        PreferenceUtils.putString(BcBuyApplication.getAppContext(), "token", "saved-token");
        assertEquals(MainActivity.class.getName(), launchAndGetNext());
    }
}
