/*
 * Walks the zero-buy aggregate page against the test backend. open waits until three layout tabs
 * are in the TabLayout. list waits until a page fragment in fragmentCache has its view and an
 * exact row count, then lays the page out so the rows exist as child views. The main test covers
 * the first tab's goods, a pull-up that appends the bottom tab's goods, tab and popup navigation,
 * the rules popup, and the retention dialog on back. The second test checks the red-packet link.
 */
package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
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
import org.robolectric.shadows.ShadowDialog;

/** J74: the zero-buy page: a goods list per layout tab (then the bottom tab's goods), the category popup, rules, the red packet link and the retention dialog on back. */
@RunWith(RobolectricTestRunner.class)
public class ZeroBuyInAggregateActivityTest {

    static ZeroBuyInAggregateActivity open() {
        // Backend.get() runs before the activity is built, so whatever it prepares exists before
        // the page's first requests.
        Backend.get();
        ZeroBuyInAggregateActivity page = Robolectric.buildActivity(ZeroBuyInAggregateActivity.class).setup().get();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // The page counts as open only once three tabs have arrived; the tests index tabs 1 and 2
        // directly.
        CallResult.idleUntil(() -> tabs.getTabCount() == 3);
        return page;
    }

    /** The goods list of the page at position, once it holds count rows. */
    static RecyclerView list(ZeroBuyInAggregateActivity page, int position, int count) {
        // Each condition guards the next. The fragment may not be cached yet, its view may not
        // exist, and its adapter may still hold an earlier count, as after a pull-up that grows 4
        // rows to 15.
        CallResult.idleUntil(() -> page.fragmentCache.get(position) != null && page.fragmentCache.get(position).getView() != null
                && ((RecyclerView) page.fragmentCache.get(position).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == count);
        GoodsListFragmentTest.layout(page);
        return page.fragmentCache.get(position).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Reads a child by view index, not adapter position, so callers lay out, and scroll if needed,
     * before calling.
     */
    static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    @Test
    public void tabsListGoodsThenBottomTabPopupRulesAndRetention() {
        ZeroBuyInAggregateActivity page = open();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals("数码", tabs.getTabAt(1).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ad_layout).getVisibility());
        RecyclerView women = list(page, 0, 4); // layout tab "2"
        assertEquals("碎花连衣裙 法式", name(women, 0));
        women.getChildAt(1).performClick(); // a row opens its goods
        // The row click's work is run by idling the main looper before the started Intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("900014", shadowOf(page).getNextStartedActivity().getStringExtra("goodsId"));

        // pull up: the tab has no page 2, so a divider row and the bottom tab's goods follow
        women.scrollToPosition(3);
        GoodsListFragmentTest.layout(page);
        GoodsListFragmentTest.drag((View) women.getParent(), 600, 100);
        // After the load-more the list holds 15 rows: the 4 tab goods, a divider at adapter
        // position 4, and 10 goods of the bottom tab.
        women = list(page, 0, 15);
        women.scrollToPosition(5);
        GoodsListFragmentTest.layout(page);
        // findViewByPosition maps adapter position 4 to its view, and indexOfChild turns it into
        // the child index that name expects. The divider has no goods-name view.
        int divider = women.indexOfChild(women.getLayoutManager().findViewByPosition(4));
        assertTrue(women.getChildAt(divider).findViewById(R.id.tv_goods_name) == null);
        assertEquals("纯棉短袖T恤男夏季", name(women, divider + 1));

        tabs.getTabAt(1).select(); // layout tab "3"
        // Selecting a tab moves the view pager to the same index.
        assertEquals(1, page.viewPager.getCurrentItem());
        assertEquals("京东 快充充电宝 20000mAh", name(list(page, 1, 4), 0));

        page.arrowImage.performClick(); // category popup: its grid switches the page
        assertTrue(page.popupWindow.isShowing());
        assertEquals(View.VISIBLE, page.overlayView.getVisibility());
        RecyclerView grid = page.popupWindow.getContentView().findViewById(R.id.rv_container);
        // The popup grid is measured at 480 px wide and laid out by hand so its children exist.
        // Child 2 is the third tab.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        assertEquals("食品", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_nav_title)).getText().toString());
        grid.getChildAt(2).performClick();
        assertEquals(2, page.viewPager.getCurrentItem());
        assertFalse(page.popupWindow.isShowing());
        assertEquals(View.GONE, page.overlayView.getVisibility());

        page.findViewById(R.id.share_img).performClick(); // rules
        // The rules popup is read from the application shadow's latest popup window. Its list must
        // hold 10 rules.
        PopupWindow rules = shadowOf(page.getApplication()).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        RecyclerView faq = rules.getContentView().findViewById(R.id.rv_share_rule);
        assertEquals(10, faq.getAdapter().getItemCount());
        rules.dismiss();

        // The first back press keeps the page and shows a dialog listing 5 goods. The second press
        // dismisses the dialog and finishes the page.
        page.onBackPressed(); // retention dialog with the popup tab's goods; back again leaves
        Dialog stay = ShadowDialog.getLatestDialog();
        assertTrue(stay.isShowing());
        RecyclerView offers = stay.findViewById(R.id.rv_goods_list);
        assertEquals(5, offers.getAdapter().getItemCount());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertFalse(stay.isShowing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void redPacketOpensTheEarnCashTab() {
        ZeroBuyInAggregateActivity page = open();
        page.findViewById(R.id.ad_layout).performClick();
        // The banner starts an Intent whose data is a client-scheme link to the excitation tab,
        // and the page finishes.
        assertEquals("client://home_view/?tab=excitation", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(page.isFinishing());
    }
}
