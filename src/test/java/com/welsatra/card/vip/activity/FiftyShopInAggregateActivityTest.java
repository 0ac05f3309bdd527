package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.fragments.GoodsListFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J73: the fifty-yuan page lists its first bottom tab's goods under a header, loads more, pins a search strip, shows its rules, opens search and goes back. */
@RunWith(RobolectricTestRunner.class)
public class FiftyShopInAggregateActivityTest {

    @Test
    public void listsTabGoodsLoadsMoreShowsRulesAndOpensSearch() {
        Backend.get();
        FiftyShopInAggregateActivity page = Robolectric.buildActivity(FiftyShopInAggregateActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_goods);
        CallResult.idleUntil(() -> list.getAdapter().getItemCount() == 11); // the header and page 1 of the layout's tab "1"
        assertEquals("1", page.tabId);
        GoodsListFragmentTest.layout(page);
        assertEquals("纯棉短袖T恤男夏季", ((TextView) list.getChildAt(1).findViewById(R.id.tv_goods_name)).getText().toString());
        View row = null; // the second goods row, past any native ad row the list mixes in
        for (int i = 2; row == null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_goods_name) != null) row = list.getChildAt(i);
        }
        row.performClick(); // a row opens its goods
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("900002", shadowOf(page).getNextStartedActivity().getStringExtra("goodsId"));

        View sticky = page.findViewById(R.id.root); // the search strip shows once the header has scrolled away
        assertEquals(View.GONE, sticky.getVisibility());
        list.scrollBy(0, 600);
        assertEquals(View.VISIBLE, sticky.getVisibility());
        list.scrollBy(0, -2000);
        assertEquals(View.GONE, sticky.getVisibility());

        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1); // pull up at the end: page 2, the tab's last 2 goods
        GoodsListFragmentTest.layout(page);
        GoodsListFragmentTest.drag(page.findViewById(R.id.myRefresh), 600, 100);
        CallResult.idleUntil(() -> list.getAdapter().getItemCount() == firstPage + 2);
        assertEquals(firstPage + 2, list.getAdapter().getItemCount());

        page.findViewById(R.id.tvRight).performClick(); // rules popup
        PopupWindow rules = shadowOf(page.getApplication()).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        RecyclerView notes = rules.getContentView().findViewById(R.id.rv);
        notes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        notes.layout(0, 0, 480, notes.getMeasuredHeight());
        assertEquals("1.全员首单奖励最高50元", ((TextView) notes.getChildAt(0)).getText().toString());

        list.scrollToPosition(0); // the header's picture and the strip both open the search screen
        GoodsListFragmentTest.layout(page);
        list.getChildAt(0).findViewById(R.id.topImage).performClick();
        assertEquals("client://search_view/", shadowOf(page).getNextStartedActivity().getDataString());
        sticky.findViewById(R.id.topImage).performClick();
        assertEquals("client://search_view/", shadowOf(page).getNextStartedActivity().getDataString());

        page.findViewById(R.id.tvLeft).performClick();
        assertTrue(page.isFinishing());
    }
}
