/*
 * Drives the sub-category screen from a real start Intent. A plain host activity calls
 * SubCategoryActivity.start with a home tab fetched from the test backend, and the Intent it
 * records builds the screen. The test then checks the first page's goods, re-sorts them from the
 * filter bar, switches pages from the "more" popup grid, and waits for the second page's first
 * refresh to end. list reaches through the view pager's adapter to a page fragment's RecyclerView.
 * rowNames forces a layout pass before reading the visible rows.
 */
package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.SimpleFragmentStatePagerAdapter;
import com.welsatra.card.vip.fragments.CategoryTabFragmentTest;
import com.welsatra.card.vip.fragments.GoodsListFragmentTest;
import com.welsatra.card.vip.net.bean.HomeTabBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J72: the sub-category screen shows a page per sub tab with a sortable list; the "more" popup switches pages; an empty sub tab shows an empty list. */
@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {

    /**
     * Goes through the adapter's getItem for the page fragment and calls getView on it, so that
     * page must already have created its view.
     */
    private static RecyclerView list(SubCategoryActivity activity, int page) {
        return ((SimpleFragmentStatePagerAdapter) activity.mVpMain.getAdapter()).getItem(page).getView().findViewById(R.id.mRecyclerView);
    }

    /**
     * The layout pass comes first because child views only exist for rows that were laid out.
     * Names come back in child order, so only rows that fit the laid-out list are included.
     */
    private static List<String> rowNames(SubCategoryActivity activity, RecyclerView list) {
        GoodsListFragmentTest.layout(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void subTabsSortAndMorePopup() {
        HomeTabBean tab = CategoryTabFragmentTest.homeTab(1);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start only records the Intent on the host's shadow; index 0 selects the first sub tab.
        SubCategoryActivity.start(home, tab, 0);
        SubCategoryActivity activity = Robolectric.buildActivity(SubCategoryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("女装", activity.tvTitle.getText().toString());
        RecyclerView first = list(activity, 0);
        // Waits for the first page's load to deliver its 4 goods before the count is asserted.
        CallResult.idleUntil(() -> first.getAdapter().getItemCount() == 4);
        assertEquals(4, first.getAdapter().getItemCount());

        // A re-sort keeps the count at 4, so the wait below keys on the expected first row instead
        // of on the size.
        activity.findViewById(R.id.filter_bar_tab_second).performClick();
        CallResult.idleUntil(() -> rowNames(activity, first).indexOf("天猫 真丝衬衫") == 0);
        assertEquals("[天猫 真丝衬衫, 拼多多 针织开衫, 碎花连衣裙 法式, 高腰牛仔裤 女]", rowNames(activity, first).toString());

        activity.ivNavMore.performClick();
        RecyclerView popupGrid = (RecyclerView) activity.popupWindow.getContentView();
        // The popup grid is measured 480 px wide with a height spec of 0 (unspecified, size 0),
        // then laid out by hand. Without this its grid children would not exist for getChildAt.
        popupGrid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        popupGrid.layout(0, 0, 480, popupGrid.getMeasuredHeight());
        assertEquals("女装新品", ((TextView) popupGrid.getChildAt(1).findViewById(R.id.tv_nav_title)).getText().toString());
        // Clicking the second grid item must move the pager to page 1, dismiss the popup and hide
        // its mask.
        popupGrid.getChildAt(1).performClick();
        assertEquals(1, activity.mVpMain.getCurrentItem());
        assertFalse(activity.popupWindow.isShowing());
        assertEquals(View.GONE, activity.popupMask.getVisibility());

        // the new page's first load ends with an empty list (no goods in that sub tab)
        RefreshLayout refresh = (RefreshLayout) list(activity, 1).getParent();
        // Switching to page 1 starts its first load at once, so the refresh layout is already
        // Refreshing. It returns to None once the answer arrives.
        assertEquals(RefreshState.Refreshing, refresh.getState());
        CallResult.idleUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(0, list(activity, 1).getAdapter().getItemCount());
    }
}
