/*
 * Drives three per-platform search list fragments under Robolectric. Each fragment is added to a
 * bare FragmentActivity whose intent carries the keyword. The test waits for the first page, then
 * pages with a pull-up, re-sorts by price or pulls down to reload, and taps a row to check the
 * detail intent. loaded must follow every action that starts a load, because the goods, the
 * refresh state and the sort tabs only settle after the main looper runs on.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.activity.NewBaseGoodsDetailsActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J27: the older per-platform search lists, each put in a screen whose intent carries the keyword ("content"): search, load more, refresh, a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class PlatformShopListsTest {

    /**
     * Robolectric's setup takes the activity through create, start and resume. commitNow then
     * attaches the fragment synchronously, so its views exist when this returns.
     * android.R.id.content is the activity's root, since a bare FragmentActivity has no layout of
     * its own.
     */
    static FragmentActivity host(String keyword, Fragment list) {
        // Called only for its side effect; the returned backend is not kept.
        Backend.get();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class,
                new Intent().putExtra("content", keyword)).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        return host;
    }

    /** Waits until a load has ended and the list holds count goods (the sort tabs come back 500 ms later). */
    static void loaded(SmartRefreshLayout refresh, List<?> goods, int count) {
        // CallResult.idleUntil gets 100 ms along with the condition. The condition needs both the
        // expected size and RefreshState.None, so a list that already has the goods but is still
        // ending a refresh or load-more does not pass.
        CallResult.idleUntil(Duration.ofMillis(100), () -> goods.size() == count && refresh.getState() == RefreshState.None);
        // Another 600 ms of main-looper time covers the 500 ms delay before the sort tabs come
        // back, so a tab click right after this is not lost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Reports the actual size if the wait gave up before reaching count.
        assertEquals(count, goods.size());
    }

    static void openRow(FragmentActivity host, RecyclerView list, int row, String id, String platform) {
        // A RecyclerView has no child views until a layout pass, so row counts among the laid-out
        // children, not adapter positions.
        GoodsListFragmentTest.layout(host);
        list.getChildAt(row).performClick();
        // getNextStartedActivity takes the oldest started intent not yet read, so any earlier
        // start on this host would be returned first.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(NewBaseGoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("item_id"));
        assertEquals(platform, detail.getStringExtra("type"));
    }

    @Test
    public void jdPddAndTaobaoListsSearchPageRefreshAndOpenRows() {
        JdShopFragment jd = new JdShopFragment();
        FragmentActivity jdHost = host("京东", jd);
        // The first page of this search holds 10 goods, and the price tab is clickable again after
        // loaded's extra wait.
        loaded(jd.refreshLayout, jd.goods, 10);
        assertTrue(jd.tvPrice.isClickable());
        GoodsListFragmentTest.layout(jdHost);
        assertEquals("京东自营 无线蓝牙耳机", ((TextView) jd.recyclerView.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // scrollToPosition only applies at the next layout, hence the layout before the drag. The
        // drag from y 600 up to y 100 is the pull-up that loads more.
        jd.recyclerView.scrollToPosition(9); // pull up at the end: page 2
        GoodsListFragmentTest.layout(jdHost);
        GoodsListFragmentTest.drag(jd.refreshLayout, 600, 100);
        // Page 2 appends a single good: 10 + 1 = 11.
        loaded(jd.refreshLayout, jd.goods, 11);
        assertEquals("京东 不锈钢炒锅", jd.goods.get(10).getSkuName());
        jd.tvPrice.performClick(); // cheapest first, page 1 again
        // A new sort reloads from page 1, so the size drops from 11 back to 10.
        loaded(jd.refreshLayout, jd.goods, 10);
        assertEquals("京东 保温饭盒", jd.goods.get(0).getSkuName());
        // Returns to the top so that child 0 is also adapter position 0.
        jd.recyclerView.scrollToPosition(0);
        openRow(jdHost, jd.recyclerView, 0, "900026", "jd");

        PddShopFragment pdd = new PddShopFragment();
        FragmentActivity pddHost = host("拼多多", pdd);
        loaded(pdd.refreshLayout, pdd.goods, 6);
        GoodsListFragmentTest.layout(pddHost);
        assertEquals("拼多多 抽纸 24包整箱", ((TextView) pdd.recyclerView.getChildAt(0).findViewById(R.id.goods_name)).getText().toString());
        GoodsListFragmentTest.drag(pdd.refreshLayout, 100, 600); // pull down: page 1 again
        // A pull-down replaces the list instead of appending to it, so the count stays 6.
        loaded(pdd.refreshLayout, pdd.goods, 6);
        openRow(pddHost, pdd.recyclerView, 1, "900007", "pdd");

        TaobaoShopFragment taobao = new TaobaoShopFragment();
        FragmentActivity tbHost = host("夏季", taobao);
        loaded(taobao.refreshLayout, taobao.goodsList, 2);
        GoodsListFragmentTest.layout(tbHost);
        assertEquals("纯棉短袖T恤男夏季", ((TextView) taobao.recyclerView.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
        taobao.recyclerView.getChildAt(1).performClick(); // Taobao rows open the multi-platform detail
        // openRow is not used here because this row starts another activity with a "goodsId"
        // extra. The looper is idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(tbHost).getNextStartedActivity();
        assertEquals(MultiPlatformGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("900005", detail.getStringExtra("goodsId"));
    }
}
