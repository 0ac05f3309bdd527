package com.welsatra.card.vip.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J03: one-click login hands the number-auth token to loginByPVS and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void oneClickLoginReachesTheMainScreen() {
        Backend.get();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent[] next = new Intent[1];
        CallResult.idleUntil(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("13800000000", UserManager.getInstance().getUserInfo().getPhone());
    }
}
