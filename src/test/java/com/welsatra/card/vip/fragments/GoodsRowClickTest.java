/*
 * Opens tab 1's goods list through GoodsListFragmentTest.showTabOne, taps the third row and checks
 * that a detail screen is started for a result carrying that row's goodsId. It then feeds back a
 * result that marks the goods invalid and checks that the list drops the row and re-binds its
 * views. The test relies on showTabOne leaving ten goods, so indexes 2 and 3 are in range.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.bean.MultiPlatformGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J23: tapping a goods row opens its detail screen; when that screen reports the goods invalid, the row leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRowClickTest {

    @Test
    public void rowOpensDetailAndInvalidGoodsIsDropped() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsListFragment fragment = GoodsListFragmentTest.showTabOne(host);
        // The tapped goods and the one after it are kept so that, after the removal, position 2
        // can be checked against the successor.
        MultiPlatformGoods tapped = (MultiPlatformGoods) fragment.goods.get(2);
        MultiPlatformGoods next = (MultiPlatformGoods) fragment.goods.get(3);

        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(2)
        // needs this layout first.
        GoodsListFragmentTest.layout(host);
        fragment.mRecyclerView.getChildAt(2).performClick();
        // Idling the main looper lets any posted click work run before the started activity is
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MultiPlatformGoodsDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(tapped.getGoodsId(), started.intent.getStringExtra("goodsId"));

        // the detail screen's answer for a goods that is no longer valid (InvalidShopClickListener)
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("isInvValidShop", true));
        // Ten goods minus the one reported invalid leaves nine.
        assertEquals(9, fragment.goods.size());
        assertFalse(fragment.goods.contains(tapped));
        // The second layout makes the list re-bind its rows, so the view at position 2 now shows
        // what was the fourth goods.
        GoodsListFragmentTest.layout(host);
        assertEquals(next.getGoodsName(), ((TextView) fragment.mRecyclerView.getChildAt(2).findViewById(R.id.tv_goods_name)).getText().toString());
    }
}
