package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.CallResult;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.welsatra.card.vip.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J21: the goods list refreshes page 1 on first show and appends the next page on load more. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListFragmentTest {

    @Test
    public void firstPageThenNextPageFromTheServer() {
        Backend.get();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setTabId("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        CallResult.idleUntil(() -> fragment.goods.size() == 10);
        assertEquals(10, fragment.goods.size());

        new GoodsListLoadMoreListener(fragment).onLoadMore(null);
        CallResult.idleUntil(() -> fragment.goods.size() == 12);
        assertEquals(12, fragment.goods.size());
        assertEquals("拼多多 坚果礼盒 1.5kg", ((com.welsatra.card.vip.bean.MultiPlatformGoods) fragment.goods.get(10)).getGoodsName());
    }
}
