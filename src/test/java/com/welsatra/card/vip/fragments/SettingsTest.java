/*
 * Drives the settings screen reached through the main screen's My tab, checking the account
 * details it shows, the rows that open other screens and the bound shopping-platform account.
 * openSettings is also used by other tests to reach the same screen. It builds the main screen,
 * opens the tab's popup menu and then builds the started SetActivity from the recorded intent. The
 * tests share state through the UserManager singleton: bind, unbind and logout change it on other
 * screens, and settings shows the change only after a pause and resume.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.activity.ProtocolActivity;
import com.welsatra.card.vip.activity.SetActivity;
import com.welsatra.card.vip.activity.UnbindActivity;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J63 settings, J67 bind Taobao, J68 unbind Taobao, reached from the My tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens the My tab's menu and taps its third row; returns the settings screen it starts. */
    static ActivityController<SetActivity> openSettings(String phone) {
        // Signs in with the given phone and builds the main screen through the home-screen test's
        // helper.
        MainActivity main = HomeFragmentTest.startHome(phone).get();
        // Tab position 4 is the one expected to hold MyFragment; tapTab returns it as that type.
        MyFragment tab = MainTabsTest.tapTab(main, 4, MyFragment.class);
        tab.getView().findViewById(R.id.menu_popup_btn).performClick();
        RecyclerView menu = tab.getView().findViewById(R.id.rv_menu);
        // Robolectric does not lay out the popup's list by itself, so without this measure and
        // layout pass getChildAt would find no rows.
        menu.measure(480, 800);
        menu.layout(0, 0, 480, 800);
        // Index 2 is the third visible row, laid out in adapter order starting at the top.
        menu.getChildAt(2).findViewById(R.id.item_content_layout).performClick();
        // SetActivity is built from the intent the main screen recorded, and setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(SetActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Click handlers may post their work, so the main looper is drained before reading what
        // was started.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheAccountAndOpenAgreementsAndLogout() {
        SetActivity set = openSettings("13900006001").get();
        String registered = UserManager.getInstance().getUserInfo().getRegisterTime();
        // Only the first ten characters of the stored register time are expected on screen.
        assertEquals(registered.substring(0, 10), text(set, R.id.tv_time));
        assertEquals("13900006001", text(set, R.id.tv_bind_phone));
        assertEquals("去绑定", text(set, R.id.tv_bind_taobao));

        // Both agreement rows start the same activity class; only the class is checked, not which
        // document it loads.
        assertEquals(ProtocolActivity.class.getName(), tap(set, R.id.kv_protocol).getComponent().getClassName());
        assertEquals(ProtocolActivity.class.getName(), tap(set, R.id.kv_privacy_policy).getComponent().getClassName());
        // the title flips the dev-mode flag on each tap
        tap(set, R.id.tv_title);
        // The default of false means a true result proves the tap wrote the flag.
        assertTrue(PreferenceUtils.getBoolean(set, "KEY_DEV_MODE", false));
        tap(set, R.id.tv_title);
        // Here the default is true, so false proves the second tap wrote false rather than left
        // the key unset.
        assertFalse(PreferenceUtils.getBoolean(set, "KEY_DEV_MODE", true));

        Intent login = tap(set, R.id.ll_logout);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging out clears the login state held by the singleton, not only the screen.
        assertFalse(UserManager.getInstance().checkLogin());
    }

    @Test
    public void taobaoAccountIsBoundAndUnboundFromSettings() {
        // The controller is kept so the screen can be paused and resumed after the other screens
        // change the account.
        ActivityController<SetActivity> settings = openSettings("13900006002");
        SetActivity set = settings.get();

        // J67: not bound yet, so the row opens the bind dialog; signing in to Taobao binds it
        Intent bindIntent = tap(set, R.id.kv_bind_taobao);
        assertEquals(BindTbDialogActivity.class.getName(), bindIntent.getComponent().getClassName());
        BindTbDialogActivity bind = Robolectric.buildActivity(BindTbDialogActivity.class, bindIntent).setup().get();
        bind.findViewById(R.id.login_tv).performClick();
        // Waits for the sign-in round trip to finish the dialog.
        CallResult.idleUntil(bind::isFinishing);
        assertTrue(bind.isFinishing());
        // the last six digits of the Taobao user id 2200000000001, reordered
        assertEquals("000100", UserManager.getInstance().getUserInfo().getTbUid());
        // The bound nick is expected only after this pause and resume, when settings reads the
        // user info again.
        settings.pause().resume();
        assertEquals("tb_test_user", text(set, R.id.tv_bind_taobao));

        // J68: now the row opens the unbind screen with the nick; unbinding clears it
        Intent unbindIntent = tap(set, R.id.kv_bind_taobao);
        assertEquals(UnbindActivity.class.getName(), unbindIntent.getComponent().getClassName());
        // UnbindActivity is built from the intent the settings row recorded, which carries the
        // nick shown on it.
        UnbindActivity unbind = Robolectric.buildActivity(UnbindActivity.class, unbindIntent).setup().get();
        assertEquals("tb_test_user", text(unbind, R.id.tv_nick));
        unbind.findViewById(R.id.tv_unbind).performClick();
        CallResult.idleUntil(unbind::isFinishing);
        assertTrue(unbind.isFinishing());
        // After unbinding, the singleton no longer holds an account id.
        assertFalse(UserManager.getInstance().hasTbUid());
        settings.pause().resume();
        // After another resume the row shows the unbound label again.
        assertEquals("去绑定", text(set, R.id.tv_bind_taobao));
    }
}
