/*
 * Each test builds a fresh MainActivity with Robolectric against the server from Backend, logging
 * in through Accounts where it needs a user. It then waits by idling the main looper, directly or
 * through CallResult.idleUntil, and checks fragment visibility, intents the activity started, the
 * channel the server recorded for the phone, or the dialog shown.
 */
package com.welsatra.card.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welsatra.card.vip.fragments.HomeFragment;
import com.welsatra.card.vip.fragments.MainTabsTest;
import com.welsatra.card.vip.fragments.MyFragment;
import com.welsatra.card.vip.fragments.ShoppingRightFragment;
import com.welsatra.card.vip.manager.LocalConfig;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** Main screen jobs: J08 bottom tabs and notification prompt, J06 auto login, J09 new-user benefit tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the first attached fragment that is an instance of type, or null if there is none.
     * Callers that call isVisible on the result therefore rely on that fragment having been added.
     */
    private static Fragment shown(MainActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    @Test
    public void tappingTheMineTabShowsMyFragmentInsteadOfHome() {
        Backend.get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted work so the fragment transactions commit before their visibility is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity, HomeFragment.class).isVisible());

        assertTrue(MainTabsTest.tapTab(activity, 4, MyFragment.class).isVisible());
        assertFalse(shown(activity, HomeFragment.class).isVisible());
    }

    @Test
    public void autoLoginRefreshesTheSavedTokenAndSendsTheInstallAttribution() {
        // Logs in once only to obtain a token. It is saved under the preference key "token", and
        // resetUser then drops the in-memory user, so only the saved token can sign the main
        // screen in.
        UserInfo earlier = Accounts.loginBySms("13900000021");
        PreferenceUtils.putString(BcBuyApplication.getAppContext(), "token", earlier.getLoginToken());
        UserManager.getInstance().resetUser();

        Robolectric.buildActivity(MainActivity.class).setup();
        UserManager users = UserManager.getInstance();
        // Home's user-info fetch runs beside the refresh, so the channel is read where the refresh left it
        CallResult.idleUntil(() -> users.isLoggedIn() && Backend.get().channelOf("13900000021") != null);

        // The same uid shows that the refresh signed in the earlier account rather than a new one.
        assertEquals(earlier.getUid(), users.getUserInfo().getUid());
        // With no link in the intent, the channel the server records is the package's distributor
        // from LocalConfig.
        assertEquals(LocalConfig.getDistributor(), Backend.get().channelOf("13900000021"));

        // a start from a link with an app channel: the refresh carries it after the package's, and the channel follows
        users.resetUser();
        // The user is reset first so this start runs the refresh again. Its intent carries app_ch
        // in the link's query.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("client://home_view/?tab=home&app_ch=f_link_scheme"))).setup();
        CallResult.idleUntil(() -> "f_link_scheme".equals(Backend.get().channelOf("13900000021")));
        assertEquals("f_link_scheme", Backend.get().channelOf("13900000021"));
    }

    @Test
    public void newUserBenefitTabOpensTheCenterNavPageInsteadOfSwitching() {
        UserManager.getInstance().login(Accounts.loginBySms("13900000022"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tabs = activity.findViewById(R.id.rv_bottom_tab);
        // Robolectric never lays this RecyclerView out by itself, so each round measures and lays
        // it out at 480x100. This gives the tab at position 2 a child view, and the loop waits
        // until its label is the expected text.
        CallResult.idleUntil(() -> {
            tabs.measure(480, 100);
            tabs.layout(0, 0, 480, 100);
            return "新人福利".equals(((TextView) tabs.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        });
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) ;

        // The loop above drained any activities started during set-up, so the next started intent
        // read below is the one this click causes.
        tabs.getChildAt(2).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Backend.get().url() + "/h5/new-user-benefit.html", page.getStringExtra("url"));
        // Home stays visible and ShoppingRightFragment is never added, which shows the tab opened
        // a page instead of switching fragments.
        assertTrue(shown(activity, HomeFragment.class).isVisible());
        assertNull(shown(activity, ShoppingRightFragment.class));
    }

    @Test
    public void notificationPromptOpensTheAppsNotificationSettings() {
        Context app = BcBuyApplication.getAppContext();
        // Turning notifications off for the app is what makes the main screen raise its prompt
        // during setup.
        Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prompt.isShowing());
        // The settings screen is identified by its action and by the package extra naming this
        // app.
        Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
