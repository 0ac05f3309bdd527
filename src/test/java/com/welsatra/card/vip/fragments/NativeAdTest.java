/*
 * Checks that native ads are bound into two hosts: the check-in dialog that appears after reaching
 * home, and a row inside the shopping tab's goods list. Both tests poll because ads load and bind
 * after the screens appear. The list test lays the RecyclerView out itself on every poll, so rows,
 * including the ad row, are actually created.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.widget.checkin.CheckInDialog;
import com.welsatra.card.vip.widget.checkin.FloatCoinDialog;
import com.welsatra.card.vip.widget.view.AutoChangeNativeAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J78: native ads rendered by NativeAdViewBinder into the check-in dialog's ad area and into a goods list row. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    @Test
    public void checkInDialogShowsTheNativeAdInItsAdArea() {
        CheckInDialog.showLoading();
        FloatCoinDialog.resetShown();
        HomeFragmentTest.startHome("13900000041");
        // The check-in dialog opens some time after home loads, so the test waits until it is the
        // latest dialog.
        CallResult.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckInDialog);
        Dialog checkIn = ShadowDialog.getLatestDialog();

        ViewGroup adArea = checkIn.findViewById(R.id.float_dialog_ads);
        // Both conditions must hold: the ad title is inflated into the ad area, and the icon area
        // is visible.
        CallResult.idleUntil(() -> adArea.findViewById(R.id.native_ad_title) != null
                && checkIn.findViewById(R.id.ad_icon_layout).getVisibility() == View.VISIBLE);
        // The title is the prefix followed by the placement id string, as the assert states.
        assertEquals("广告 YOUR_NATIVE_PLACEMENT_ID", ((TextView) adArea.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.checkin_close_tv).getVisibility());
    }

    @Test
    public void theShoppingTabsGoodsListGetsANativeAdRow() {
        ShoppingRightFragment tab = ShoppingRightFragmentTest.openTab("13900005001");
        RecyclerView list = tab.getView().findViewById(R.id.rv_main);
        List<AutoChangeNativeAdView> ads = new ArrayList<>();
        CallResult.idleUntil(() -> {
            // EXACTLY specs with a very tall height make one layout pass bind many rows, so an ad
            // row further down the list gets created too.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 8000);
            // Each pass clears the list so views found in earlier layouts are not counted again.
            ads.clear();
            HomeFragmentTest.find(list, AutoChangeNativeAdView.class, ads);
            // An ad row can exist before its ad content is bound, so the title view is required as
            // well.
            return !ads.isEmpty() && ads.get(0).findViewById(R.id.native_ad_title) != null;
        });
        assertEquals("广告 YOUR_NATIVE_PLACEMENT_ID", ((TextView) ads.get(0).findViewById(R.id.native_ad_title)).getText().toString());
    }
}
