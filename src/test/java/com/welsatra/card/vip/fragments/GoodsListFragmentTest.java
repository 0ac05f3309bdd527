package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.CallResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.R;
import com.ralradex.base.common.log.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J21: the goods list refreshes page 1 on first show, appends the next page on a pull up at its end, and a pull down at its top refreshes it. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListFragmentTest {

    /** Lays the screen out at 480x800, as the window would. */
    public static void layout(FragmentActivity host) {
        View root = host.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** A finger drag from y0 to y1 in steps over the view. */
    public static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    /** Shows tab 1's goods list in the host and waits for its first page. */
    public static GoodsListFragment showTabOne(FragmentActivity host) {
        Backend.get();
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setTabId("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        CallResult.idleUntil(() -> fragment.goods.size() == 10);
        return fragment;
    }

    @Test
    public void firstPageThenNextPageByPullUpThenRefreshByPullDown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsListFragment fragment = showTabOne(host);
        assertEquals(10, fragment.goods.size());

        View refreshLayout = host.findViewById(R.id.mRefreshLayout);
        layout(host);
        fragment.mRecyclerView.scrollToPosition(9);
        layout(host);
        drag(refreshLayout, 600, 100);
        CallResult.idleUntil(() -> fragment.goods.size() == 12);
        assertEquals(12, fragment.goods.size());
        assertEquals("拼多多 坚果礼盒 1.5kg", ((com.welsatra.card.vip.bean.MultiPlatformGoods) fragment.goods.get(10)).getGoodsName());

        fragment.mRecyclerView.scrollToPosition(0);
        layout(host);
        drag(refreshLayout, 100, 600);
        CallResult.idleUntil(() -> fragment.goods.size() == 10);
        assertEquals(10, fragment.goods.size());

        // After the refresh a pull up asks for page 2 again (the app's request log shows its pageNo) and appends it.
        Logger.setEnabled(true);
        fragment.mRecyclerView.scrollToPosition(9);
        layout(host);
        drag(refreshLayout, 600, 100);
        CallResult.idleUntil(() -> fragment.goods.size() == 12);
        Logger.setEnabled(false);
        String sent = ShadowLog.getLogsForTag("BFR_net").stream().map(l -> l.msg).filter(m -> m.startsWith("发送请求")).reduce((a, b) -> b).get();
        assertTrue(sent, sent.contains("\"pageNo\":2,"));
        assertEquals(12, fragment.goods.size());
        assertEquals("拼多多 坚果礼盒 1.5kg", ((com.welsatra.card.vip.bean.MultiPlatformGoods) fragment.goods.get(10)).getGoodsName());
    }
}
