package com.welsatra.card.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.widget.checkin.CheckInDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J07: a member's first login gets the welcome page through the popup queue; its start button re-reads the user and restarts. */
@RunWith(RobolectricTestRunner.class)
public class VipWelcomeActivityTest {

    /**
     * Each idle round drains every intent the activity started and keeps the last whose component
     * class is type. If none appears within idleUntil's 10 s it returns null, which callers assert
     * against.
     */
    private static Intent startedFrom(Activity activity, Class<?> type) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent[] found = new Intent[1];
        CallResult.idleUntil(() -> {
            for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void membersFirstLoginShowsTheWelcomeWhichBackCannotClose() {
        // The login comes before the main screen is built, so its start-up sees a signed-in
        // member.
        UserManager.getInstance().login(Accounts.loginBySms("13700000000"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent welcome = startedFrom(main, VipWelcomeActivity.class);
        assertNotNull(welcome);
        // The welcome page is built from the exact intent the main screen started, as the system
        // would launch it.
        VipWelcomeActivity page = Robolectric.buildActivity(VipWelcomeActivity.class, welcome).setup().get();
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.tv_start).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void startFromALinkReReadsTheMemberAndRestartsWithoutAnotherWelcome() {
        CheckInDialog.showLoading(); // a new day: not checked in yet
        UserManager.getInstance().login(Accounts.loginBySms("13700000001"));
        // setClass gives the link an explicit component, so Robolectric builds this activity
        // without resolving the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("client://vip_welcome"))
                .setClass(BcBuyApplication.getAppContext(), VipWelcomeActivity.class);
        VipWelcomeActivity page = Robolectric.buildActivity(VipWelcomeActivity.class, link).setup().get();

        page.findViewById(R.id.tv_start).performClick();
        Intent restart = startedFrom(page, MainActivity.class);
        assertTrue(page.isFinishing());
        // After the click the user is logged out, so the restarted main screen has to log in
        // again.
        assertFalse(UserManager.getInstance().isLoggedIn());

        // the restarted main screen logs in again; with a last login time it goes on to its usual popups
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckInDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UserManager.getInstance().hasValidGroup());
        // Drains every intent the restarted screen started and fails if any of them names the
        // welcome page.
        for (Intent i; (i = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(i.getComponent()).contains(VipWelcomeActivity.class.getName()));
        }
    }
}
