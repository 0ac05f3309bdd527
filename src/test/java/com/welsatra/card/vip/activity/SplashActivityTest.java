package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J02: the launcher routes by the saved login token; J06/J77: a returning user's start goes through the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String launchAndGetNext() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    /** Starts the next activity of the given type that the app started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next;
        do {
            next = Shadows.shadowOf(from).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The text of the splash ad view on the splash ad screen, once one shows. */
    static String shownSplash(Activity splashAd) {
        String[] text = new String[1];
        CallResult.idleUntil(Duration.ofMillis(100), () -> {
            View content = ((ViewGroup) splashAd.findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof ViewGroup && ((ViewGroup) content).getChildAt(0) instanceof TextView) {
                text[0] = ((TextView) ((ViewGroup) content).getChildAt(0)).getText().toString();
            }
            return text[0] != null;
        });
        return text[0];
    }

    @Test
    public void noTokenGoesToLoginAndATokenThroughTheSplashAdToTheMainScreen() {
        assertEquals(LoginActivity.class.getName(), launchAndGetNext());

        String token = Accounts.loginBySms("13900000031").getLoginToken();
        PreferenceUtils.putString(BcBuyApplication.getAppContext(), "token", token);
        UserManager.getInstance().resetUser();
        MainActivity main = follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        Activity splashAd = follow(main, SplashAdActivity.class);

        // The first network (Pangle) shows; when its time is over the after-action opens the main screen.
        assertTrue(shownSplash(splashAd).startsWith("Pangle"));
        CallResult.idleUntil(Duration.ofMillis(500), splashAd::isFinishing);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splashAd).getNextStartedActivity().getComponent().getClassName());
    }
}
