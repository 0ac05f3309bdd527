/*
 * Drives the edit-my-info flow from start to finish. It signs in on the home screen, opens the My
 * tab, taps the user name, edits the nickname and sex on the info screen, and saves. It then signs
 * in again by SMS to check that the server now holds the new values.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.my.MyInformationActivity;
import com.welsatra.card.vip.net.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J64 edit my info, opened from the My tab's user name. */
@RunWith(RobolectricTestRunner.class)
public class MyInformationTest {

    @Test
    public void savedNicknameAndSexReachTheServer() {
        MainActivity main = HomeFragmentTest.startHome("13900006021").get();
        View my = MainTabsTest.tapTab(main, 4, MyFragment.class).getView();
        TextView name = my.findViewById(R.id.tv_username);
        // The name fills in from the server after the tab opens, so the test waits for it before
        // tapping.
        CallResult.idleUntil(() -> name.getText().toString().equals("用户6021"));
        name.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The info screen is built from the Intent the tap recorded, so it gets whatever extras
        // the My tab attaches.
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class, open).setup().get();

        EditText nick = info.findViewById(R.id.et_one);
        assertEquals("用户6021", nick.getText().toString());
        assertEquals("13900006021", ((TextView) info.findViewById(R.id.et_three)).getText().toString());
        nick.setText("小明");
        info.findViewById(R.id.cb_sex_woman).performClick();
        info.findViewById(R.id.btn_save).performClick();
        // Saving is a server round trip and the screen finishes only afterwards, so the test waits
        // instead of asserting at once.
        CallResult.idleUntil(info::isFinishing);
        assertTrue(info.isFinishing());

        // A fresh SMS login returns the stored profile, and the woman box is expected to be saved
        // as sex 2.
        UserInfo atServer = Accounts.loginBySms("13900006021");
        assertEquals("小明", atServer.getUsername());
        assertEquals("2", String.valueOf(atServer.getSex()));
    }
}
