package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.widget.checkin.CheckInDialog;
import com.welsatra.card.vip.widget.checkin.FloatCoinDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J78: the check-in dialog's ad area gets a native ad, rendered by NativeAdViewBinder, and shows its ad label. */
@RunWith(RobolectricTestRunner.class)
public class CheckInAdTest {

    @Test
    public void checkInDialogShowsTheNativeAdInItsAdArea() {
        CheckInDialog.showLoading();
        FloatCoinDialog.resetShown();
        HomeFragmentTest.startHome("13900000041");
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckInDialog);
        Dialog checkIn = ShadowDialog.getLatestDialog();

        ViewGroup adArea = checkIn.findViewById(R.id.float_dialog_ads);
        CallResult.idleUntil(() -> adArea.findViewById(R.id.native_ad_title) != null
                && checkIn.findViewById(R.id.ad_icon_layout).getVisibility() == View.VISIBLE);
        assertEquals("广告 YOUR_NATIVE_PLACEMENT_ID", ((TextView) adArea.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.checkin_close_tv).getVisibility());
    }
}
