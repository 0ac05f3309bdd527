/*
 * Checks that the check-in dialog, queued on the main screen, stays hidden while the new-user
 * benefit page is open and shows once that page returns a result.
 */
package com.welsatra.card.vip.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.welsatra.card.vip.Accounts;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.fragments.HomeFragmentTest;
import com.welsatra.card.vip.widget.checkin.CheckInDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J53: the main screen's popups come one at a time, highest priority key first. */
@RunWith(RobolectricTestRunner.class)
public class PopupQueueTest {

    /**
     * Only the most recent dialog is checked, so an earlier dialog that is still showing does not
     * count.
     */
    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void checkInDialogWaitsUntilTheNewUserBenefitPageReturns() {
        CheckInDialog.showLoading(); // a new day: not checked in yet
        UserManager.getInstance().login(Accounts.loginBySms("13900000031"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent page = HomeFragmentTest.benefitPage(main);
        assertEquals(Backend.get().url() + "/h5/new-user-benefit.html", page.getStringExtra("url"));
        // Waiting for the check_in registration proves the dialog is already queued, so the false
        // check below means it is held back, not yet to be requested.
        CallResult.idleUntil(() -> PopupQueue.getInstance().isRegistered("check_in"));
        assertFalse(dialogShowing());

        // Returning the page's result, then idling the main looper, lets the queue show its next
        // popup.
        Shadows.shadowOf(main).receiveResult(page, Activity.RESULT_CANCELED, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialogShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CheckInDialog);
    }
}
