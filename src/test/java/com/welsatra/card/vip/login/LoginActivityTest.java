package com.welsatra.card.vip.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * J03: one-click login hands the number-auth token to loginByPVS and opens the main screen; J06: a
 * new user's link channel, stored before the login, goes with it in install_attr.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void oneClickLoginReachesTheMainScreen() {
        Backend.get();
        // a new user (no saved login) starts the app from a link with an app channel
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("client://home_view?tab=home&app_ch=f_link_new&app_ch_priority=5"))).setup();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent[] next = new Intent[1];
        CallResult.idleUntil(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("13800000000", UserManager.getInstance().getUserInfo().getPhone());
        assertEquals("f_link_new", Backend.get().channelOf("13800000000"));
    }
}
