/*
 * Points the app at an address where the connection is refused, then types a code on the SMS login
 * screen. It checks that the connection error reaches the user as a toast, and that the screen
 * neither finishes nor logs anyone in.
 */
package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.widget.view.PwdEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J04, J98: with the server unreachable, a typed code's failed login reaches the user (LoginByCaptchaErrorHandler). */
@RunWith(RobolectricTestRunner.class)
public class LoginUnreachableServerTest {

    @BeforeClass
    public static void refusingHost() {
        // Set in @BeforeClass, so the property is in place before the test builds any activity.
        System.setProperty("bcbuy.server.url", "http://localhost:1");
    }

    @Test
    public void refusedLoginIsToldAndStays() {
        Intent intent = new Intent().putExtra("redirect", true).putExtra("phone", "13900000005");
        LoginByCaptchaActivity activity = Robolectric.buildActivity(LoginByCaptchaActivity.class, intent).setup().get();
        ((PwdEditText) activity.findViewById(R.id.et_code)).setText("1234");
        CallResult.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text doubles as the assertion message, so a failure shows what was actually
        // toasted. Only its prefix is compared.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to localhost"));
        // Both must be false: the screen stays open and no user is signed in.
        assertFalse(activity.isFinishing() || UserManager.getInstance().isLoggedIn());
    }
}
