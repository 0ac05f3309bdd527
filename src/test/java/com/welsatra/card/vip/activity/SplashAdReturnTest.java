/*
 * Checks, under Robolectric, what a logged-in user sees when coming back to a screen after time in
 * the background. After a short absence nothing new is started. After a longer one the splash ad
 * is started, shows its ad, finishes, and starts nothing else. awayFor drives the activity
 * controller through pause, stop, a real sleep, restart and resume, so the screen's lifecycle
 * callbacks see genuine elapsed wall-clock time.
 */
package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** J77: back from more than 5 s in the background, the splash ad shows again and then goes back. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdReturnTest {

    /** The app's background clock is the wall clock (System.currentTimeMillis), so the absence is real time. */
    private static void awayFor(ActivityController<?> screen, long millis) throws InterruptedException {
        screen.pause().stop();
        Thread.sleep(millis);
        screen.restart().resume();
    }

    @Test
    public void returnAfterFiveSecondsShowsTheSplashAdThenGoesBack() throws InterruptedException {
        // The token is written before the screen is built, so it is already in preferences when
        // setup runs.
        PreferenceUtils.putString(BcBuyApplication.getAppContext(), "token", "saved-token");
        ActivityController<UnbindActivity> screen = Robolectric.buildActivity(UnbindActivity.class).setup();
        // 1000 ms is well under the 5 s limit, so the started-activity queue must still be empty
        // afterwards.
        awayFor(screen, 1000);
        assertNull("1 s away: no splash", Shadows.shadowOf(screen.get()).getNextStartedActivity());

        // 5200 ms passes the 5 s limit with 200 ms to spare for scheduling. The Intent it starts
        // carries afterAction "back".
        awayFor(screen, 5200);
        Intent next = Shadows.shadowOf(screen.get()).getNextStartedActivity();
        assertEquals("back", next.getStringExtra("afterAction"));
        Activity splashAd = Robolectric.buildActivity(SplashAdActivity.class, next).setup().get();
        assertTrue(SplashActivityTest.shownSplash(splashAd).startsWith("Pangle"));
        // Polls until the splash ad finishes itself. The null check that follows shows it opened
        // no other screen on the way out.
        CallResult.idleUntil(Duration.ofMillis(500), splashAd::isFinishing);
        assertNull(Shadows.shadowOf(splashAd).getNextStartedActivity());
    }
}
